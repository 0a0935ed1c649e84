// Stand-in for the AdMost SDK's AdMostAdListener: the events of an AdMostInterstitial.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String zoneId, int ecpm);

    void onFail(int errorCode);

    void onShown(String zoneId);

    void onDismiss(String zoneId);

    void onComplete(String zoneId);

    void onClicked(String zoneId);

    void onStatusChanged(int status);
}
