package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import my.sakura.android.bossbaby.femilytv.SplashActivity;

/**
 * A failed config request leaves the splash screen at once, with whatever config is already held.
 */
public class VolleyErrorHandler implements Response.ErrorListener {
    public final SplashActivity host;

    public VolleyErrorHandler(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // HTTP error codes, timeouts and network errors all come here, and no retry is made.
        host.showNextScreen();
    }
}
