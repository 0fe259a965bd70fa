/*
 * Forwards results to a Callback held in a shared AtomicReference, so whoever holds that reference
 * can set or clear the target while calls arrive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingCallback extends Callback {
    public final AtomicReference delegate;

    public ForwardingCallback(AtomicReference atomicReference) {
        this.delegate = atomicReference;
    }

    @Override // unnamed.Callback
    public final void onResult(Object obj) {
        Callback callback = (Callback) this.delegate.get();
        if (callback != null) {
            callback.onResult(obj);
        } else {
            // An empty reference means there is no target yet or it has already finished; the
            // result is dropped after logging.
            CoroutineErrors.logError("Operation cannot be started before fragment is in created state");
        }
    }

    @Override // unnamed.Callback
    public final void onFinished() {
        // getAndSet clears the reference atomically, so repeated or concurrent onFinished calls
        // reach the delegate at most once.
        Callback callback = (Callback) this.delegate.getAndSet(null);
        if (callback != null) {
            callback.onFinished();
        }
    }
}
