// Stand-in for the MoPub SDK's MoPub entry point: initializeSdk always finishes, reported later on
// the main looper. failLoads is a test switch: while it is true, every MoPub load fails.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

    public static boolean failLoads = false;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
