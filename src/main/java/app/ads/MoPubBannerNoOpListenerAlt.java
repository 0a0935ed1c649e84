package app.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import my.sakura.android.bossbaby.femilytv.MenuActivity;

/**
 * Listener for MenuActivity that ignores every MoPub banner event; the activity argument is not
 * kept.
 */
public class MoPubBannerNoOpListenerAlt implements MoPubView.BannerAdListener {
    public MoPubBannerNoOpListenerAlt(MenuActivity act) { }

    @Override
    public void onBannerLoaded(MoPubView banner) { }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) { }

    @Override
    public void onBannerClicked(MoPubView banner) { }

    @Override
    public void onBannerExpanded(MoPubView banner) { }

    @Override
    public void onBannerCollapsed(MoPubView banner) { }
}
