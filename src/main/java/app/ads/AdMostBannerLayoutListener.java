/*
 * Takes AdMost banner results for the detail screen. A ready banner view becomes the only child of
 * the given container, failures are only logged, and clicks are ignored.
 */
package app.ads;

import admost.sdk.listener.AdMostViewListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import my.sakura.android.bossbaby.femilytv.DetailActivity;

public class AdMostBannerLayoutListener implements AdMostViewListener {

    public final LinearLayout container;

    /**
     * The activity argument is not stored; only the container is kept.
     */
    public AdMostBannerLayoutListener(DetailActivity detailActivity, LinearLayout bannerContainer) {
        this.container = bannerContainer;
    }

    @Override
    public void onReady(String network, int ecpm, View view) {
        Log.d("Admostbanner", "onReady : " + network);
        container.removeAllViews();
        // The view may still be attached to an earlier parent. Clearing that parent detaches it,
        // since addView throws for a view that already has a parent.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeAllViews();
        container.addView(view);
    }

    @Override
    public void onFail(int error) {

        Log.d("Admostbanner", "onFail : errorCode : " + error + " banner");
    }

    @Override
    public void onClick(String s) {

    }
}
