package app.ads;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import my.sakura.android.bossbaby.femilytv.SplashActivity;

/**
 * Asks the store for this app's listing page; only a found listing (HTTP 200) marks ads as
 * requested, so SdkInitRunnable keeps the served ids.
 */
public class LiveStatusChecker extends AsyncTask<Void, Void, Boolean> {
    public final SplashActivity host;
    public final Context context;

    public LiveStatusChecker(SplashActivity host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // The store.url system property can replace the base, and the package name is appended
            // to it. For package a.b, the request ends in details?id=a.b.
            URL url = new URL(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + context.getPackageName());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Short timeouts: the answer is needed before SdkInitRunnable runs.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try {
                // HttpURLConnection follows redirects by default, so only the final status counts.
                // Anything but 200, a 404 for example, gives false.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean live) {
        // This class only ever sets the flag to true. It never clears it.
        if (live) host.adRequested = true;
    }
}
