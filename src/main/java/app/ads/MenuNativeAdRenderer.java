/*
 * Renders a loaded AdMob native into MenuActivity's container. onNativeAdLoaded inflates eatuf,
 * swaps it in as the only child and registers every asset view with the NativeAdView. It then
 * fills the headline, media, body, call to action, icon, rating and advertiser, and binds the ad
 * last. Optional assets the ad does not carry are hidden instead of showing leftover text.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.sakura.android.babysisterinyellowwalthree.R;
import my.sakura.android.bossbaby.femilytv.MenuActivity;

/**
 * Shows a loaded AdMob native in MenuActivity's native container, replacing what it held.
 */
public class MenuNativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
    public final MenuActivity host;
    public final ViewGroup container;

    public MenuNativeAdRenderer(MenuActivity act, ViewGroup container) {
        this.host = act;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Made visible on each load, whatever its visibility was before.
        container.setVisibility(View.VISIBLE);
        // With a null parent, the root's layout_ attributes are dropped. addView then applies the
        // container's default layout params.
        View adLayout = LayoutInflater.from(host).inflate(R.layout.eatuf, null);
        // Emptying the container first makes a later load replace the earlier ad instead of adding
        // a second one.
        container.removeAllViews();
        container.addView(adLayout);

        // Asset views are registered before setNativeAd so the SDK can track clicks on them.
        NativeAdView adView = adLayout.findViewById(R.id.uadview);
        // These ids must exist inside uadview in eatuf. A missing view that is filled below leads
        // to a NullPointerException at its fill step.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action is set to INVISIBLE, which keeps its space and holds
        // the layout steady.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon is set to GONE instead, so its space is removed from the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The rating arrives as a nullable Double and is converted to the float that RatingBar
        // expects.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
