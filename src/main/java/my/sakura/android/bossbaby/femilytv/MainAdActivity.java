/*
 * Builds a home screen that shows house promotions, one native ad, one banner ad, a start button
 * that can show interstitials, and six tiles that open a shared link. onCreate picks each ad
 * network from static AdConfig values. For native ads it tries MoPub before AdMost, and the AdMob
 * loader in loadNativeAd is the fallback. For banners it tries AdMost before MoPub. Network ads
 * take the place of the AdHelper house views by hiding their cards. The start button counts clicks
 * in AdConfig.adCounter to decide when to try an interstitial, and it opens MenuActivity after the
 * ad is dismissed.
 */
package my.sakura.android.bossbaby.femilytv;

import admost.sdk.AdMostView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.ads.AdHelper;
import app.ads.InterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.AdConfig;
import app.ads.MoPubBannerFailureListenerAlt;
import app.ads.AdMostViewFailureListenerAlt;
import app.ads.AdMobInterstitialManager;

import java.util.Timer;
import java.util.TimerTask;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class MainAdActivity extends Activity {
    /**
     * Used as the layout id for the MoPub ViewBinder in onNativeLoad and as the first int argument
     * of AdapterHelper there.
     */
    public static final int ZERO = 0;
    /**
     * Set only in the AdMost banner branch of onCreate and destroyed in onDestroy. An earlier
     * instance is destroyed before a new one is made.
     */
    public AdMostView adMostView;
    /**
     * Set only in the MoPub banner branch, which runs only when no AdMost banner zone is
     * configured. It is destroyed in onDestroy.
     */
    public MoPubView moPubView;
    /**
     * Holds the banner. The MoPub view is added to it directly, while the AdMost failure listener
     * receives this container.
     */
    public LinearLayout bannerContainer;
    public boolean adMostFallbackLoaded;
    public boolean moPubFallbackLoaded;



    @Override
    public void onBackPressed() {

        // Starts HomeActivity2 without calling super or finish, so this activity is not closed by
        // Back and stays on the back stack under the new screen.
        startActivity(new Intent(this, HomeActivity2.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.fwlct);
     // Views are looked up after setContentView, because before that call findViewById would
     // return null.
     CardView  mqBanner = findViewById(R.id.mqbanner);
        ImageView ivMain = findViewById(R.id.ivmain);
       CardView btmlayout = findViewById(R.id.btmcard);
        ImageView  btmbanner = findViewById(R.id.btmbanner);
        // These AdHelper house views are hidden later when a network ad takes their place.
        // mqBanner is hidden when a MoPub native loads or an AdMost native zone is set, and
        // btmlayout is hidden when either banner network is configured.
        AdHelper.showRandomBanner(this, ivMain,mqBanner,false);
        AdHelper.showRandomIcon(this,btmbanner,btmlayout,false);


        bannerContainer = findViewById(R.id.banner_container);


        LinearLayout nativeContainer = findViewById(R.id.native_container);
        final LinearLayout nativeContainer2 = findViewById(R.id.native_container2);

        // Only one native network is tried first: MoPub when its unit id is non-empty, else AdMost
        // when its zone is non-empty, else none. For example, with both set, only MoPub runs.
        // AdMob loads only from onNativeFail or from the AdMost branch when no cached view exists.
        if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {
            MoPubNative moPubNative = new MoPubNative(this, AdConfig.moPubNativeUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(NativeAd nativeAd)
                {
                    // Runs when the MoPub ad arrives. The house banner gives way, and the ad goes
                    // into native_container2 rather than native_container, which the AdMob path
                    // uses.
                    mqBanner.setVisibility(View.GONE);
                    nativeContainer2.setVisibility(View.VISIBLE);
                    // Both callbacks are empty, so setting this listener only registers it with
                    // the ad.
                    NativeAd.MoPubNativeEventListener moPubNativeEventListener = new NativeAd.MoPubNativeEventListener() {
                        @Override
                        public void onImpression(View view) {
                        }

                        @Override
                        public void onClick(View view) {
                        }
                    };

                    // Built with ZERO as its layout id. getAdView receives it along with nativeAd
                    // and null for its first two arguments, and the returned view is added to
                    // nativeContainer2.
                    ViewBinder viewBinder = new ViewBinder.Builder(ZERO).build();
                    View adView2 = new AdapterHelper(MainAdActivity.this, ZERO, 2).getAdView(null, null, nativeAd, viewBinder);
                    nativeAd.setMoPubNativeEventListener(moPubNativeEventListener);
                    if (nativeContainer2 != null) {
                        nativeContainer2.addView(adView2);
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    // On failure the error code is logged and the AdMob loader fills
                    // native_container instead. nativeContainer2 is never made visible on this
                    // path.
                    Log.d("Mopub_Native_Error", "NativeFail"+nativeErrorCode);
                    loadNativeAd((ViewGroup) findViewById(R.id.native_container));
                }
            });

            ViewBinder moPubViewBinder = new ViewBinder.Builder(R.layout.yrpeq)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mainImageId(R.id.native_main_image)
                    .iconImageId(R.id.native_icon_image)
                    .callToActionId(R.id.native_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .sponsoredTextId(R.id.native_sponsored_text_view)
                    .build();
            // Set up a renderer for static native ads
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(moPubViewBinder);

            // Uses layout lyzfl, with a media view and an ad icon view in place of the static
            // binder's main and icon images, and an AdChoices layout instead of the privacy icon.
            FacebookAdRenderer.FacebookViewBinder fbViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mediaViewId(R.id.native_media_view)
                    .adIconViewId(R.id.native_icon)
                    .callToActionId(R.id.native_cta)
                    .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                    .build();
            // Set up a renderer for Facebook native ads
            FacebookAdRenderer fbNativeAdRenderer = new FacebookAdRenderer(fbViewBinder);
            // Register the renderers with the MoPubNative instance
            moPubNative.registerAdRenderer(fbNativeAdRenderer);
            // Both renderers are registered before makeRequest so that a loaded ad has a renderer
            // ready to draw it.
            moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

            // Request an ad
            moPubNative.makeRequest();

        } else if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {
            // The house banner is hidden as soon as this branch runs, whether or not a native view
            // turns out to be available.
            mqBanner.setVisibility(View.GONE);

            try {
                if(AdHelper.nativeAdView != null){
                    nativeContainer.setVisibility(View.VISIBLE);
                    nativeContainer.removeAllViews();
                    // AdHelper.nativeAdView is a shared static view that may still sit in another
                    // parent. A View can have only one parent, so that parent is emptied first, or
                    // addView would throw IllegalStateException.
                    if(AdHelper.nativeAdView.getParent() != null){
                        if(AdHelper.nativeAdView.getParent() instanceof ViewGroup)
                            ((ViewGroup)AdHelper.nativeAdView.getParent()).removeAllViews();
                    }
                    nativeContainer.addView(AdHelper.nativeAdView);
                    // After the cached view is shown, AdHelper.loadNativeAd is called again with
                    // this activity.
                    AdHelper.loadNativeAd(this);

                }else {
                    // With no cached view, both AdHelper.loadNativeAd and the AdMob loader run,
                    // and native_container is filled by the AdMob ad once it loads.
                    AdHelper.loadNativeAd(this);
                    loadNativeAd((ViewGroup) findViewById(R.id.native_container));
                }
            }catch (Exception e){
                // Any exception here is only logged, and the screen carries on without a native
                // ad. String.valueOf turns a null message into the text "null" before logging.
                Log.d("AdmostnativeError1", String.valueOf(e.getMessage()));
                e.printStackTrace();

            }

        }

// Banner Part
        if (AdConfig.adMostBannerZone != null && !AdConfig.adMostBannerZone.isEmpty()) {
            btmlayout.setVisibility(View.GONE);
            // Clearing the container and destroying any old AdMostView keeps two AdMost banners
            // from existing at the same time.
            bannerContainer.removeAllViews();
            if (adMostView != null)
                adMostView.destroy();
            adMostView = new AdMostView(MainAdActivity.this, AdConfig.adMostBannerZone, new AdMostViewFailureListenerAlt(MainAdActivity.this,bannerContainer), null);
            adMostView.load();


        } else if (AdConfig.moPubBannerUnitId != null && !AdConfig.moPubBannerUnitId.isEmpty()) {
            btmlayout.setVisibility(View.GONE);
            moPubView = new MoPubView(MainAdActivity.this);
            moPubView.setAdUnitId(AdConfig.moPubBannerUnitId);

            bannerContainer.addView(moPubView);
            moPubView.loadAd();
            moPubView.setBannerAdListener(new MoPubBannerFailureListenerAlt(MainAdActivity.this));


        }


// show loading dialog, hidden after two seconds
        AdHelper.showLoadingDialog(MainAdActivity.this);
        // TimerTask.run executes on the Timer's own background thread, not the UI thread, 2000 ms
        // after scheduling. The dialog shown just above is hidden from there.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdHelper.hideLoadingDialog();
                // Its one task done, the timer is cancelled so its thread ends.
                timer.cancel();
            }
        }, 2000);


// start button listener
         LinearLayout startbtn = findViewById(R.id.start);


        startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built once per click and used by whichever dismiss callback or direct start
                // runs.
                final Intent intent = new Intent(MainAdActivity.this,MenuActivity.class);

                // An ad is attempted only when adCounter is a multiple of interstitialType, so the
                // first click (count 0) already tries one. With interstitialType 3, clicks 0, 3, 6 try
                // an ad and the rest navigate directly. interstitialType must be nonzero or the modulo
                // throws ArithmeticException.
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    // The counter grows on every click in both branches, so skipped clicks still
                    // move it toward the next ad attempt.
                    AdConfig.adCounter++;
                    // Sources are tried in order: InterstitialManager, then AdMost, then AdMob.
                    // The first ready one is shown, and MenuActivity starts only from its dismiss
                    // callback. If none is ready, navigation happens at once, and this turn's ad
                    // chance is used up because adCounter was already incremented.
                    if ((InterstitialManager.getInstance().isAdReady())) {
                        InterstitialManager.getInstance().showAd( new InterstitialManager.DismissCallback() {
                            @Override
                            public void onDismissed() {
                                startActivity(intent);
                            }
                        });
                    } else if (AdMostInterstitialManager.getInstance().isLoaded()){
                        AdMostInterstitialManager.getInstance().showInterstitial(new AdMostInterstitialManager.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, MainAdActivity.this);
                    }
                    else if (AdMobInterstitialManager.getInstance().isLoaded()){
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, MainAdActivity.this);
                    }
                    else {

                        startActivity(intent);
                    }

                } else {
                    AdConfig.adCounter++;
                    startActivity(intent);
                }

            }
        });

        LinearLayout game1 = findViewById(R.id.gameplay);
        LinearLayout game2 = findViewById(R.id.cashwin);
        LinearLayout game3 = findViewById(R.id.winplay);
        LinearLayout game4 = findViewById(R.id.gamenew);
        LinearLayout game5 = findViewById(R.id.gamelatest);
        LinearLayout game6 = findViewById(R.id.moneyget);

        // The six game tiles are shown only when qurekaLink is non-empty. Their click listeners are
        // attached in both cases, but hidden tiles cannot be clicked.
        if (AdConfig.qurekaLink != null && !AdConfig.qurekaLink.isEmpty()) {
            // show
            game1.setVisibility(View.VISIBLE);
            game2.setVisibility(View.VISIBLE);
            game3.setVisibility(View.VISIBLE);
            game4.setVisibility(View.VISIBLE);
            game5.setVisibility(View.VISIBLE);
            game6.setVisibility(View.VISIBLE);

        }
        else {
            // hide
            game1.setVisibility(View.GONE);
            game2.setVisibility(View.GONE);
            game3.setVisibility(View.GONE);
            game4.setVisibility(View.GONE);
            game5.setVisibility(View.GONE);
            game6.setVisibility(View.GONE);
        }



        // Each of the six tiles calls AdHelper.openQurekaLink with this activity, so every tile
        // opens the same link.
        game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });
        game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });
        game3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });
        game4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });
        game5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });
        game6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MainAdActivity.this);
            }
        });


    }





