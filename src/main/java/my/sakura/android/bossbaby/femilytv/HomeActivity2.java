/*
 * Second home screen. It shows a random promo icon in the bottom card and, when a unit id is set,
 * loads an AdMob adaptive banner as wide as the screen. The start button leads to MainAdActivity
 * through the shared static click counter. On every interstitialType-th click, the first ready
 * interstitial among MoPub, AdMost and AdMob is shown before the activity starts. Banner views are
 * destroyed with the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.BannerFallbackListenerB;
import app.ads.InterstitialManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class HomeActivity2 extends Activity {

    public CardView bottomCard;
    public LinearLayout bannerContainer;
    public AdMostView adMostView;
    public AdView bannerAd;

    /**
     * Back opens HomeActivity without finishing this screen here.
     */
    @Override
    public void onBackPressed() {
        // Without finish, this screen stays beneath the HomeActivity it starts.
        startActivity(new Intent(HomeActivity2.this, HomeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home2);

        bottomCard = findViewById(R.id.btmcard);
        ImageView btmbanner = findViewById(R.id.btmbanner);
        AdHelper.showRandomIcon(HomeActivity2.this, btmbanner, bottomCard, false);
        bannerContainer = findViewById(R.id.banner_container);
        // A failed AdMob banner falls back to AdMost, then MoPub, through BannerFallbackListenerB.
        if (AdConfig.adMobBannerUnitId != null && !AdConfig.adMobBannerUnitId.isEmpty()) {
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(AdConfig.adMobBannerUnitId);
            // The view is placed in the container first. AdMob needs both the unit id and the size
            // set before loadAd.
            bannerContainer.addView(bannerAd);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            Display display = HomeActivity2.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Width in dp is pixels divided by density. For example, 1080 px at density 2.75 gives
            // 392.7, which the int cast truncates to 392.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);

            // The anchored adaptive size chooses a banner height suited to that width in the
            // current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HomeActivity2.this, adWidth);
            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequest1);
            // loadAd runs asynchronously, so a listener attached right after it still receives the
            // load result.
            bannerAd.setAdListener(new BannerFallbackListenerB(HomeActivity2.this));
        }

        LinearLayout start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity2.this, MainAdActivity.class);
                // Same counter and provider order as HomeActivity's start.
                if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
                    // The counter advances before any ad check, so a turn is used up even when no
                    // ad is ready. With interstitialType 2 and the counter at 0, clicks 1, 3 and 5
                    // try an ad.
                    AdConfig.adCounter++;
                    // Providers are tried in order and only the first ready one shows. The intent
                    // starts from its dismiss callback, so the ad closes before the screen
                    // changes.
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
                        }, HomeActivity2.this);
                    } else if (AdMobInterstitialManager.getInstance().isLoaded()) {
                        AdMobInterstitialManager.getInstance().showAd(new AdMobInterstitialManager.DismissCallbackAlt() {
                            @Override
                            public void onDismiss() {
                                startActivity(intent);
                            }
                        }, HomeActivity2.this);
                    } else {
                        // No ad is ready, so the user moves on at once.
                        startActivity(intent);
                    }
                } else {
                    // Off-turn clicks still advance the shared counter, which shifts the cadence
                    // for every screen that reads it.
                    AdConfig.adCounter++;
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
