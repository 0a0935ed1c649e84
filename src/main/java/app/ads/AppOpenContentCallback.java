/*
 * Ends the splash screen however its app-open ad ends. A dismissal and a failure to show both
 * start HomeActivity and finish the splash, so the user is never left on it.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import my.sakura.android.bossbaby.femilytv.HomeActivity;
import my.sakura.android.bossbaby.femilytv.SplashActivity;

/**
 * Leaves the splash screen for HomeActivity once its app-open ad is dismissed or fails to show.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {
    public final SplashActivity host;

    public AppOpenContentCallback(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.startActivity(new Intent(host, HomeActivity.class));
        // Finishing removes the splash from the back stack, so Back from HomeActivity cannot
        // return to it.
        host.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        host.startActivity(new Intent(host, HomeActivity.class));
        host.finish();
    }
}
