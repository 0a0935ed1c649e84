/*
 * MoPub banner listener for HomeActivity3 that acts only on failure. It calls
 * AdHelper.loadBannerAd for the host's bannerContainer and sets moPubFallbackLoaded on the host.
 * Later failures therefore do nothing while that flag stays true.
 */
package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.HomeActivity3;

public class MoPubBannerFailureListener implements MoPubView.BannerAdListener {
    public final HomeActivity3 host;

    public MoPubBannerFailureListener(HomeActivity3 act) { this.host = act; }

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
