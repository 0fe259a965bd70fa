/*
 * Exposes an activity's back-gesture dispatcher and lets the app attach its own ActivityDelegate
 * callback to it. registerBackCallback wraps the delegate in an adapter, registers that adapter,
 * and returns it. The caller must keep the returned object and later pass it to
 * unregisterBackCallback. VersionCompat turns the untyped arguments back into platform types.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, ActivityDelegate callback) {
        Objects.requireNonNull(callback);
        BackInvokedCallbackAdapter backCompatWrapper = new BackInvokedCallbackAdapter(0, callback);
        // Registered at priority 1000000; the dispatcher gives higher priorities the back event
        // first.
        VersionCompat.toBackDispatcher(dispatcher).registerOnBackInvokedCallback(1000000, backCompatWrapper);
        // Return the wrapper, not the delegate, because only the wrapper is known to the
        // dispatcher.
        return backCompatWrapper;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback nativeCallback = VersionCompat.toBackCallback(callback);
        VersionCompat.toBackDispatcher(dispatcher).unregisterOnBackInvokedCallback(nativeCallback);
    }
}
