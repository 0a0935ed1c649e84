/*
 * Sends the config request with two form fields. Both are read from the splash screen at the
 * moment Volley builds the request body.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import my.sakura.android.bossbaby.femilytv.SplashActivity;

/**
 * Config request that sends the splash screen's API key and app id as form fields.
 */
public class ConfigRequest extends StringRequest {
    public final SplashActivity host;

    public ConfigRequest(SplashActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.host = host;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("apikey", host.apiKey);
        params.put("appid", host.appId);
        return params;
    }
}
