// Stand-in for the MoPub SDK's MoPubInterstitial. load reports later on the main looper: a
// non-empty unit id fills (ready, onInterstitialLoaded), an empty one or MoPub.failLoads fails
// (onInterstitialFailed). show reports shown, then dismissed, each later on the main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubInterstitial {

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fills = adUnitId != null && !adUnitId.isEmpty() && !MoPub.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                ready = true;
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows and reports even with nothing loaded, unlike the SDK, which shows only a ready ad.
     */
    public void show() {
        ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onInterstitialShown(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
