package my.sakura.android.bossbaby.femilytv;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Sends process lifecycle events to AppOpenManager. Only ON_START reaches it, and onStart is the
 * only handler.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // AppOpenManager has no ON_ANY handler, so the on-any pass has nothing to call.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // skip the call if onStart was already dispatched for this event
                Integer mask = logger.mCalledMethods.get("onStart");
                int calledMask = mask != null ? mask : 0;
                // Bit 1 marks onStart as called in this dispatch. The bit is set before the check,
                // so a second delivery of the same event is dropped.
                boolean wasCalled = (calledMask & 1) != 0;
                logger.mCalledMethods.put("onStart", calledMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
