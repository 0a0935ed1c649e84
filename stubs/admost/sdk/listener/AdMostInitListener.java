// Stand-in for the AdMost SDK's AdMostInitListener: the result of AdMost.init.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
