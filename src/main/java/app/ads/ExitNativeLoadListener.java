package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import my.sakura.android.babysisterinyellowwalthree.R;
import my.sakura.android.bossbaby.femilytv.ExitActivity;

/**
 * Native load listener for ExitActivity: when the AdMob native fails, shows the cached AdMost
 * native when a zone is set, otherwise a MoPub native when a unit id is set.
 */
public class ExitNativeLoadListener extends AdListener {
    public final ExitActivity host;

    public ExitNativeLoadListener(ExitActivity act) { this.host = act; }

    /**
     * Only a failed AdMob load gets here. AdMost wins when both networks are configured, and
     * nothing runs when both are null or empty.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {
            // With no cached AdMost view, nothing is shown now and the container keeps its earlier
            // state.
            if (AdHelper.nativeAdView != null) {
                host.nativeContainer.setVisibility(View.VISIBLE);
                host.nativeContainer.removeAllViews();
                // The shared view is detached from its earlier container before it is added here.
                if (AdHelper.nativeAdView.getParent() instanceof ViewGroup)
                    ((ViewGroup) AdHelper.nativeAdView.getParent()).removeAllViews();
                host.nativeContainer.addView(AdHelper.nativeAdView);
            }
            // Asks for the next AdMost native, whether or not one was shown.
            AdHelper.loadNativeAd(host);
        } else if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {
            // A new MoPubNative is built on every failure, and both renderers are registered on it
            // before makeRequest.
            MoPubNative moPubNative = new MoPubNative(host, AdConfig.moPubNativeUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    // A MoPub failure is only logged, and no further source is tried.
                    Log.d("Mopub_Native_Error", "NativeFail" + errorCode);
                }

                @Override
                public void onNativeLoad(NativeAd nativeAd) {
                    // MoPub ads go to the second container, which is appended to without being
                    // cleared first.
                    host.nativeContainer2.setVisibility(View.VISIBLE);
                    // The binder has layout 0; the registered renderer decides how the ad looks.
                    host.nativeContainer2.addView(new AdapterHelper(host, 0, 2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build()));
                }
            });
            // Registered ahead of the static renderer, so Facebook creatives get this layout with
            // a media view and an AdChoices area.
            moPubNative.registerAdRenderer(new FacebookAdRenderer(
                    new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl)
                            .titleId(R.id.native_title).textId(R.id.native_text)
                            .mediaViewId(R.id.native_media_view).adIconViewId(R.id.native_icon)
                            .callToActionId(R.id.native_cta)
                            .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout).build()));
            // Handles the remaining static natives, with a main image, an icon and sponsored text.
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.yrpeq)
                    .titleId(R.id.native_title).textId(R.id.native_text)
                    .mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image)
                    .callToActionId(R.id.native_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .sponsoredTextId(R.id.native_sponsored_text_view).build()));
            moPubNative.makeRequest();
        }
    }
}
