/*
 * Application start-up: installs multidex support, runs q1's setup, starts Google Mobile Ads
 * initialization, and creates an AppOpenManager bound to this application.
 */
package my.sakura.android.bossbaby.femilytv;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import g.g.q1;

public class FemilyTvApplication extends MultiDexApplication {
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        q1.B( this ).a();
        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        } );
        new AppOpenManager( this );
    }
}
