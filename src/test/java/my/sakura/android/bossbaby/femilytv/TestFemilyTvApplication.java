package my.sakura.android.bossbaby.femilytv;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;

/**
 * Robolectric's stand-in for the application: on a device Android creates the manifest's
 * ProcessLifecycleOwnerInitializer before the application starts; here this does the host's part.
 */
public class TestFemilyTvApplication extends FemilyTvApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        super.onCreate();
    }
}
