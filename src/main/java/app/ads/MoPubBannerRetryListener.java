/*
 * MoPub banner listener for MainMenuActivity that, on failure, calls AdHelper.loadBannerAd for the
 * host's bannerContainer. Unlike the failure listeners it keeps no flag, so every failure makes
 * that call again.
 */
package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.MainMenuActivity;

public class MoPubBannerRetryListener implements MoPubView.BannerAdListener {
    public final MainMenuActivity host;

    public MoPubBannerRetryListener(MainMenuActivity act) { this.host = act; }

    @Override
    public void onBannerLoaded(MoPubView banner) { }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        AdHelper.loadBannerAd(host, host.bannerContainer);
    }

    @Override
    public void onBannerClicked(MoPubView banner) { }

    @Override
    public void onBannerExpanded(MoPubView banner) { }

    @Override
    public void onBannerCollapsed(MoPubView banner) { }
}
