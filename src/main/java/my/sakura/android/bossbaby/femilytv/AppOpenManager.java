/*
 * Shows an app-open full-screen ad whenever the whole process comes back to the foreground, but
 * only after the splash flow has finished. The constructor registers the instance for per-activity
 * callbacks, which keep currentActivity pointing at the screen most recently started or resumed.
 * It also registers for process lifecycle events, whose ON_START reaches onStart. onStart either
 * shows the cached ad on currentActivity or, when no usable ad is cached or one is already
 * showing, calls loadAd. loadAd stores the loaded ad together with its load time, and
 * isAdAvailable treats that pair as valid for four hours.
 */
package my.sakura.android.bossbaby.femilytv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdCallback;
import app.ads.AdConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver,Application.ActivityLifecycleCallbacks{
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance; this class only reads it and never sets it.
     */
    public static boolean isShowingAd = false;
    // time in milliseconds at which the current ad was loaded
    public long loadTime = 0;

    /**
     * Both registrations happen in the constructor, so building an instance is all it takes to
     * start tracking screens and foreground events.
     */
    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // While an unexpired ad is cached, no request is made, so the cached ad is not replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Wall-clock milliseconds, compared against the current time in
                        // isAdAvailable.
                        loadTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, AdConfig.adMobAppOpenUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * An ad loaded at time t stays usable until t + 14400000 ms (4 × 3600 × 1000). A null ad is
     * never usable, whatever loadTime holds.
     */
    public boolean isAdAvailable() {
        // an ad loaded more than four hours ago counts as expired
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Until splashDone is set, foregrounding the app neither shows nor loads an ad here.
        if (AdConfig.splashDone) {
            if (isShowingAd || !isAdAvailable()) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
                appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
                appOpenAd.show(currentActivity);
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the target, so show() uses the screen brought forward
        // last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The manager outlives every screen, so it lets go of a destroyed one.
        if (currentActivity == activity) currentActivity = null;
    }
}
