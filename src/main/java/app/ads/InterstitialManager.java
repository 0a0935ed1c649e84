/*
 * Holds one shared MoPub interstitial behind a lazily created instance. showAd stores the dismiss
 * callback and shows the ad only when it is ready; otherwise it does nothing. Callers therefore
 * test isAdReady first and navigate on their own.
 */
package app.ads;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * Process-wide holder for one MoPub interstitial; SdkInitRunnable creates and loads it once MoPub
 * has started.
 */
public class InterstitialManager {
    public static InterstitialManager instance;

    public MoPubInterstitial moPubInterstitial;
    public DismissCallback dismissCallback;

    public interface DismissCallback { void onDismissed(); }

    public static InterstitialManager getInstance() {
        if (instance == null) instance = new InterstitialManager();
        return instance;
    }

    public void showAd(DismissCallback callback) {
        if (isAdReady()) {
            // The callback is stored before show so the dismiss listener can find it.
            dismissCallback = callback;
            moPubInterstitial.show();
        }
    }

    public boolean isAdReady() {
        return moPubInterstitial != null && moPubInterstitial.isReady();
    }
}
