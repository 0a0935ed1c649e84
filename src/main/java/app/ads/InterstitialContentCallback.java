package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for interstitial content events.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialContentCallback(InterstitialLoadCallback owner) { this.owner = owner; }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The callback set by the most recent showAd() runs before the next load starts; it is not
        // cleared afterwards.
        if (owner.manager.dismissCallback != null) owner.manager.dismissCallback.onDismiss();
        // After a dismiss we prefetch the next ad
        owner.manager.loadAd();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // No reload happens here, so after a show failure the manager loads again only through a
        // later showAd() or loadAd().
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clear the reference so the same ad is not shown a second time.
        owner.manager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
