/*
 * Main menu screen. First it fills the house banner and icon slots. It then chooses one native ad
 * source: MoPub if its unit id is set, falling back to AdMob on failure, or else AdMost, reusing
 * the shared AdHelper.nativeAdView when present. It also chooses one banner source, MoPub before
 * AdMost. Three help entries open DetailActivity at positions 7, 8 and 9 through
 * showInterstitialThen, and six game entries open AdHelper.openQurekaLink. The ad ids and the
 * click counter are static fields in AdConfig, so every screen that reads them sees the same
 * state.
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostBannerListener;
import app.ads.AdMostInterstitialManager;
import app.ads.InterstitialManager;
import app.ads.MoPubBannerRetryListener;

import java.util.Timer;
import java.util.TimerTask;

import my.sakura.android.babysisterinyellowwalthree.R;

/**
 * Suppresses, for the whole class, lint's check that int arguments belong to the expected constant
 * set.
 */
@SuppressLint("WrongConstant")
public class MainMenuActivity extends Activity {
    public AdMostView adMostView;
    public MoPubView moPubView;
    public LinearLayout bannerContainer;
    public static final int defaultIndex = 0;

    //Handle Back Press
    @Override
    public void onBackPressed() {
        // Starts MenuActivity without calling finish, so this screen stays beneath it.
        startActivity(new Intent(this, MenuActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gtmbg);

        CardView mqBannerCard = findViewById(R.id.mqbanner);
        ImageView mqBanner = findViewById(R.id.ivmain);
        CardView btmCard = findViewById(R.id.btmcard);
        ImageView bottombnner = findViewById(R.id.btmbanner);
        AdHelper.showRandomBanner(this, mqBanner, mqBannerCard, false);
        AdHelper.showRandomIcon(this, bottombnner, btmCard, false);

        bannerContainer = findViewById(R.id.banner_container);
        LinearLayout nativeContainer = findViewById(R.id.native_container);
        LinearLayout nativeContainer2 = findViewById(R.id.native_container2);

        // Native Ads
        if (AdConfig.moPubNativeUnitId != null && !AdConfig.moPubNativeUnitId.isEmpty()) {
            MoPubNative moPubNative1 = new MoPubNative(this, AdConfig.moPubNativeUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(final NativeAd nativeAd) {
                    // On success the top card gives way to the MoPub ad, which goes into
                    // nativeContainer2, not nativeContainer.
                    mqBannerCard.setVisibility(View.GONE);
                    nativeContainer2.setVisibility(View.VISIBLE);
                    // Both callbacks are empty, so clicks and impressions trigger nothing extra in
                    // this screen.
                    NativeAd.MoPubNativeEventListener moPubNativeEventListener = new NativeAd.MoPubNativeEventListener() {
                        public void onClick(View view) {
                        }

                        public void onImpression(View view) {
                        }
                    };
                    View adViewMain = new AdapterHelper(MainMenuActivity.this, 0, 2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                    nativeAd.setMoPubNativeEventListener(moPubNativeEventListener);

                    // Placed it on View
                    if (nativeContainer2 != null) {
                        nativeContainer2.addView(adViewMain);
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode errorMsg) {
                    Log.d("Mopub_Native_Error", "NativeFail" + errorMsg);
                    // On failure the AdMob loader fills native_container instead; mqBannerCard
                    // stays visible on this path because it is hidden only in onNativeLoad.
                    loadNativeAd(findViewById(R.id.native_container));
                }
            });


            // Two renderers are registered, each binding its kind of native ad to its own layout,
            // lyzfl or yrpeq, through the view ids listed.
            FacebookAdRenderer adRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.lyzfl)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mediaViewId(R.id.native_media_view)
                    .adIconViewId(R.id.native_icon)
                    .callToActionId(R.id.native_cta)
                    .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                    .build());
            MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.yrpeq)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mainImageId(R.id.native_main_image)
                    .iconImageId(R.id.native_icon_image)
                    .callToActionId(R.id.native_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .sponsoredTextId(R.id.native_sponsored_text_view)
                    .build());
            moPubNative1.registerAdRenderer(adRenderer);
            moPubNative1.registerAdRenderer(moPubRenderer);
            // The request is made only after both renderers are registered, so either kind of
            // loaded ad can be drawn.
            moPubNative1.makeRequest();
        } else if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty()) {

            // Unlike the MoPub path, the card is hidden here before any ad has loaded.
            mqBannerCard.setVisibility(View.GONE);
            try {
                // AdHelper.nativeAdView is a static view shared across screens; when it exists it
                // is shown at once and AdHelper.loadNativeAd is called again.
                if (AdHelper.nativeAdView != null) {

                    nativeContainer.setVisibility(View.VISIBLE);
                    nativeContainer.removeAllViews();
                    // A view can have only one parent, so if the cached view still sits in another
                    // container, that container is emptied first; otherwise addView would throw
                    // IllegalStateException.
                    if (AdHelper.nativeAdView.getParent() != null && (AdHelper.nativeAdView.getParent() instanceof ViewGroup))
                        ((ViewGroup) AdHelper.nativeAdView.getParent()).removeAllViews();
                    nativeContainer.addView(AdHelper.nativeAdView);
                    AdHelper.loadNativeAd(this);
                } else {
                    // With no cached view, AdHelper starts a load and this screen also requests an
                    // AdMob native ad of its own for native_container.
                    AdHelper.loadNativeAd(this);
                    loadNativeAd(findViewById(R.id.native_container));
                }

            } catch (Exception e) {
                // getMessage() can be null, and Log.d rejects a null message, so it goes through
                // String.valueOf.
                Log.d("AdmostnativeError1", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

        // MoPub again wins over AdMost; in both branches the bottom icon card is hidden.
        if (AdConfig.moPubBannerUnitId != null && !AdConfig.moPubBannerUnitId.isEmpty()) {
            btmCard.setVisibility(View.GONE);
            moPubView = new MoPubView(this);
            moPubView.setAdUnitId(AdConfig.moPubBannerUnitId);
            bannerContainer.addView(moPubView);
            moPubView.loadAd();
            moPubView.setBannerAdListener(new MoPubBannerRetryListener(this));
        } else if (AdConfig.adMostBannerZone != null && !AdConfig.adMostBannerZone.isEmpty()) {
            btmCard.setVisibility(View.GONE);
            // The container is emptied, and any AdMostView already held in the field is destroyed
            // before being replaced, so it stops loading.
            bannerContainer.removeAllViews();
            if (this.adMostView != null) {
                this.adMostView.destroy();
            }

            // The new AdMostView is not added to the layout here; bannerContainer is handed to
            // AdMostBannerListener instead.
            this.adMostView = new AdMostView(this, AdConfig.adMostBannerZone, new AdMostBannerListener(this, bannerContainer), null);
            adMostView.load();
        }
        // Shown on every create, then hidden after 2000 ms whether or not any ad has loaded by
        // then.
        AdHelper.showLoadingDialog(this);

        // Hide the loading dialog after a short delay
        Timer timer = new Timer();
        // run executes on the Timer's background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdHelper.hideLoadingDialog();
                // Its one task done, the timer is cancelled so its thread ends.
                timer.cancel();
            }
        }, 2000);

        LinearLayout howtoview = findViewById(R.id.howto);
        howtoview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each help entry opens DetailActivity with a fixed position extra (7, 8 or 9).
                // The intent is built with the application context but started from this activity.
                Intent intent = new Intent(MainMenuActivity.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 7);
                showInterstitialThen(intent);
            }
        });

        LinearLayout rulesview = findViewById(R.id.rules);
        rulesview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainMenuActivity.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 8);
                showInterstitialThen(intent);
            }
        });

        LinearLayout withdraw = findViewById(R.id.withdraw);
        withdraw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainMenuActivity.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 9);
                showInterstitialThen(intent);
            }
        });

        LinearLayout gameplay = findViewById(R.id.gameplay);
        LinearLayout cashwinn = findViewById(R.id.cashwin);
        LinearLayout winplay = findViewById(R.id.winplay);
        LinearLayout gamenew = findViewById(R.id.gamenew);
        LinearLayout gamelatest = findViewById(R.id.gamelatest);
        LinearLayout moneyget = findViewById(R.id.moneyget);

        // The six game entries are shown or hidden together and all open the same target through
        // AdHelper.openQurekaLink.
        if (AdConfig.qurekaLink != null && !AdConfig.qurekaLink.isEmpty()) {
            gameplay.setVisibility(View.VISIBLE);
            cashwinn.setVisibility(View.VISIBLE);
            winplay.setVisibility(View.VISIBLE);
            gamenew.setVisibility(View.VISIBLE);
            gamelatest.setVisibility(View.VISIBLE);
            moneyget.setVisibility(View.VISIBLE);
        } else {
            gameplay.setVisibility(View.GONE);
            cashwinn.setVisibility(View.GONE);
            winplay.setVisibility(View.GONE);
            gamenew.setVisibility(View.GONE);
            gamelatest.setVisibility(View.GONE);
            moneyget.setVisibility(View.GONE);
        }

        // Listeners are attached even when the entries are GONE; a gone view receives no clicks.
        gameplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });

        cashwinn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });

        winplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });

        gamenew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });

        gamelatest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });

        moneyget.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.openQurekaLink(MainMenuActivity.this);
            }
        });
    }

    /**
     * Shows an interstitial on every interstitialType-th call, then starts the intent when it
     * is dismissed. With an interval of 3 it fires at counts 0, 3, 6 and so on. The count is
     * static, so it is shared by every screen that uses it. An interval of 0 throws
     * ArithmeticException.
     */
    public void showInterstitialThen(final Intent intent) {
        // The counter is incremented before any ad is shown, so a turn that finds no ad ready is
        // still used up. For example, with interval 3 a click at count 3 and no ready ad moves to
        // 4, and the next ad try comes at 6.
        if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
            AdConfig.adCounter++;
            // The managers are tried in a fixed order: InterstitialManager, then AdMost, then
            // AdMob. Only the first ready one is shown, and the intent then starts from its
            // dismiss callback rather than right away.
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
            } else startActivity(intent);

        } else {
            AdConfig.adCounter++;
            startActivity(intent);
        }
    }

    /**
     * Requests one AdMob native ad with AdConfig.adMobNativeUnitId. On load it inflates eatuf,
     * replaces whatever container held, and makes container visible.
     */
    public final void loadNativeAd(ViewGroup container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.adMobNativeUnitId);
        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                        container.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = LayoutInflater.from(MainMenuActivity.this);
                        // With a null parent, the root's layout_ attributes from the XML are not
                        // applied, and container's default layout params are used when the view is
                        // added.
                        View adView = inflater.inflate(R.layout.eatuf, null);
                        container.removeAllViews();
                        container.addView(adView);

                        // Each asset view is registered with the NativeAdView so the SDK can
                        // attribute clicks on it to the ad.
                        NativeAdView adViewx = (NativeAdView) adView.findViewById(R.id.uadview);
                        adViewx.setMediaView(adViewx.findViewById(R.id.ad_media));
                        adViewx.setHeadlineView(adViewx.findViewById(R.id.ad_headline));
                        adViewx.setBodyView(adViewx.findViewById(R.id.ad_body));
                        adViewx.setCallToActionView(adViewx.findViewById(R.id.ad_call_to_action));
                        adViewx.setIconView(adViewx.findViewById(R.id.ad_app_icon));
                        adViewx.setPriceView(adViewx.findViewById(R.id.ad_price));
                        adViewx.setStarRatingView(adViewx.findViewById(R.id.ad_stars));
                        adViewx.setStoreView(adViewx.findViewById(R.id.ad_store));
                        adViewx.setAdvertiserView(adViewx.findViewById(R.id.ad_advertiser));

                        ((TextView) adViewx.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        adViewx.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

                        // These assets aren't guaranteed to be in every native ad, so they are
                        // checked before trying to display them.
                        if (unifiedNativeAd.getBody() == null) {
                            // Missing body, call to action, rating and advertiser become INVISIBLE
                            // and keep their space, so the layout does not shift; a missing icon
                            // becomes GONE and frees its space.
                            adViewx.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            adViewx.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) adViewx.getBodyView()).setText(unifiedNativeAd.getBody());
                        }

                        if (unifiedNativeAd.getCallToAction() == null) {
                            adViewx.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adViewx.getCallToActionView().setVisibility(View.VISIBLE);
                            ((TextView) adViewx.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                        }

                        if (unifiedNativeAd.getIcon() == null) {
                            adViewx.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adViewx.getIconView()).setImageDrawable(
                                    unifiedNativeAd.getIcon().getDrawable());
                            adViewx.getIconView().setVisibility(View.VISIBLE);
                        }

                        if (unifiedNativeAd.getStarRating() == null) {
                            adViewx.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) adViewx.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                            adViewx.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (unifiedNativeAd.getAdvertiser() == null) {
                            adViewx.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adViewx.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                            adViewx.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        // setNativeAd is called last, after every asset view has been filled,
                        // binding this ad to the view.
                        adViewx.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(
                        new AdListener() {
                            // Load failures are ignored, so container keeps its earlier contents
                            // and visibility.
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                            }
                        })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Each banner view is destroyed only if this screen created it, and before
        // super.onDestroy.
        if (moPubView != null) moPubView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
