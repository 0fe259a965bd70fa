/*
 * Reports a future as cancelled when its stored value is an Outcome.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends BaseFuture implements CancellableFuture {
    @Override
    public final boolean isCancelled() {
        return (this.value instanceof Outcome);
    }
}
