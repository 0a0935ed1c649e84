/*
 * AdMob banner listener for HomeActivity2 that replaces a banner which failed to load with another
 * network's banner. It uses AdMost when an AdMost banner zone is configured, otherwise MoPub when
 * a MoPub unit id is set, and otherwise does nothing. Both branches hide the host's bottomCard and
 * empty bannerContainer before the new banner goes in. All other AdMob events are ignored.
 */
package app.ads;

import admost.sdk.AdMostView;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.LoadAdError;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.HomeActivity2;

public class BannerFallbackListenerB  extends com.google.android.gms.ads.AdListener {
    public final HomeActivity2 host;

    public BannerFallbackListenerB(HomeActivity2 act) {
        this.host = act;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        // A null or empty zone skips this branch. The early return below stops MoPub from also
        // loading, so at most one fallback starts per failure.
        if (AdConfig.adMostBannerZone != null && !AdConfig.adMostBannerZone.isEmpty()) {
            host.bottomCard.setVisibility(View.GONE);
            LinearLayout banner = host.bannerContainer;
            banner.removeAllViews();
            // Destroys the AdMost view left by an earlier failure before the field is pointed at
            // the new one.
            if (host.adMostView != null) host.adMostView.destroy();
            host.adMostView = new AdMostView(host, AdConfig.adMostBannerZone, new AdMostViewContainerListenerB(host, banner), null);
            host.adMostView.load();
            return;
        }
        if (AdConfig.moPubBannerUnitId != null && !AdConfig.moPubBannerUnitId.isEmpty()) {
            host.bottomCard.setVisibility(View.GONE);
            LinearLayout banner = host.bannerContainer;
            MoPubView mp = new MoPubView(host);
            mp.setAdUnitId(AdConfig.moPubBannerUnitId);
            // As in the AdMost branch, the container is cleared first, so the failed AdMob view
            // does not stay beside the new MoPub view.
            banner.removeAllViews();
            banner.addView(mp);
            mp.loadAd();
            mp.setBannerAdListener(new MoPubBannerNoOpListenerB(host));
            return;
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
