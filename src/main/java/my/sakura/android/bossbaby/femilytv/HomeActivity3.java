/*
 * Third home screen. At creation it fills a native slot: MoPub first, else the cached AdMost
 * native, else an AdMob native through loadNativeAd. It fills a banner slot with MoPub, else
 * AdMost, each with a failure listener from app.ads. A loading dialog is shown for two seconds.
 * The intro, term and my11 items open DetailActivity with positions 1 to 3 through
 * showAdThenStart, which shares the static click counter with other screens. Six game items open
 * the qureka link and are visible only when that link is set. Ad views are destroyed in onDestroy.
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
import app.ads.MoPubBannerFailureListener;
import app.ads.AdMostViewFailureListener;
import app.ads.AdMostInterstitialManager;
import app.ads.AdMobInterstitialManager;
import app.ads.AdConfig;

import java.util.Timer;
import java.util.TimerTask;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class HomeActivity3 extends Activity {


    public AdMostView adMostView;
    public MoPubView moPubView;
    public LinearLayout bannerContainer;
    public boolean adMostFallbackLoaded;
    public boolean moPubFallbackLoaded;
    /**
     * A zero remainder of the counter modulo interstitialType marks a turn on which an ad is
     * tried.
     */
    public static final int NO_VALUE = 0;

    /**
     * Gates a navigation behind an interstitial on every interstitialType-th call. The counter is a
     * shared static, so every screen that uses it advances the same cadence. With interstitialType 3
     * and adCounter starting at 0, calls 1, 4 and 7 try to show an ad, and the others start the
     * intent at once.
     */
    public void showAdThenStart(final Intent intent) {
        // The modulo throws ArithmeticException if interstitialType is 0, so the config must keep it at
        // 1 or more.
        if (AdConfig.adCounter % AdConfig.interstitialType == NO_VALUE) {
            // The counter advances before the providers are tried, so this turn is spent even if
            // none is ready.
            AdConfig.adCounter++;
            // The order is MoPub, then AdMost, then AdMob. Each dismiss callback starts the
            // intent, so navigation waits for the ad to close.
            if (InterstitialManager.getInstance().isAdReady()) {
                InterstitialManager.getInstance().showAd(new InterstitialManager.DismissCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(intent);
                    }
                });
            } else if (AdMostInterstitialManager.getInstance().isLoaded()) {
                AdMostInterstitialManager.getInstance().showInterstitial(new AdMostInterstitialManager.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        startActivity(intent);
                    }
                }, this);
            } else if (AdMobInterstitialManager.getInstance().isLoaded()) {
                AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                    @Override
                    public void onDismiss() {
                        startActivity(intent);
                    }
                }, this);
            } else {
                // No provider is ready, so the intent starts immediately.
                startActivity(intent);
            }
        }
        else {
            // Off-turn calls also advance the shared counter before navigating.
            AdConfig.adCounter++;
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        // Back opens MenuActivity without finishing, so this screen remains underneath it.
        startActivity(new Intent(HomeActivity3.this,MenuActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jbjcq);


        final CardView mqBanner = findViewById(R.id.mqbanner);
        ImageView mainIv = findViewById(R.id.ivmain);
        final CardView btmCard = findViewById(R.id.btmcard);
        final ImageView btmIv = findViewById(R.id.btmbanner);
        // These fill the main card and the bottom card with random promos. The main card is hidden
        // once a native takes its place, and the bottom card is hidden when a banner is
        // configured.
        AdHelper.showRandomBanner(this, mainIv, mqBanner, false);
        AdHelper.showRandomIcon(HomeActivity3.this, btmIv, btmCard,  false);

        bannerContainer = findViewById(R.id.banner_container);
        final LinearLayout nativeContainer = findViewById(R.id.native_container);
        final LinearLayout nativeContainer2 = findViewById(R.id.native_container2);

        // Native slot: MoPub wins when its unit id is set, and AdMost is used only otherwise. A
        // null id and an empty id both count as unset.
        if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {
            MoPubNative moPubNative = new MoPubNative(HomeActivity3.this, AdConfig.moPubNativeUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(final NativeAd nativeAd) {
                    // The promo card is hidden only after a MoPub native actually arrives. It
                    // stays up while the ad loads and after a failure.
                    mqBanner.setVisibility(View.GONE);
                    nativeContainer2.setVisibility(View.VISIBLE);

                    NativeAd.MoPubNativeEventListener moPubNativeEventListener = new NativeAd.MoPubNativeEventListener() {
                        @Override
                        public void onImpression(View view) {

                        }

                        @Override
                        public void onClick(View view) {

                        }
                    };
                    // The binder's layout 0 leaves the look to whichever registered renderer
                    // matches the ad's source.
                    View mNativeAdView = new AdapterHelper(HomeActivity3.this, 0, 2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                    nativeAd.setMoPubNativeEventListener(moPubNativeEventListener);
                    nativeContainer2.addView(mNativeAdView);

                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    Log.d("Mopub_Native_Error", "NativeFail" + nativeErrorCode);
                    // A MoPub failure falls back to an AdMob native in native_container.
                    // nativeContainer2 stays empty.
                    loadNativeAd((ViewGroup) findViewById(R.id.native_container));
                }


            });
            ViewBinder viewBinder;
            // The FacebookAdRenderer uses lyzfl and the static renderer uses yrpeq. Both bind the
            // same native_ view ids.
            FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                    new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl).
                            titleId(R.id.native_title).
                            textId(R.id.native_text).
                            mediaViewId(R.id.native_media_view).
                            adIconViewId(R.id.native_icon).
                            callToActionId(R.id.native_cta).
                            adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout).build());
            viewBinder = new ViewBinder.Builder(R.layout.yrpeq).titleId(R.id.native_title).textId(R.id.native_text).
                    mainImageId(R.id.native_main_image).
                    iconImageId(R.id.native_icon_image).
                    callToActionId(R.id.native_cta).
                    privacyInformationIconImageId(R.id.native_privacy_information_icon_image).
                    sponsoredTextId(R.id.native_sponsored_text_view).
                    build();
            MoPubStaticNativeAdRenderer mopubRender = new MoPubStaticNativeAdRenderer(viewBinder);
            // Both renderers are registered before makeRequest, so they are in place when the load
            // callback builds the view.
            moPubNative.registerAdRenderer(facebookAdRenderer);
            moPubNative.registerAdRenderer(mopubRender);
            moPubNative.makeRequest();

        } else if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {
            // On this branch the promo card is hidden at once, before it is known whether a native
            // will show.
            mqBanner.setVisibility(View.GONE);
            try {
                // A cached AdMost native is moved here and the next one is requested. With none
                // cached, AdHelper is asked to load one while an AdMob native fills the container.
                if (AdHelper.nativeAdView != null) {
                    nativeContainer.setVisibility(View.VISIBLE);
                    nativeContainer.removeAllViews();
                    // The shared view may still sit in another screen's container. A view cannot
                    // have two parents, so the old parent is emptied first.
                    if (AdHelper.nativeAdView.getParent() != null && AdHelper.nativeAdView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) AdHelper.nativeAdView.getParent()).removeAllViews();
                    }
                    nativeContainer.addView(AdHelper.nativeAdView);
                    // The next AdMost native is requested after this one is shown, so a later
                    // screen has one to take.
                    AdHelper.loadNativeAd(HomeActivity3.this);
                } else {
                    AdHelper.loadNativeAd(HomeActivity3.this);
                    loadNativeAd((ViewGroup) findViewById(R.id.native_container));
                }
            } catch (Exception e) {
                // Log.d rejects a null message with a NullPointerException, and getMessage can
                // return null, so a message-less exception is logged as "null".
                Log.d("AdmostnativeError1", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

        // Banner slot: MoPub wins when its id is set, and AdMost is used only otherwise. The
        // bottom promo card is hidden in both cases.
        if (AdConfig.moPubBannerUnitId != null && !AdConfig.moPubBannerUnitId.isEmpty()) {
            btmCard.setVisibility(View.GONE);
            moPubView = new MoPubView(HomeActivity3.this);
            moPubView.setAdUnitId(AdConfig.moPubBannerUnitId);
            // The view is placed in bannerContainer before loading, so the ad has somewhere to
            // render.
            bannerContainer.addView(moPubView);
            moPubView.loadAd();

            // The load completes asynchronously, so this listener, set after loadAd, still gets
            // the failure.
            moPubView.setBannerAdListener(new MoPubBannerFailureListener(HomeActivity3.this));

        } else if (AdConfig.adMostBannerZone != null && !AdConfig.adMostBannerZone.isEmpty()) {
            btmCard.setVisibility(View.GONE);

            // show Admost banner ad

            bannerContainer.removeAllViews();

            // Any earlier AdMost view is destroyed before a new one replaces it.
            if (adMostView != null) {
                adMostView.destroy();
            }
            // The AdMost view is not added to bannerContainer here. The container is handed to its
            // listener instead.
            adMostView = new AdMostView(HomeActivity3.this, AdConfig.adMostBannerZone, new AdMostViewFailureListener(HomeActivity3.this,bannerContainer), null);
            adMostView.load();

        }

        // The dialog closes after a fixed 2000 ms, whether or not any ad has loaded by then.
        AdHelper.showLoadingDialog(HomeActivity3.this);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdHelper.hideLoadingDialog();
                // Its one task done, the timer is cancelled so its thread ends.
                timer.cancel();
            }

        }, 2000);




        LinearLayout introLayout = (LinearLayout) findViewById(R.id.intro);
        introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item builds its intent from the application context and passes its own
                // position extra: 1, 2 or 3.
                Intent intent = new Intent(HomeActivity3.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 1);
                showAdThenStart(intent);
            }
        });
        LinearLayout termLayout = (LinearLayout) findViewById(R.id.term);
        termLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity3.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 2);
                showAdThenStart(intent);
            }
        });
        LinearLayout my11Layout = (LinearLayout) findViewById(R.id.my11);
        my11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity3.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 3);
                showAdThenStart(intent);
            }
        });

        final LinearLayout gamepLayout = (LinearLayout) findViewById(R.id.gameplay);
        final LinearLayout cashLayout = (LinearLayout) findViewById(R.id.cashwin);
        final LinearLayout winLayout = (LinearLayout) findViewById(R.id.winplay);
        final LinearLayout gamenewLayout = (LinearLayout) findViewById(R.id.gamenew);
        final LinearLayout gamelatestLayout = (LinearLayout) findViewById(R.id.gamelatest);
        final LinearLayout moneyLayout = (LinearLayout) findViewById(R.id.moneyget);

        // All six game items are shown together when a qureka link is set and hidden together
        // otherwise.
        if (AdConfig.qurekaLink != null && !AdConfig.qurekaLink.isEmpty()) {
            gamepLayout.setVisibility(View.VISIBLE);
            cashLayout.setVisibility(View.VISIBLE);
            winLayout.setVisibility(View.VISIBLE);
            gamenewLayout.setVisibility(View.VISIBLE);
            gamelatestLayout.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.VISIBLE);
        } else {
            gamepLayout.setVisibility(View.GONE);
            cashLayout.setVisibility(View.GONE);
            winLayout.setVisibility(View.GONE);
            gamenewLayout.setVisibility(View.GONE);
            gamelatestLayout.setVisibility(View.GONE);
            moneyLayout.setVisibility(View.GONE);
        }

        gamepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each game item opens the same link through AdHelper.
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });
        cashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });
        winLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });
        gamenewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });
        gamelatestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });
        moneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(HomeActivity3.this);
            }
        });


    }

    /**
     * Requests one AdMob native for the given container and renders it: inflate eatuf, register
     * the assets, fill or hide each one, then bind. In this class it runs only as a fallback,
     * after a MoPub native fails or while no AdMost native is cached.
     */
    public final void loadNativeAd(final ViewGroup container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.adMobNativeUnitId);
        AdLoader.Builder adLoader = builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        container.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = LayoutInflater.from(HomeActivity3.this);
                        View view = inflater.inflate(R.layout.eatuf, null);
                        // Clearing first lets this native replace whatever the container held.
                        container.removeAllViews();
                        container.addView(view);
                        NativeAdView adView = (NativeAdView) view.findViewById(R.id.uadview);
                        // Set other ad assets.
                        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                        adView.setStoreView(adView.findViewById(R.id.ad_store));
                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                        ((TextView) adView.getHeadlineView())
                                .setText(nativeAd.getHeadline());
                        adView.getMediaView()
                                .setMediaContent(nativeAd.getMediaContent());
                        // A missing body, call to action, rating or advertiser becomes INVISIBLE
                        // and keeps its space. A missing icon becomes GONE.
                        if (nativeAd.getBody() == null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getBodyView())
                                    .setText(nativeAd.getBody());
                        }

                        if (nativeAd.getCallToAction() == null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getCallToActionView())
                                    .setText(nativeAd.getCallToAction());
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
                            ((RatingBar) adView.getStarRatingView()).setRating(
                                    nativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (nativeAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }

                        // The ad is bound last, once every asset view is registered and filled.
                        adView.setNativeAd(nativeAd);
                    }

                });
        // Set an AdListener.
        adLoader.withAdListener(new AdListener() {
            // A failed load changes nothing, so the container keeps whatever it showed before.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {


            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Both are null-checked, because each view is created only when its id is set.
        if (moPubView != null) moPubView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
