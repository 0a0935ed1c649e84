// Stand-in for the AdMost SDK's AdMostConfiguration: the activity and app id that AdMost.init uses.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {

    final Activity activity;
    final String appId;

    private AdMostConfiguration(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public static class Builder {

        private final Activity activity;
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(activity, appId);
        }
    }
}
