// Stand-in for the AdMost SDK's AdMostView, a banner (no binder) or a native ad (with a binder).
// load reports later on the main looper: a non-empty zone fills, an empty one or AdMost.failLoads
// fails (onFail). A filled banner is a plain text view showing the zone; a filled native is the
// binder's layout with the zone in its title and text views. Either goes to onReady. destroy()
// drops a result not yet reported.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostViewListener;

public class AdMostView {

    private final Activity activity;
    private final String zoneId;
    private final AdMostViewListener listener;
    private final AdMostViewBinder binder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
        this.binder = binder;
    }

    public void load() {
        boolean fills = zoneId != null && !zoneId.isEmpty() && !AdMost.failLoads;
        handler.post(() -> {
            if (fills) {
                listener.onReady("AdMost", 0, adView());
            } else {
                listener.onFail(1);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private View adView() {
        if (binder == null) {
            TextView banner = new TextView(activity);
            banner.setText(zoneId);
            return banner;
        }
        View nativeAd = LayoutInflater.from(activity).inflate(binder.layoutId, null);
        ((TextView) nativeAd.findViewById(binder.titleId)).setText(zoneId);
        ((TextView) nativeAd.findViewById(binder.textId)).setText(zoneId);
        return nativeAd;
    }
}
