/*
 * Wraps an already known result as a ListenableFuture that is done from the start, so code that
 * expects a future can take a plain value. It cannot be cancelled, and get never blocks.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is already done with its value; listeners run at once on their executor.
 */
public final class OptionalValue implements com.google.common.util.concurrent.ListenableFuture {
    /** The done future holding null. */
    public static final OptionalValue EMPTY = new OptionalValue(null);

    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // A null listener fails with a NullPointerException before the executor sees it.
        listener.getClass();
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // The timeout is ignored because the value is already there; only a null unit is rejected.
        unit.getClass();
        return value;
    }

    @Override
    public String toString() {
        // For a value of 5 this gives the default Object text followed by [status=SUCCESS,
        // result=[5]].
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
