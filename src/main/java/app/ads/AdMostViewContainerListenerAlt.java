/*
 * Places a ready AdMost banner into a given LinearLayout for MenuActivity. Failures are only
 * logged and clicks are ignored, and the activity argument is not kept.
 */
package app.ads;

import admost.sdk.listener.AdMostViewListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import my.sakura.android.bossbaby.femilytv.MenuActivity;

public class AdMostViewContainerListenerAlt implements AdMostViewListener {
    public final LinearLayout container;

    public AdMostViewContainerListenerAlt(MenuActivity act, LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onReady(String adNetwork, int ecpm, View banner) {
        Log.d("Admostbanner", "onReady : " + adNetwork);
        container.removeAllViews();
        // A View can have only one parent, and addView throws if the banner is still attached
        // elsewhere, so its old parent is emptied first.
        if (banner.getParent() != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeAllViews();
        }
        container.addView(banner);
    }

    @Override public void onFail(int errorCode) {
        Log.d("Admostbanner", "onFail : errorCode : " + errorCode + " banner");
    }

    @Override public void onClick(String s) { }
}
