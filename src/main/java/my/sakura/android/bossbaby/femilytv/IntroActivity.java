/*
 * Builds an intro screen with three tiles, each opening DetailActivity at its own position. Every
 * tile tap goes through showInterstitialThen, which may put an interstitial ad in front of the
 * navigation. AdConfig.adCounter is static, so its count carries over between instances of this
 * screen and any other code that changes it. When an ad is shown, DetailActivity starts only from
 * the dismiss callback; otherwise it starts at once.
 */
package my.sakura.android.bossbaby.femilytv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdConfig;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.InterstitialManager;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class IntroActivity extends Activity {

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back handling that finishes this activity does not
        // run; MenuActivity is started on top instead.
        startActivity(new Intent(this, MenuActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        LinearLayout intro1 = findViewById(R.id.intro1);
        intro1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(IntroActivity.this.getApplicationContext(), DetailActivity.class);
                // The position extra picks the DetailActivity page: 4, 5 and 6 on this screen.
                intent.putExtra("position", 4);
                showInterstitialThen(intent);
            }
        });

        LinearLayout intro2 = findViewById(R.id.intro2);
        intro2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(IntroActivity.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 5);
                showInterstitialThen(intent);
            }
        });

        LinearLayout intro3 = findViewById(R.id.intro3);
        intro3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(IntroActivity.this.getApplicationContext(), DetailActivity.class);
                intent.putExtra("position", 6);
                showInterstitialThen(intent);
            }
        });
    }

    /**
     * Shows an interstitial on every interstitialType-th call, then starts the intent when it is
     * dismissed; other calls start it at once.
     */
    public void showInterstitialThen(final Intent intent) {
        // Only counter values that are multiples of interstitialType try an ad. With
        // interstitialType 3 and adCounter starting at 0, taps see 0, 1, 2, 3, so the first and
        // fourth taps try an ad. interstitialType must be nonzero, or the modulo throws
        // ArithmeticException.
        if (AdConfig.adCounter % AdConfig.interstitialType == 0) {
            // The counter advances before any ad is checked, so a turn with no ready ad is still
            // used up.
            AdConfig.adCounter++;
            // The managers are tried in a fixed order: InterstitialManager, then AdMost, then
            // AdMob; only the first one that reports a ready ad is shown.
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
}
