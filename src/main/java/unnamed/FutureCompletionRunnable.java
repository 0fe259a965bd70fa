/*
 * Copies the outcome of source into future, but only while future still holds this runnable as its
 * value. The owner is completed only if casValue succeeds.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionRunnable implements Runnable {

    public final ValueFuture future;

    public final ListenableFuture source;

    public FutureCompletionRunnable(ValueFuture future, ListenableFuture source) {
        this.future = future;
        this.source = source;
    }

    @Override
    public final void run() {
        if (this.future.value == this) {
            Object value = BaseFuture.getFutureValue(this.source);
            ValueFuture owner = this.future;
            if (BaseFuture.ATOMIC_HELPER.casValue(owner, this, value)) {
                BaseFuture.complete(owner);
            }

        }
    }
}
