/*
 * Runs a Callable and passes its outcome to a TaskRunner. A value goes to setValue, and a failure
 * goes to setException, which unwraps ExecutionException and turns CancellationException into a
 * cancel. Both paths first clear the runner's task field. isDone reports the runner's state.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFutureTask extends InterruptibleFutureTask {
    public final Callable callable;
    public final TaskRunner future;
    public final TaskRunner owner;
    public final Executor executor;


    public CallableFutureTask(TaskRunner smartFuture, Callable<Object> callable, Executor executor) {
        super();
        // future and owner refer to the same TaskRunner.
        this.future = smartFuture;
        this.owner = smartFuture;

        // The executor is null-checked here; the callable is not.
        executor.getClass();
        this.executor = executor;
        this.callable = callable;
    }

    @Override // unnamed.InterruptibleFutureTask
    public final Object call() {
        try {
            // Checked exceptions from the callable are rethrown unwrapped.
            return this.callable.call();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // unnamed.InterruptibleFutureTask
    public final String describe() {
        // The description is the callable's own toString.
        return this.callable.toString();
    }

    @Override // unnamed.InterruptibleFutureTask
    public final void setException(Throwable throwable) {
        TaskRunner smartFuture = this.owner;
        // Clears the runner's link to this task before the outcome is recorded.
        smartFuture.task = null;
        // An ExecutionException is replaced by its cause, and a CancellationException cancels the
        // runner with false instead of recording an error.
        if (throwable instanceof ExecutionException) {
            smartFuture.setException(((ExecutionException) throwable).getCause());
        } else if (throwable instanceof CancellationException) {
            smartFuture.cancel(false);
        } else {
            smartFuture.setException(throwable);
        }
    }

    @Override // unnamed.InterruptibleFutureTask
    public final void setValue(Object value) {
        this.owner.task = null;
        this.future.setValue(value);
    }

    @Override // unnamed.InterruptibleFutureTask
    public final boolean isDone() {
        // Done-ness comes from the runner, not from this task.
        return this.owner.isDone();
    }

    // Rethrows checked exceptions from the callable without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
