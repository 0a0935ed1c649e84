/*
 * Keeps one shared AdMob interstitial. loadAd requests an ad, and InterstitialLoadCallback writes
 * the result back into interstitialAd. showAd shows that ad when one is held; otherwise it starts
 * a load instead of showing anything. Once the ad appears, InterstitialContentCallback clears
 * interstitialAd. On dismissal it runs dismissCallback and calls loadAd again, so every show is
 * followed by a prefetch.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdMobInterstitialManager {
    public static AdMobInterstitialManager instance;

    public Context context;
    /**
     * Set to true by InterstitialLoadCallback when a load fails, and reset to false here each time
     * an ad is shown.
     */
    public boolean loadFailed = false;
    public InterstitialAd interstitialAd;
    public DismissCallbackAlt dismissCallback;

    public interface DismissCallbackAlt { void onDismiss(); }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null) instance = new AdMobInterstitialManager();
        return instance;
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                AdConfig.adMobInterstitialUnitId,
                adRequest,
                new InterstitialLoadCallback(this)
        );
    }

    public void showAd(DismissCallbackAlt callback, Activity activity) {
        if (isLoaded()) {
            loadFailed = false;
            // Stored before show so that the content callback's dismiss handler can reach this
            // caller's callback; a later showAd call replaces it.
            dismissCallback = callback;
            interstitialAd.show(activity);
        } else {
            // Not ready yet: request an ad so a later call can show it
            loadAd();
        }
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }
}