//nativeads load
    public final void loadNativeAd(final ViewGroup container) {

        // Uses AdConfig.adMobNativeUnitId as given. Each call issues a fresh request, and any earlier
        // content in the container is replaced on success.
        AdLoader.Builder builder = new AdLoader.Builder(MainAdActivity.this, AdConfig.adMobNativeUnitId);
        // Each loaded ad inflates a fresh eatuf layout and replaces whatever the container held.
        // It then assigns every asset view to the NativeAdView before filling those views.
        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        // The container is made visible only on success. If loading fails, it
                        // keeps whatever visibility it had before.
                        container.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = LayoutInflater
                                .from(MainAdActivity.this);
                        View adLayout = inflater.inflate(R.layout.eatuf,
                                null);
                        // Emptying the container first means repeated loads, or a view left there
                        // by another path, never stack up inside it.
                        container.removeAllViews();
                        container.addView(adLayout);
                        NativeAdView adView = adLayout.findViewById(R.id.uadview);
                        // Asset views are assigned to adView before setNativeAd so the SDK knows
                        // which view shows which asset.
                        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                        // Set other ad assets.
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                        adView.setStoreView(adView.findViewById(R.id.ad_store));
                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                        // The headline and mediaContent are set without a null check.
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                        // These assets may be missing, so check before trying to display them.
                        if (nativeAd.getBody() == null) {
                            // INVISIBLE keeps the missing body's space, so the layout does not
                            // shift. The icon below uses GONE and collapses instead.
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
                            ((ImageView) adView.getIconView()).setImageDrawable(
                                    nativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }

                        // getStarRating returns a Double. When it is null the bar is hidden;
                        // otherwise floatValue narrows it for RatingBar, so 4.5 shows as four and
                        // a half stars.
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
                        // Called last, after every asset view is filled, to bind the ad to adView.
                        adView.setNativeAd(nativeAd);
                    }
                });
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // loadAd returns at once, and onNativeAdLoaded or onAdFailedToLoad runs later with the
        // result.
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // onCreate creates at most one of these two banners, so both are null-checked and at most
        // one destroy call does any work.
        if (moPubView != null) moPubView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
