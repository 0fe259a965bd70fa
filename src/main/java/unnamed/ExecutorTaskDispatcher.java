/*
 * Forwards a task and its CompletableResult to the owning TaskExecutor's executor, wrapped in a
 * CallbackTask whose kind depends on mode.
 */
package unnamed;

public final class ExecutorTaskDispatcher implements Runnable {
    public final int mode;
    public final CompletableResult callback;
    public final TaskExecutor owner;
    public final Runnable task;

    public ExecutorTaskDispatcher(TaskExecutor taskExecutor, Runnable runnable, CompletableResult callback, int i) {
        this.mode = i;
        this.owner = taskExecutor;
        this.task = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CompletableResult callback = this.callback;
        Runnable task = this.task;
        TaskExecutor owner = this.owner;
        // mode maps to the CallbackTask kind: 0 gives 0, 1 gives 2, and any other value gives 1.
        switch (i) {
            case 0:
                owner.executor.execute(new CallbackTask(task, callback, 0));
                return;
            case 1:
                owner.executor.execute(new CallbackTask(task, callback, 2));
                return;
            default:
                owner.executor.execute(new CallbackTask(task, callback, 1));
                return;
        }
    }
}
