/*
 * Reacts to an AdMob banner failure on the detail screen by swapping in a fallback banner. It uses
 * AdMost when a banner zone is set, otherwise MoPub when a MoPub banner unit is set, otherwise
 * nothing. Other ad events are ignored.
 */
package app.ads;

import admost.sdk.AdMostView;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.DetailActivity;

public class BannerAdLoadListener extends AdListener {
    public final DetailActivity host;

    public BannerAdLoadListener(DetailActivity host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // AdMost takes priority: MoPub is tried only when adMostBannerZone is null or empty.
        String mostUnitId = AdConfig.adMostBannerZone;
        if (mostUnitId != null && !mostUnitId.isEmpty()) {
            // btmCard is hidden in both fallback branches before the new banner goes in.
            host.btmCard.setVisibility(View.GONE);
            LinearLayout bannerContainer = host.bannerContainer;
            bannerContainer.removeAllViews();
            // The old AdMost view is destroyed before host.adMostView is replaced, so only the
            // newest one stays referenced.
            if (host.adMostView != null)
                host.adMostView.destroy();


            // AdMostBannerLayoutListener places the result into the same container cleared above.
            host.adMostView = new AdMostView(host, AdConfig.adMostBannerZone, new AdMostBannerLayoutListener(host, bannerContainer), null);
            host.adMostView.load();
        } else {
            String mopubUnitId = AdConfig.moPubBannerUnitId;
            if (mopubUnitId != null && !mopubUnitId.isEmpty()) {
                host.btmCard.setVisibility(View.GONE);

                // Cleared first, as in the AdMost branch, so a failed AdMob load leaves one MoPub
                // view.
                LinearLayout bannerContainer = host.bannerContainer;
                bannerContainer.removeAllViews();

                MoPubView bannerAd = new MoPubView(host);
                bannerAd.setAdUnitId(AdConfig.moPubBannerUnitId);
                bannerContainer.addView(bannerAd);
                bannerAd.loadAd();
                // The listener is set after loadAd is called, and MoPubBannerListener ignores
                // every event.
                bannerAd.setBannerAdListener(new MoPubBannerListener(host));
            }
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
