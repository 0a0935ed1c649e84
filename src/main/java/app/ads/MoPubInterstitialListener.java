package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * MoPub interstitial listener that runs the stored callback on dismiss, then loads the next ad.
 */
public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final InterstitialManager manager;

    public MoPubInterstitialListener(InterstitialManager manager) { this.manager = manager; }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) { }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) { }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) { }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) { }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // The callback is not cleared after it runs. It stays set until the next showAd replaces
        // it.
        if (manager.dismissCallback != null) manager.dismissCallback.onDismissed();
        // After a dismiss we prefetch the next ad
        manager.moPubInterstitial.load();
    }
}
