/*
 * Builds the home screen, fills two promo image slots, picks one native ad source and one banner
 * source from AdConfig, and wires the buttons. A MoPub native unit is tried first, and if it fails
 * the AdMob loader in loadNativeAd takes over; otherwise an AdMost zone reuses the view cached in
 * AdHelper. The back press and the start button share one interstitial cycle kept in the static
 * AdConfig.adCounter, and each waits for a shown ad to be dismissed before navigating. Banner
 * views are kept in fields so they can be replaced here and destroyed in onDestroy.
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

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.HomeAdMostListener;
import app.ads.HomeBannerListener;
import app.ads.InterstitialManager;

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

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class HomeActivity extends Activity {

    public boolean adMostFallbackLoaded = false;
    public boolean moPubFallbackLoaded = false;
    /**
     * Passed to AdapterHelper as its start position; it is a compile-time constant of 0.
     */
    public static final int AD_START_POSITION = 0;
    /**
     * Kept as a field so that onCreate can destroy an earlier instance before it builds a new one,
     * and so that onDestroy can release it.
     */
    public AdMostView adMostView;
    /**
     * Set only when a MoPub banner unit id is configured; otherwise it stays null and onDestroy
     * skips it.
     */
    public MoPubView moPubView;
    /**
     * Hosts the banner. The MoPub view is added to it directly, while the AdMost path passes it to
     * HomeAdMostListener instead of adding a view here.
     */
    public LinearLayout bannerContainer;

    @Override
    public void onBackPressed() {
        // The intent is built once before branching, so every dismiss callback starts the same
        // ExitActivity.
        Intent intent = new Intent(HomeActivity.this, ExitActivity.class);
        // An interstitial is offered on every interstitialType-th navigation.
        if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
            // The counter is raised before any ad is shown, so an ad that never reports dismissal
            // still moves the cycle on. With interstitialType 3, counts 0, 3, 6 offer an ad and the
            // rest navigate at once.
            AdConfig.adCounter++;
            // Three managers are checked in a fixed order and only the first ready one shows an
            // ad. When none is ready, navigation happens at once even though the counter has
            // already advanced.
            if (InterstitialManager.getInstance().isAdReady()) {
                InterstitialManager.getInstance().showAd(new InterstitialManager.DismissCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(intent);
                        // finish removes this screen, so returning from ExitActivity does not land
                        // here again.
                        finish();
                    }
                });
            } else if (AdMostInterstitialManager.getInstance().isLoaded()) {
                AdMostInterstitialManager.getInstance().showInterstitial(new AdMostInterstitialManager.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        startActivity(intent);
                        finish();
                    }
                }, HomeActivity.this);
            } else if (AdMobInterstitialManager.getInstance().isLoaded()) {
                AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                    @Override
                    public void onDismiss() {
                        startActivity(intent);
                        finish();
                    }
                }, HomeActivity.this);
            } else {
                startActivity(intent);
                finish();
            }
        } else {
            // The counter advances on every navigation, not only on ad turns, so the modulus keeps
            // cycling. With interstitialType 2, counts 0 and 2 offer an ad and count 1 does not.
            // interstitialType must be non-zero, because a zero makes % throw ArithmeticException.
            AdConfig.adCounter++;
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vdycy);

        CardView mqBanner = findViewById(R.id.mqbanner);
        ImageView ivmain = findViewById(R.id.ivmain);
        CardView btmCard = findViewById(R.id.btmcard);
        ImageView btmBanner = findViewById(R.id.btmbanner);
        // Both promo slots are filled first, and the ad branches below may hide them later.
        // mqBanner is hidden once a native ad loads or an AdMost zone is used, and btmCard is
        // hidden when a banner source is set.
        AdHelper.showRandomBanner(HomeActivity.this, ivmain, mqBanner, false);
        AdHelper.showRandomIcon(HomeActivity.this, btmBanner, btmCard, false);
        bannerContainer = findViewById(R.id.banner_container);
        LinearLayout native_container = findViewById(R.id.native_container);
        LinearLayout native_container2 = findViewById(R.id.native_container2);
        // The native source is the first non-empty setting, the MoPub unit and then the AdMost
        // zone. With neither set, no native ad is requested and mqBanner stays visible.
        if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {

            MoPubNative moPubNative = new MoPubNative(HomeActivity.this, AdConfig.moPubNativeUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    Log.d("Mopub_Native_Error", "NativeFail" + errorCode);
                    // The fallback fills native_container, while a MoPub success fills
                    // native_container2. mqBanner is not hidden on this path.
                    loadNativeAd(findViewById(R.id.native_container));
                }

                @Override
                public void onNativeLoad(NativeAd nativeAd) {
                    mqBanner.setVisibility(View.GONE);
                    native_container2.setVisibility(View.VISIBLE);
                    NativeAd.MoPubNativeEventListener nativeEventListener = new NativeAd.MoPubNativeEventListener() {
                        @Override
                        public void onImpression(View view) {

                        }

                        @Override
                        public void onClick(View view) {

                        }
                    };
                    // getAdView gets null for both the recycled view and the parent, so a fresh
                    // view is built from the loaded ad on every load.
                    final View nativeAdView = new AdapterHelper(HomeActivity.this, AD_START_POSITION, 2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                    nativeAd.setMoPubNativeEventListener(nativeEventListener);
                    if (native_container2 != null) {
                        native_container2.addView(nativeAdView);
                    }
                }
            });
            // Both renderers must be registered before makeRequest starts the asynchronous
            // request. The Facebook renderer is registered first and the static renderer second.
            // Both map the same title, text and call-to-action ids into their own layouts.
            FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                    new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl)
                            .titleId(R.id.native_title)
                            .textId(R.id.native_text)
                            .mediaViewId(R.id.native_media_view)
                            .adIconViewId(R.id.native_icon)
                            .callToActionId(R.id.native_cta)
                            .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                            .build());

            MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(
                    new ViewBinder.Builder(R.layout.yrpeq)
                            .titleId(R.id.native_title)
                            .textId(R.id.native_text)
                            .mainImageId(R.id.native_main_image)
                            .iconImageId(R.id.native_icon_image)
                            .callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                            .sponsoredTextId(R.id.native_sponsored_text_view)
                            .build());
            moPubNative.registerAdRenderer(facebookAdRenderer);
            moPubNative.registerAdRenderer(adRenderer);
            // Results come back later through the listener above, after onCreate has returned.
            moPubNative.makeRequest();
        } else if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {
            mqBanner.setVisibility(View.GONE);
            try {
                // AdHelper.nativeAdView is a static view shared across screens. A view may have
                // only one parent, so addView would throw IllegalStateException unless it is first
                // detached. removeAllViews empties the whole old parent, not just this view.
                if (AdHelper.nativeAdView != null) {
                    native_container.setVisibility(View.VISIBLE);
                    native_container.removeAllViews();
                    if (AdHelper.nativeAdView.getParent() != null) {
                        if (AdHelper.nativeAdView.getParent() instanceof ViewGroup) {
                            ViewGroup parent = (ViewGroup) AdHelper.nativeAdView.getParent();
                            parent.removeAllViews();
                        }
                    }
                    native_container.addView(AdHelper.nativeAdView);
                    // AdHelper.loadNativeAd is called in both branches. In the empty-cache branch,
                    // the AdMob loader also fills native_container meanwhile.
                    AdHelper.loadNativeAd(HomeActivity.this);
                } else {
                    AdHelper.loadNativeAd(HomeActivity.this);
                    loadNativeAd(findViewById(R.id.native_container));
                }
            } catch (Exception e) {
                // Log.d rejects a null message, so an exception whose getMessage is null is logged
                // as "null".
                Log.d("AdmostnativeError1", String.valueOf(e.getMessage()));
                // Any exception in the AdMost block is logged and swallowed, and the rest of
                // onCreate continues.
                e.printStackTrace();
            }
        }
        // The banner source is the first non-empty setting, the MoPub unit and then the AdMost
        // zone. Either one hides the btmCard promo. With neither set, bannerContainer stays empty.
        if (AdConfig.moPubBannerUnitId != null && !AdConfig.moPubBannerUnitId.isEmpty()) {
            btmCard.setVisibility(View.GONE);
            moPubView = new MoPubView(HomeActivity.this);
            moPubView.setAdUnitId(AdConfig.moPubBannerUnitId);
            // The view is attached to the container before loadAd, and the listener is attached
            // right after loadAd.
            bannerContainer.addView(moPubView);
            moPubView.loadAd();
            moPubView.setBannerAdListener(new HomeBannerListener(HomeActivity.this));
        } else if (AdConfig.adMostBannerZone != null && !AdConfig.adMostBannerZone.isEmpty()) {
            btmCard.setVisibility(View.GONE);
            // The container is cleared and any previous AdMostView destroyed before the
            // replacement is created, so only one AdMost banner exists at a time.
            bannerContainer.removeAllViews();
            if (adMostView != null) {
                adMostView.destroy();
            }
            adMostView = new AdMostView(HomeActivity.this, AdConfig.adMostBannerZone,
                    new HomeAdMostListener(HomeActivity.this, bannerContainer), null);
            adMostView.load();
        }

        // The dialog stays up for a fixed 2000 ms whatever the ads do. hideLoadingDialog runs on
        // the Timer's own thread, not on the main thread.
        AdHelper.showLoadingDialog(HomeActivity.this);
        java.util.Timer timer = new java.util.Timer();
        timer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        AdHelper.hideLoadingDialog();
                        // Its one task done, the timer is cancelled so its thread ends.
                        timer.cancel();
                    }
                },
                2000
        );

        // Opens HomeActivity2 on the same ad cycle as the back press. No finish is called, so this
        // screen stays underneath.
        LinearLayout start = findViewById(R.id.start);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, HomeActivity2.class);
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    AdConfig.adCounter++;
                    if (InterstitialManager.getInstance().isAdReady()) {
                        InterstitialManager.getInstance().showAd(new InterstitialManager.DismissCallback() {
                            @Override
                            public void onDismissed() {
                                // The intent is started only from the dismiss callback, so if the
                                // ad never reports dismissal, the screen does not change.
                                startActivity(intent);
                            }
                        });
                    } else if (AdMostInterstitialManager.getInstance().isLoaded()) {
                        AdMostInterstitialManager.getInstance().showInterstitial(new AdMostInterstitialManager.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, HomeActivity.this);
                    } else if (AdMobInterstitialManager.getInstance().isLoaded()) {
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, HomeActivity.this);
                    } else {
                        startActivity(intent);
                    }
                } else {
                    AdConfig.adCounter++;
                    startActivity(intent);
                }
            }
        });

        // These six rows are all driven by AdConfig.qurekaLink, both for visibility and for their
        // click action.
        LinearLayout gameplay = findViewById(R.id.gameplay);
        LinearLayout cashwin = findViewById(R.id.cashwin);
        LinearLayout winplay = findViewById(R.id.winplay);
        LinearLayout gamenew = findViewById(R.id.gamenew);
        LinearLayout gamelatest = findViewById(R.id.gamelatest);
        LinearLayout moneyget = findViewById(R.id.moneyget);

        // Any non-empty qurekaLink value shows all six link rows; null or empty hides them. Every
        // row opens that link.
        if (AdConfig.qurekaLink != null && !AdConfig.qurekaLink.isEmpty()) {
            gameplay.setVisibility(View.VISIBLE);
            cashwin.setVisibility(View.VISIBLE);
            winplay.setVisibility(View.VISIBLE);
            gamenew.setVisibility(View.VISIBLE);
            gamelatest.setVisibility(View.VISIBLE);
            moneyget.setVisibility(View.VISIBLE);
        } else {
            gameplay.setVisibility(View.GONE);
            cashwin.setVisibility(View.GONE);
            winplay.setVisibility(View.GONE);
            gamenew.setVisibility(View.GONE);
            gamelatest.setVisibility(View.GONE);
            moneyget.setVisibility(View.GONE);
        }

        // The listeners are set even when the rows are GONE. Hidden views receive no clicks, so
        // those listeners only take effect when the link is present.
        gameplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });
        cashwin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });
        winplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });
        gamenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });
        gamelatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });
        moneyget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity.this);
            }
        });

        // Shares plain text through a system chooser. The message is built from getPackageName, so
        // it names the store listing of the installed package.
        LinearLayout share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    // Any failure while building or starting the chooser is printed and ignored,
                    // leaving the screen as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one AdMob native ad with adMobNativeUnitId into container, replacing whatever it
     * holds. A failed load does nothing and leaves the container as it was.
     */
    public final void loadNativeAd(ViewGroup container) {
        // A new loader and request are made on each call. The callers are the MoPub failure
        // callback and the AdMost path when its cache is empty.
        AdLoader adLoader = new AdLoader.Builder(HomeActivity.this, AdConfig.adMobNativeUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        container.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
                        // The layout is inflated with no parent, and the container is cleared
                        // before adding it, so repeated loads never stack views.
                        View nativeAdView = inflater.inflate(R.layout.eatuf, null);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                        NativeAdView adView = nativeAdView.findViewById(R.id.uadview);

                        // Each child view is registered as an asset slot before any text or media
                        // is set. The price and store views are registered but never filled here.
                        MediaView mediaView = adView.findViewById(R.id.ad_media);
                        adView.setMediaView(mediaView);
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                        adView.setStoreView(adView.findViewById(R.id.ad_store));
                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                        // Some assets are guaranteed to be in every NativeAd.
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                        // These assets aren't guaranteed to be in every NativeAd, so it's important to
                        // check before trying to display them.
                        if (nativeAd.getBody() == null) {
                            // Body, call to action, rating and advertiser use INVISIBLE, which
                            // keeps their space in the layout. The icon uses GONE, which collapses
                            // its space.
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

                        // setNativeAd comes after every asset view is registered and filled, so
                        // the ad is bound to the fully prepared view.
                        adView.setNativeAd(nativeAd);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        // The load is asynchronous: this method returns at once and the view is filled later in
        // onNativeAdLoaded.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Each banner is released only if its path created it; the other field is still null.
        if (moPubView != null) moPubView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
