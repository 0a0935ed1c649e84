/*
 * Receives the result of an AdMob interstitial load for its AdMobInterstitialManager. A loaded ad
 * is stored in the manager and given an InterstitialContentCallback. A failure clears the stored
 * ad and sets loadFailed.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * InterstitialAdLoadCallback — handles lifecycle for a loaded ad.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobInterstitialManager manager;

    public InterstitialLoadCallback(AdMobInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG",loadAdError.getMessage());
        manager.interstitialAd = null;
        if (!manager.loadFailed) manager.loadFailed = true;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAd = ad;
        // This content callback later clears the ad once it is shown and reloads after a
        // dismissal.
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
