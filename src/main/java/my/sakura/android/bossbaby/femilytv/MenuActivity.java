/*
 * Builds the menu screen: it fills a header and a footer promo image, loads an AdMob adaptive
 * banner and a native ad when their unit ids in AdConfig are set, and shows a loading dialog for
 * two seconds. Three menu rows open IntroActivity, HomeActivity3 and MainMenuActivity. Each of
 * these passes through the same interstitial gate, driven by the static AdConfig.adCounter, which
 * tries three interstitial managers in a fixed order and starts the target only after a shown ad
 * is dismissed. Six more rows appear only when AdConfig.qurekaLink is set, and onDestroy releases
 * the ad views.
 */
package my.sakura.android.bossbaby.femilytv;

import admost.sdk.AdMostView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.BannerFallbackListenerAlt;
import app.ads.InterstitialManager;
import app.ads.MenuNativeAdRenderer;
import app.ads.MenuNativeLoadListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class MenuActivity extends Activity {

    /**
     * Either ad view may be null at teardown, so onDestroy checks each one before destroying it;
     * bannerAd is created only when a banner unit id is set.
     */
    public AdMostView adMostView;
    public AdView bannerAd;
    /**
     * nativeContainer is the same view the native renderer draws into, since both are looked up by
     * R.id.native_container.
     */
    public LinearLayout bannerContainer, nativeContainer, nativeContainer2;
    public CardView bottomCard;

    /**
     * Back opens MainAdActivity without finishing this screen here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MenuActivity.this, MainAdActivity.class));
    }

    /**
     * All setup happens here in one pass; the banner and native loads run asynchronously, so their
     * listeners can fire after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpztp);

        CardView mqBanner = findViewById(R.id.mqbanner);
        ImageView ivmain = findViewById(R.id.ivmain);
        bottomCard = findViewById(R.id.btmcard);
        ImageView btmBanner = findViewById(R.id.btmbanner);

        // AdHelper fills the header image inside mqBanner and the footer image inside bottomCard;
        // mqBanner is hidden again further down when a native unit id is set.
        AdHelper.showRandomBanner(MenuActivity.this, ivmain, mqBanner, false);
        AdHelper.showRandomIcon(MenuActivity.this, btmBanner, bottomCard, false);
        bannerContainer = findViewById(R.id.banner_container);
        nativeContainer = findViewById(R.id.native_container);
        nativeContainer2 = findViewById(R.id.native_container2);
        // A null or empty unit id skips the banner entirely and leaves bannerContainer empty.
        if (AdConfig.adMobBannerUnitId != null && !AdConfig.adMobBannerUnitId.isEmpty()) {
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(AdConfig.adMobBannerUnitId);
            bannerContainer.addView(bannerAd);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            Display display = MenuActivity.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The adaptive size expects a width in dp, so pixels are divided by density and then
            // truncated; for example, 1080 px at density 2.625 gives 411.43, which the cast turns
            // into 411.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);

            // The anchored adaptive size chooses a banner height that suits this width in the
            // current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MenuActivity.this, adWidth);
            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequest1);
            // BannerFallbackListenerAlt is given this activity and receives the banner's ad
            // events.
            bannerAd.setAdListener(new BannerFallbackListenerAlt(MenuActivity.this));
        }
        if (AdConfig.adMobNativeUnitId != null && !AdConfig.adMobNativeUnitId.isEmpty()) {
            // The header promo card is hidden as soon as a native unit id exists, before the
            // native ad loads and whether or not it ever does.
            mqBanner.setVisibility(View.GONE);
            ViewGroup container = findViewById(R.id.native_container);
            // MenuNativeAdRenderer receives each loaded native ad along with the container to draw
            // it in, and MenuNativeLoadListener gets the load outcome; the options builder adds no
            // settings.
            AdLoader adLoader = new AdLoader.Builder(MenuActivity.this, AdConfig.adMobNativeUnitId)
                    .forNativeAd(new MenuNativeAdRenderer(MenuActivity.this, container))
                    .withAdListener(new MenuNativeLoadListener(MenuActivity.this))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }

        // The dialog is shown here on the main thread and hidden two seconds later from the
        // Timer's own background thread rather than the UI thread.
        AdHelper.showLoadingDialog(MenuActivity.this);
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

        LinearLayout intro = findViewById(R.id.intro);
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, IntroActivity.class);
                // An interstitial is offered on every interstitialType-th navigation.
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    // The counter advances before any ad is tried, so each click moves it exactly
                    // once even when no ad is ready; with interstitialType 3, clicks made at
                    // counts 0, 3 and 6 try an ad and the others navigate at once.
                    AdConfig.adCounter++;
                    // The managers are tried in a fixed order: AdMob, then InterstitialManager,
                    // then AdMost. The first one that is ready shows its ad, and the intent starts
                    // only from that manager's dismiss callback, so navigation waits until the ad
                    // closes.
                    if (AdMobInterstitialManager.getInstance().isLoaded()) {
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, MenuActivity.this);
                    } else if (InterstitialManager.getInstance().isAdReady()) {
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
                        }, MenuActivity.this);
                    } else {
                        // If no manager has an ad ready, the gate slot is still used up, because
                        // the counter was already advanced above.
                        startActivity(intent);
                    }
                } else {
                    AdConfig.adCounter++;
                    startActivity(intent);
                }
            }
        });

        LinearLayout contest = findViewById(R.id.contest);
        contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same gate as the intro row, and it shares the static counter, so
                // clicks on any of the three rows count toward one common interval.
                Intent intent = new Intent(MenuActivity.this, HomeActivity3.class);
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    AdConfig.adCounter++;
                    if (AdMobInterstitialManager.getInstance().isLoaded()) {
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, MenuActivity.this);
                    } else if (InterstitialManager.getInstance().isAdReady()) {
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
                        }, MenuActivity.this);
                    } else {
                        startActivity(intent);
                    }
                } else {
                    AdConfig.adCounter++;
                    startActivity(intent);
                }
            }
        });

        LinearLayout allabout = findViewById(R.id.allabout);
        allabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the third copy of the gate; it leads to MainMenuActivity.
                Intent intent = new Intent(MenuActivity.this, MainMenuActivity.class);
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    AdConfig.adCounter++;
                    if (AdMobInterstitialManager.getInstance().isLoaded()) {
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, MenuActivity.this);
                    } else if (InterstitialManager.getInstance().isAdReady()) {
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
                        }, MenuActivity.this);
                    } else {

                        startActivity(intent);
                    }
                } else {
                    AdConfig.adCounter++;
                    startActivity(intent);
                }
            }

        });

        LinearLayout gameplay = findViewById(R.id.gameplay);
        LinearLayout cashwin = findViewById(R.id.cashwin);
        LinearLayout winplay = findViewById(R.id.winplay);
        LinearLayout gamenew = findViewById(R.id.gamenew);
        LinearLayout gamelatest = findViewById(R.id.gamelatest);
        LinearLayout moneyget = findViewById(R.id.moneyget);

        // Any non-empty qurekaLink value shows all six rows; every row opens the same link
        // through AdHelper.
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

        // Listeners are attached even to rows set to GONE; gone views receive no touches, so these
        // only act when qurekaLink was set.
        gameplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
        cashwin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
        winplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
        gamenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
        gamelatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
        moneyget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openQurekaLink(MenuActivity.this);
            }
        });
    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Each view is released before super.onDestroy; a null field means that view was never
        // created on this screen.
        if (bannerAd != null) bannerAd.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
