// Stand-in for the AdMob SDK's banner AdView: a plain text view. loadAd reports later on the main
// looper: a non-empty unit id fills (the view shows the unit id, then onAdLoaded), an empty one or
// MobileAds.failLoads fails (onAdFailedToLoad). destroy() drops a result not yet reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;
    private AdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is dropped and never checked here; AdMob's loadAd throws if no size was set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean fills = adUnitId != null && !adUnitId.isEmpty() && !MobileAds.failLoads;
        handler.post(() -> {
            if (fills) {
                setText(adUnitId);
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("no ad for unit \"" + adUnitId + "\""));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
