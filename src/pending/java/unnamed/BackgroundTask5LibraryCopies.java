/*
 * Runs one of two completion steps picked by taskId, with three untyped arguments whose meaning
 * depends on that id. Kind 4 waits for a worker's future. Then, under the work context's lock, it
 * unregisters the worker only if it is still the one held for its work spec id, and reports the
 * result to each listener. Kind 20 waits for an input future and completes a result future with
 * the mapped value, a cancellation or a failure. Any other id returns at once.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Kinds 4 and 20 of BackgroundTask5: decompiled copies of WorkManager's processor completion
 * (it reads the processor's internals) and Guava's transformed future. Nothing in the program
 * builds them (both libraries are served), so they stay out of the build and keep their numbers.
 */
public final class BackgroundTask5LibraryCopies implements Runnable {
    public final int taskId;
    /**
     * For kind 4 these three are the work context, the worker's future and the runner. For kind 20
     * they are the input future, the completer and the mapper.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public BackgroundTask5LibraryCopies(Object firstArg, Object secondArg, Object thirdArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 4:
                WorkContext delegate = (WorkContext) this.firstArg;
                Future future = (ListenableFuture) this.secondArg;
                WorkerRunner foregroundInfo = (WorkerRunner) this.thirdArg;
                boolean success = true;
                try {
                    // get() blocks until the worker's future is done. The result must be a
                    // non-null Boolean, or unboxing throws.
                    success = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // a failed wait keeps the default of true
                }
                // The lookup, removal and listener walk all run under delegate.lock, so other code
                // that takes the same lock sees them as one step.
                synchronized (delegate.lock) {
                    WorkId workId = AppHelpers.toSummary(foregroundInfo.workSpec);
                    String workSpecId = workId.workSpecId;
                    WorkerRunner current = delegate.findWorker(workSpecId);
                    // Removal is by identity, so a different runner already registered under the
                    // same work spec id is left in place.
                    if (current == foregroundInfo) {
                        delegate.removeWorker(workSpecId);
                    }
                    androidx.work.Logger.get().getClass();
                    ArrayList listeners = delegate.listeners;
                    // The size is read once before the loop, so a listener added during the walk
                    // is not told in this pass.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object registered = listeners.get(index);
                        index++;
                        ((Listener) registered).onExecuted(workId, success);
                    }
                }
                return;
            case 20:
                ListenableFuture input = (ListenableFuture) this.firstArg;
                ResultFuture completer = (TransformedFuture) this.secondArg;
                ResultMapper function = (ResultMapper) this.thirdArg;
                Object arg;
                try {
                    // Each way the wait can end maps to one completion. Cancellation cancels the
                    // completer without interrupting it. An ExecutionException passes on its
                    // cause, or the exception itself when the cause is null. Any other
                    // RuntimeException or Error is passed as is.
                    arg = AppHelpers.getUninterruptibly(input);
                } catch (CancellationException e) {
                    completer.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    completer.setException(cause != null ? cause : e);
                    return;
                } catch (RuntimeException | Error e) {
                    completer.setException(e);
                    return;
                }
                try {
                    // The mapper runs only after the input succeeded. Anything it throws, Errors
                    // included, fails the completer instead of leaving run.
                    completer.set(function.apply(arg));
                } catch (Throwable t) {
                    completer.setException(t);
                }
                return;
            default:
                return;
        }
    }
}
