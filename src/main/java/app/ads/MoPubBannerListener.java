/*
 * Listens to the detail screen's fallback MoPub banner. Every callback is empty, so load, failure,
 * click, expand and collapse events cause no action, and the activity passed in is not kept.
 */
package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.DetailActivity;

public class MoPubBannerListener implements MoPubView.BannerAdListener {

    public MoPubBannerListener(DetailActivity detailActivity) {

    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {

    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {

    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {

    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {

    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {

    }
}
