/*
 * Wraps one AdMost interstitial shared through a lazily created instance. loadInterstitial returns
 * early when AdMost holds no activity or an ad is already loaded. Otherwise it creates the
 * AdMostInterstitial with a listener on first use and asks it to refresh. showInterstitial stores
 * the caller's dismiss callback and shows a loaded ad; otherwise it starts a load. On dismissal
 * the listener runs that callback and loads again, so the show-then-reload cycle repeats.
 */
package app.ads;

import admost.sdk.AdMostInterstitial;
import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostAdListener;

import android.app.Activity;
import android.util.Log;

public class AdMostInterstitialManager {
    public static AdMostInterstitialManager instance;

    public AdMostInterstitial interstitial;
    public DismissCallback dismissCallback;

    public interface DismissCallback { void onDismiss(); }

    public static AdMostInterstitialManager getInstance() {
        if (instance == null) instance = new AdMostInterstitialManager();
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        // The interstitial is built on the activity AdMost itself holds, not on the argument. The
        // argument is only captured for the reload after a dismissal.
        Activity host = AdMost.getInstance().getActivity();
        if (host == null) {
            Log.e("Admost_Interstital", "You need to initialize Admost first. Admost has no activity reference to show an interstitial ad.");
            return;
        }

        if (interstitial != null && interstitial.isLoaded()) {
            Log.i("Admost_Interstital", "Interstitial ad is already loaded. You can show it.");
            return;
        }

        // Created once and reused; later calls only refresh it. The listener and the activity it
        // captured therefore stay those of the first call that got this far.
        if (interstitial == null) {
            AdMostAdListener listener = new AdMostAdListener() {
                @Override public void onComplete(String zoneId) { }
                @Override public void onDismiss(String zoneId) {
                    if (dismissCallback != null) dismissCallback.onDismiss();
                    loadInterstitial(activity);
                }
                @Override public void onFail(int errorCode) { }
                @Override public void onReady(String zoneId, int ecpm) { }
                @Override public void onClicked(String zoneId) { }
                @Override public void onShown(String zoneId) { }
                @Override public void onStatusChanged(int i) { }
            };

            interstitial = new AdMostInterstitial(host, AdConfig.adMostInterstitialZone, listener);
        }

        interstitial.refreshAd(false);
    }

    public void showInterstitial(DismissCallback callback, Activity activity) {
        if (isLoaded()) {
            dismissCallback = callback;
            interstitial.show();
        } else {
            // attempt to load
            loadInterstitial(activity);
        }
    }

    public boolean isLoaded() {
        return interstitial != null && interstitial.isLoaded();
    }
}
