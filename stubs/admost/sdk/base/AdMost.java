// Stand-in for the AdMost SDK's AdMost singleton. init keeps the configuration's activity (what
// getActivity returns from then on) and reports later on the main looper: a non-empty app id
// completes (onInitCompleted), an empty one fails (onInitFailed). failLoads is a test switch:
// while it is true, every AdMost load fails.
package admost.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {

    public static boolean failLoads = false;

    private static AdMost instance;

    private Activity activity;

    public static AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        activity = configuration.activity;
        boolean completes = configuration.appId != null && !configuration.appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (completes) {
                listener.onInitCompleted();
            } else {
                listener.onInitFailed(1);
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }
}
