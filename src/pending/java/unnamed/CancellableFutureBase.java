package unnamed;

public abstract class CancellableFutureBase extends FutureBase implements CancellableFuture {
    @Override
    public final boolean isCancelled() {
        if (value instanceof Outcome) {
            return true;
        }
        return false;
    }
}
