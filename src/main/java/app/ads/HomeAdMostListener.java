/*
 * Puts HomeActivity's AdMost banner into the given container when it is ready. On failure it asks
 * AdHelper to load a banner into the activity's bannerContainer. The activity's
 * adMostFallbackLoaded flag guards that fallback, so repeated failures trigger it only once.
 */
package app.ads;

import admost.sdk.listener.AdMostViewListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import my.sakura.android.bossbaby.femilytv.HomeActivity;

/**
 * AdMost banner listener for HomeActivity that shows the banner when it is ready and falls back
 * through AdHelper once on failure.
 */
public class HomeAdMostListener implements AdMostViewListener {
    public final HomeActivity host;
    public final LinearLayout container;

    public HomeAdMostListener(HomeActivity act, LinearLayout container) {
        this.host = act;
        this.container = container;
    }

    @Override
    public void onReady(String adNetwork, int ecpm, View banner) {
        Log.d("Admostbanner", "onReady : " + adNetwork);
        container.removeAllViews();
        // The banner may still belong to another parent, and Android throws IllegalStateException
        // when a child that already has a parent is added. That parent is emptied first.
        if (banner.getParent() != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeAllViews();
        }
        container.addView(banner);
    }

    @Override
    public void onFail(int errorCode) {
        if (!host.adMostFallbackLoaded) {
            AdHelper.loadBannerAd(host, host.bannerContainer);
            host.adMostFallbackLoaded = true;
        }
        Log.d("Admostbanner", "onFail : errorCode : " + errorCode + " banner");
    }

    @Override public void onClick(String s) { }
}
