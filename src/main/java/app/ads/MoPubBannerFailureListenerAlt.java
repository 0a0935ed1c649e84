/*
 * MoPub banner listener for MainAdActivity that acts only on failure. It calls
 * AdHelper.loadBannerAd for the host's bannerContainer and sets moPubFallbackLoaded on the host.
 * Later failures therefore do nothing while that flag remains true.
 */
package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.MainAdActivity;

public class MoPubBannerFailureListenerAlt implements MoPubView.BannerAdListener {
    public final MainAdActivity host;

    public MoPubBannerFailureListenerAlt(MainAdActivity act) { this.host = act; }

    @Override
    public void onBannerLoaded(MoPubView banner) { }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        if (!host.moPubFallbackLoaded) {
            AdHelper.loadBannerAd(host, host.bannerContainer);
            host.moPubFallbackLoaded = true;
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) { }

    @Override
    public void onBannerExpanded(MoPubView banner) { }

    @Override
    public void onBannerCollapsed(MoPubView banner) { }
}
