/*
 * Reports a future as cancelled exactly when its stored value is an Outcome instance.
 */
package unnamed;

public abstract class CancellableFutureBase extends BaseFuture implements CancellableFuture {
    @Override
    public final boolean isCancelled() {
        if (value instanceof Outcome) {
            return true;
        }
        return false;
    }
}
