/*
 * Splash screen. On each resume with a network connection it starts LiveStatusChecker and posts a
 * ConfigRequest through Volley, using values from CipherClient. Without a connection it shows a
 * dialog whose only button closes the app. showNextScreen sets AdConfig.splashDone and moves on to
 * HomeActivity. If an AdMob app id is set it goes through an AdMob app-open ad, otherwise through
 * an already loaded AdMost interstitial, otherwise directly. splashDone is false from each onStart
 * until showNextScreen runs.
 */
package my.sakura.android.bossbaby.femilytv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdConfig;
import app.ads.AppOpenContentCallback;
import app.ads.AdMostInterstitialManager;
import app.ads.ConfigRequest;
import app.ads.ConfigResponseListener;
import app.ads.LiveStatusChecker;
import app.ads.VolleyErrorHandler;

import my.sakura.android.babysisterinyellowwalthree.R;

import net.idik.lib.cipher.so.CipherClient;

public class SplashActivity extends Activity {
    public Context context;
    public String apiKey, adsApi, appId;
    public boolean adRequested=false;
    public AppOpenAd appOpenAd = null;
    public RequestQueue requestQueue;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rmuzc);
        // Kept for showNextScreen, which builds the home intent from this field.
        SplashActivity.this.context = this;
    }

    public void onResume()
    {
        super.onResume();
        // getActiveNetworkInfo returns null when no network is active, hence both checks.
        NetworkInfo activeNetInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This runs on every resume, not only the first, so each return to this screen with a
        // connection repeats the status check and the config request.
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            LiveStatusChecker liveStatusChecker = new LiveStatusChecker(this,this);
            liveStatusChecker.execute();

            // If any of the three calls throws, all three values are overwritten together, so the
            // request still goes out with a consistent set.
            try {
                adsApi = CipherClient.Adsapi();
                apiKey = (CipherClient.Apikey());
                appId = (CipherClient.Appid());
            }  catch (Exception e){
                e.printStackTrace();
                adsApi ="https://www.google.co.in/";
                apiKey="test";
                appId="test";
            }

            // One queue for this screen's resumes, stopped when the screen is destroyed.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            ConfigRequest configRequest = new ConfigRequest(this, Request.Method.POST, adsApi,
                    new ConfigResponseListener(this),
                    new VolleyErrorHandler(this));
            // The response and any error are handled by ConfigResponseListener and
            // VolleyErrorHandler, each given this activity.
            requestQueue.add(configRequest);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so back and outside taps cannot dismiss it; OK is the only way out
            // and finishes every activity in the task.
            builder.setCancelable(false);

            builder.setMessage("Turn On Internet Connection And Open App Again");
            DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            };
            builder.setPositiveButton("OK", positiveClickListener);
            builder.create().show();
        }
    }

    @Override
    public void onStart() {
        // Reset before super.onStart on every start, so the flag reads false until showNextScreen
        // sets it.
        AdConfig.splashDone = false;
        super.onStart();
    }
    public void showNextScreen() {
        // Set first, before any ad is loaded or shown.
        AdConfig.splashDone = true;

        final Intent intent = new Intent(SplashActivity.this.context, HomeActivity.class);
        // Whether adMobAppId is present decides the app-open path; the load itself uses
        // adMobAppOpenUnitId.
        if (AdConfig.adMobAppId != null && !AdConfig.adMobAppId.isEmpty()) {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // The ad is shown as soon as it loads; moving on after it is left to
                    // AppOpenContentCallback, which receives this activity.
                    appOpenAd = ad;
                    FullScreenContentCallback fullScreenContentCallback =
                            new AppOpenContentCallback(SplashActivity.this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(SplashActivity.this);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Ad failed to load
                    startActivity(intent);
                    // finish removes the splash so back from the home screen does not return to
                    // it.
                    finish();
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(

                    SplashActivity.this, AdConfig.adMobAppOpenUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        } else if (AdConfig.adMostInterstitialZone != null && !AdConfig.adMostInterstitialZone.isEmpty()) {
            // Only an already loaded AdMost interstitial is shown; this method never waits for one
            // to load.
            if (AdMostInterstitialManager.getInstance().isLoaded()) {
                AdMostInterstitialManager.getInstance().showInterstitial(new AdMostInterstitialManager.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        startActivity(intent);
                        finish();
                    }
                }, this);
            } else {
                startActivity(intent);
                finish();
            }
        } else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatcher threads, so no further queued requests are sent
        // after the screen is gone.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }
}
