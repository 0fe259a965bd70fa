/*
 * Groups a listener, an executor and a callback that is held only weakly.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ExecutorWeakRef {
    public final NetworkStateListener handler;
    public final WeakReference callbackRef;
    public final Executor executor;

    public ExecutorWeakRef(NetworkStateListener handler, SingleRefHolder callback, Executor executor) {
        this.handler = handler;
        // The weak reference lets the callback be collected while this object lives, after which
        // callbackRef.get() returns null.
        this.callbackRef = new WeakReference(callback);
        this.executor = executor;
    }
}
