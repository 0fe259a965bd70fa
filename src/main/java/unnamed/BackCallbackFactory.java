/*
 * Builds a platform back-gesture callback from four handlers after null-checking each one.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(OneArgFunction onStarted, OneArgFunction onProgressed, ZeroArgAction onInvoked, ZeroArgAction onCancelled) {
        // Calling getClass on each argument throws NullPointerException right away, so a null
        // handler fails here rather than when a gesture arrives.
        onStarted.getClass();
        onProgressed.getClass();
        onInvoked.getClass();
        onCancelled.getClass();
        return new BackCallbackImpl(onStarted, onProgressed, onInvoked, onCancelled);
    }
}
