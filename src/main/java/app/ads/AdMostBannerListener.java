/*
 * Takes AdMost banner results for the main menu. A ready view becomes the container's only child,
 * and a failure falls back to an AdMob banner through AdHelper.loadBannerAd.
 */
package app.ads;

import admost.sdk.listener.AdMostViewListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import my.sakura.android.bossbaby.femilytv.MainMenuActivity;

public class AdMostBannerListener implements AdMostViewListener {
    public final LinearLayout container;
    public final MainMenuActivity bannerHost;

    public AdMostBannerListener(MainMenuActivity bannerHost, LinearLayout bannerContainer) {
        this.bannerHost = bannerHost;
        this.container = bannerContainer;
    }

    @Override
    public void onFail(int error) {
        // The fallback targets bannerHost.bannerContainer, read at failure time, rather than the
        // stored container.
        AdHelper.loadBannerAd(bannerHost, bannerHost.bannerContainer);
        Log.d("Admostbanner", "onFail : errorCode : " + error + " banner");
    }

    @Override
    public void onReady(String network, int ecpm, View view) {
        Log.d("Admostbanner", "onReady : " + network);
        container.removeAllViews();
        // Detaching the view from any old parent first keeps addView from throwing for a view that
        // already has a parent.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeAllViews();
        container.addView(view);
    }

    @Override
    public void onClick(String s) {

    }
}
