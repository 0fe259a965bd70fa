package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The completion handler of a job that settles the future of a ListenableFutureAdapter (kind 5)
 * with the job's end: a cancelled job cancels it, a failed one fails it with the failure's cause.
 * A normal end leaves the future to the value set through it.
 */
public final class FutureCallback implements Function1 {
    public final int kind;
    public final Object target;

    public FutureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object cause) {
        ValueFuture future = ((ListenableFutureAdapter) this.target).future;
        Throwable throwable = (Throwable) cause;
        if (throwable instanceof CancellationException) {
            future.cancel(true);
        } else if (throwable != null) {
            future.setException(throwable.getCause() != null ? throwable.getCause() : throwable);
        }
        return Unit.INSTANCE;
    }
}
