// Stand-in for the AdMost SDK's AdMostViewListener: the result of an AdMostView (banner or native)
// load; onReady hands over the view to show.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
