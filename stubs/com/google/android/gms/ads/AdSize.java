// Stand-in for the AdMob SDK's AdSize: the adaptive banner size the screens ask for. It carries
// nothing; the stand-in banner sizes itself like any plain view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width is ignored here; AdMob works out the banner height from it.
        return new AdSize();
    }
}
