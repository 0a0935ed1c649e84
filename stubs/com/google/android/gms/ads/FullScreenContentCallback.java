// Stand-in for the AdMob SDK's FullScreenContentCallback: the events of a shown app-open or
// interstitial ad, each an empty method that the app overrides.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
