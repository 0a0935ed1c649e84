/*
 * Shows a detail page whose HTML text is chosen by the "position" extra, surrounded by ads and
 * promo tiles. onCreate fills house banners through AdHelper, then adds an adaptive AdMob banner
 * and an AdMob native ad when their unit ids are set. It also shows a loading dialog that a timer
 * hides after two seconds, and wires six promo tiles to one link. loadNativeAd renders a loaded
 * native ad into a given container. When that load fails, it falls back first to an AdMost native
 * view held by AdHelper, or else to a MoPub native request with two renderers. onDestroy releases
 * the banner views.
 */
package my.sakura.android.bossbaby.femilytv;

import admost.sdk.AdMostView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.ads.AdHelper;
import app.ads.AdConfig;
import app.ads.BannerAdLoadListener;

import java.util.Timer;
import java.util.TimerTask;

import my.sakura.android.babysisterinyellowwalthree.R;

/**
 * Suppresses the WrongConstant lint check for the whole class.
 */
@SuppressLint("WrongConstant")
public class DetailActivity extends Activity {

    /**
     * HTML source for the page text, chosen in onCreate from the position extra; it stays null for
     * a position outside 1 to 9.
     */
    public String details;
    public CardView btmCard;
    public AdMostView adMostView;
    /**
     * Created in onCreate only when a banner unit id is set, so it can be null; onDestroy checks
     * for that before destroying it.
     */
    public AdView adView;
    /**
     * Layout slots: bannerContainer takes the AdMob banner, nativeContainer the AdMob native ad or
     * the AdMost fallback, and nativeContainer2 the MoPub fallback.
     */
    public LinearLayout bannerContainer;
    public LinearLayout nativeContainer;
    public LinearLayout nativeContainer2;

    @Override
    public void onBackPressed() {
        // Does not call super, so the default finish does not happen here.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppwjd);

        CardView mqBannerHolder = findViewById(R.id.mqbanner);
        ImageView ivBanner = findViewById(R.id.ivmain);
        btmCard = findViewById(R.id.btmcard);
        ImageView btmBanner = findViewById(R.id.btmbanner);

        // House banner and icon are filled first; the banner holder is hidden below once a network
        // ad is configured to take its place.
        AdHelper.showRandomBanner(DetailActivity.this, ivBanner, mqBannerHolder, false);
        AdHelper.showRandomIcon(DetailActivity.this, btmBanner, btmCard, false);

        bannerContainer = findViewById(R.id.banner_container);
        nativeContainer = findViewById(R.id.native_container);
        nativeContainer2 = findViewById(R.id.native_container2);

        // A null id and an empty id both mean no banner; otherwise the AdMob banner replaces the
        // house banner holder.
        if (AdConfig.adMobBannerUnitId != null && !AdConfig.adMobBannerUnitId.isEmpty()) {
            mqBannerHolder.setVisibility(View.GONE);

            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.adMobBannerUnitId);
            bannerContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The adaptive size needs the width in dp, not pixels. For example, a 1080-pixel-wide
            // screen at density 2.75 gives (int)(1080 / 2.75) = 392 dp, with the fraction cut off.
            int adWidth = (int) (widthPixels / density);

            // The SDK picks the banner height for that width in the current orientation.
            AdSize adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


            adView.setAdListener(new BannerAdLoadListener(DetailActivity.this));

            // containerShare is the same view as nativeContainer, looked up again by id, so a
            // native ad is requested together with the banner.
            ViewGroup containerShare = findViewById(R.id.native_container);
            loadNativeAd(containerShare);
        }
        // When both unit ids are set, this second request targets the same container. Each
        // successful load clears the container first, so only the ad that arrives last stays on
        // screen.
        if (AdConfig.adMobNativeUnitId != null && !AdConfig.adMobNativeUnitId.isEmpty()) {
            mqBannerHolder.setVisibility(View.GONE);
            ViewGroup containerShare = findViewById(R.id.native_container);
            loadNativeAd(containerShare);
        }

