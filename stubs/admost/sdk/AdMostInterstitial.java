// Stand-in for the AdMost SDK's AdMostInterstitial. refreshAd reports later on the main looper: a
// non-empty zone fills (loaded, onReady), an empty one or AdMost.failLoads fails (onFail). show
// reports shown, then dismissed, each later on the main looper.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {

    private final String zoneId;
    private final AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    // The app passes false; the stand-in does not use the flag.
    public void refreshAd(boolean flag) {
        boolean fills = zoneId != null && !zoneId.isEmpty() && !AdMost.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                loaded = true;
                listener.onReady(zoneId, 0);
            } else {
                listener.onFail(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onShown(zoneId));
        handler.post(() -> listener.onDismiss(zoneId));
    }
}
