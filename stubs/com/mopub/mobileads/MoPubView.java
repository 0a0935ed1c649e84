// Stand-in for the MoPub SDK's banner MoPubView: a plain text view. loadAd reports later on the
// main looper: a non-empty unit id fills (the view shows the unit id, then onBannerLoaded), an
// empty one or MoPub.failLoads fails (onBannerFailed). destroy() drops a result not yet reported.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.mopub.common.MoPub;

public class MoPubView extends TextView {

    private String adUnitId;
    private BannerAdListener bannerAdListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void loadAd() {
        boolean fills = adUnitId != null && !adUnitId.isEmpty() && !MoPub.failLoads;
        // A load with no listener set throws when it reports; the SDK skips a missing listener.
        handler.post(() -> {
            if (fills) {
                setText(adUnitId);
                bannerAdListener.onBannerLoaded(this);
            } else {
                bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