        // The dialog is hidden after 2000 ms whether or not any ad has loaded by then.
        AdHelper.showLoadingDialog(this);
        // Timer runs the task once on its own thread after the delay.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdHelper.hideLoadingDialog();
                // Its one task done, the timer is cancelled so its thread ends.
                timer.cancel();
            }
        }, 2000);

        Intent in = getIntent();
        // A missing extra defaults to 1, so the first text is shown; any value outside 1 to 9
        // matches no branch and leaves details null.
        int position = in.getIntExtra("position", 1);
        // These are separate if statements, not else-if, but since every tested value is
        // different, at most one branch runs.
        if (position == 1) {
            details = getResources().getString(R.string.aaaa);
        }
        if (position == 2) {
            details = getResources().getString(R.string.eeee);
        }
        if (position == 3) {
            details = getResources().getString(R.string.dddd);
        }
        if (position == 4) {
            details = getResources().getString(R.string.tt1);
        }
        if (position == 5) {
            details = getResources().getString(R.string.tt2);
        }
        if (position == 6) {
            details = getResources().getString(R.string.tt3);
        }if (position == 7) {
            details = getResources().getString(R.string.bbbb);
        }if (position == 8) {
            details = getResources().getString(R.string.fff);
        }if (position == 9) {
            details = getResources().getString(R.string.gggg);
        }


        TextView tv = (TextView) findViewById(R.id.details);
        // LinkMovementMethod makes the links inside the HTML text respond to taps in this
        // TextView.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the tags in the string resource into styled text spans.
        tv.setText(Html.fromHtml(details));

        // The six promo tiles come from the layout and are switched together below.
        LinearLayout windowGame = (LinearLayout) findViewById(R.id.gameplay);
        LinearLayout cashwin = (LinearLayout) findViewById(R.id.cashwin);
        LinearLayout winplay = (LinearLayout) findViewById(R.id.winplay);
        LinearLayout gamenew = (LinearLayout) findViewById(R.id.gamenew);
        LinearLayout gamelatest = (LinearLayout) findViewById(R.id.gamelatest);
        LinearLayout moneyget = (LinearLayout) findViewById(R.id.moneyget);


        // Every promo tile follows a single switch: all six are shown or all hidden, depending on
        // whether qurekaLink is set. All six open the same link.
        if (AdConfig.qurekaLink != null && !AdConfig.qurekaLink.isEmpty()) {
            windowGame.setVisibility(View.VISIBLE);
            cashwin.setVisibility(View.VISIBLE);
            winplay.setVisibility(View.VISIBLE);
            gamenew.setVisibility(View.VISIBLE);
            gamelatest.setVisibility(View.VISIBLE);
            moneyget.setVisibility(View.VISIBLE);
        } else {
            windowGame.setVisibility(View.GONE);
            cashwin.setVisibility(View.GONE);
            winplay.setVisibility(View.GONE);
            gamenew.setVisibility(View.GONE);
            gamelatest.setVisibility(View.GONE);
            moneyget.setVisibility(View.GONE);
        }

        // Each tile gets its own listener, and every listener calls the same helper with this
        // activity.
        windowGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });

        cashwin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });

        winplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });

        gamenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });

        gamelatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });

        moneyget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(DetailActivity.this);
            }
        });
    }

    /**
     * Requests one AdMob native ad with adMobNativeUnitId and renders it into container. The
     * container argument is used only on success; the failure fallbacks write directly to the
     * nativeContainer and nativeContainer2 fields instead.
     */
    public final void loadNativeAd(ViewGroup container) {
        AdLoader adLoader =
                new AdLoader.Builder(this, AdConfig.adMobNativeUnitId)
                        .forNativeAd(nativeAd -> {
                            // The container is made visible only on success, so a failed load
                            // leaves its visibility untouched.
                            container.setVisibility(View.VISIBLE);
                            LayoutInflater inflater = LayoutInflater.from(DetailActivity.this);
                            // The layout is inflated without a parent so it can be attached after
                            // the container is emptied.
                            View adLayout = inflater.inflate(R.layout.eatuf, null);
                            // Emptying the container first keeps a single ad in it when this
                            // handler runs more than once.
                            container.removeAllViews();
                            container.addView(adLayout);

                            // Registering each asset view with NativeAdView lets the SDK track
                            // clicks and impressions on those views.
                            NativeAdView adView = adLayout.findViewById(R.id.uadview);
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
                            // Headline and media are set without a check; the optional assets
                            // below are each tested for null first.
                            adView.getMediaView().setMediaContent((nativeAd.getMediaContent()));

                            // Body, call to action, rating and advertiser use INVISIBLE and keep
                            // their space when missing, while the icon uses GONE and collapses.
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

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView())
                                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            // The rating arrives as a Double; floatValue converts it to the float
                            // that RatingBar takes.
                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }
                            // setNativeAd comes after every asset view is filled, binding the ad
                            // to the finished layout.
                            adView.setNativeAd(nativeAd);
                        })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Fallback order on failure is the AdMost zone if one is
                                        // set, otherwise MoPub if its unit id is set, otherwise
                                        // nothing is shown.
                                        if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {
                                            // Any exception in the AdMost fallback is caught and
                                            // only logged, so a failure here does not end the
                                            // activity.
                                            try {
                                                // AdHelper.loadNativeAd is called in both branches;
                                                // when a view already exists, it is first moved into
                                                // nativeContainer.
                                                if (AdHelper.nativeAdView != null) {
                                                    nativeContainer.setVisibility(View.VISIBLE);
                                                    nativeContainer.removeAllViews();
                                                    // A View can have only one parent, so its old parent
                                                    // is emptied before addView; otherwise addView
                                                    // throws IllegalStateException.
                                                    if (AdHelper.nativeAdView.getParent() != null
                                                            && AdHelper.nativeAdView.getParent() instanceof ViewGroup) {
                                                        ((ViewGroup) AdHelper.nativeAdView.getParent())
                                                                .removeAllViews();
                                                    }
                                                    nativeContainer
                                                            .addView(AdHelper.nativeAdView);
                                                    AdHelper.loadNativeAd(DetailActivity.this);
                                                } else {
                                                    AdHelper.loadNativeAd(DetailActivity.this);
                                                }
                                            } catch (Exception e) {
                                                // Log.d rejects a null message, so a message-less
                                                // exception is logged as "null".
                                                Log.d("AdmostnativeError1", String.valueOf(e.getMessage()));
                                                e.printStackTrace();
                                            }
                                        } else if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {
                                            // A new MoPubNative is built on each failure; its
                                            // listener handles the load result, and nothing is
                                            // requested until makeRequest at the end.
                                            final MoPubNative moPubNative = new MoPubNative(DetailActivity.this, AdConfig.moPubNativeUnitId,
                                                    new MoPubNative.MoPubNativeNetworkListener() {
                                                        @Override
                                                        public void onNativeFail(NativeErrorCode errorCode) {
                                                            Log.d("Mopub_Native_Error", "NativeFail" + errorCode);
                                                        }

                                                        @Override
                                                        public void onNativeLoad(NativeAd nativeAd) {
                                                            // Visibility is set before the null check below;
                                                            // both statements use the nativeContainer2 field
                                                            // assigned in onCreate.
                                                            nativeContainer2.setVisibility(View.VISIBLE);
                                                            // Impression and click events are received here but
                                                            // not acted on.
                                                            NativeAd.MoPubNativeEventListener eventListener = new NativeAd.MoPubNativeEventListener() {
                                                                @Override
                                                                public void onImpression(View view) {

                                                                }

                                                                @Override
                                                                public void onClick(View view) {

                                                                }


                                                            };
                                                            AdapterHelper adapterHelper = new AdapterHelper(DetailActivity.this, 0, 2);
                                                            // Passing null for the recycled view and the parent
                                                            // makes getAdView build a new view instead of
                                                            // reusing one.
                                                            View adView = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                                                            nativeAd.setMoPubNativeEventListener(eventListener);
                                                            if (nativeContainer2 != null) {
                                                                nativeContainer2.addView(adView);
                                                            }
                                                        }
                                                    });

                                            // FacebookAdRenderer draws into the lyzfl layout, and
                                            // each id maps one ad asset to a view in it.
                                            final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                                                    new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl)
                                                            .titleId(R.id.native_title).textId(R.id.native_text)
                                                            .mediaViewId(R.id.native_media_view).adIconViewId(R.id.native_icon)
                                                            .callToActionId(R.id.native_cta)
                                                            .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout).build());

                                            // The static renderer draws into the yrpeq layout,
                                            // with its own ids for title, text, images, call to
                                            // action, privacy icon and sponsored label.
                                            final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer =
                                                    new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.yrpeq)
                                                            .titleId(R.id.native_title).textId(R.id.native_text)
                                                            .mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image)
                                                            .callToActionId(R.id.native_cta)
                                                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                                            .sponsoredTextId(R.id.native_sponsored_text_view).build()
                                                    );

                                            // Both renderers are registered before makeRequest, so
                                            // a loaded ad of either kind has a renderer ready.
                                            moPubNative.registerAdRenderer(facebookAdRenderer);
                                            moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
                                            moPubNative.makeRequest();
                                        }
                                    }
                                })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
        // The builder above only sets up callbacks; no request goes out until this call.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Ad views are destroyed before super.onDestroy, while the activity is still alive.
        if (adView != null) adView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
