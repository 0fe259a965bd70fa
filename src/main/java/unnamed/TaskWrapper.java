/*
 * Wraps a Runnable as a cancellable future. Running it runs the task, and a failure is recorded on
 * the future and then rethrown to the caller.
 */
package unnamed;

public final class TaskWrapper extends CancellableFutureBase implements Runnable {
    public final Runnable task;

    public TaskWrapper(Runnable task) {
        // Rejects a null task with a NullPointerException at construction.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    /**
     * The failure is stored before it is rethrown, so anyone waiting on the future sees it even
     * though the executor also receives the exception.
     */
    @Override
    public final void run() {
        Runnable runnable = this.task;
        try {
            runnable.run();
        } catch (Throwable th) {
            setException(th);
            throw th;
        }
    }
}
