/*
 * Holds one CallableFutureTask: k submits it to the task's own executor, zzq interrupts it, and m
 * with argument 1 drops the reference; j discards every value it is given.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfxm;

import java.util.concurrent.RejectedExecutionException;

public final class TaskRunner extends com.google.android.gms.internal.ads.g0 {
    public CallableFutureTask task;

    public TaskRunner(zzfxm futures, boolean allMustSucceed, boolean collectsValues) {
        super(futures, allMustSucceed, collectsValues);
    }

    @Override
    public final void j(int i, Object value) {
    }

    @Override
    public final void k() {
        CallableFutureTask callableFutureTask = this.task;
        if (callableFutureTask == null) {
            return;
        }
        try {
            // A rejection is not thrown on; the exception is handed to the task's owner through
            // zzd.
            callableFutureTask.executor.execute(callableFutureTask);
        } catch (RejectedExecutionException e) {
            callableFutureTask.owner.zzd(e);
        }
    }

    @Override
    public final void m(int i) {
        this.z = null;
        if (i == 1) {
            this.task = null;
        }
    }

    @Override
    public final void zzq() {
        TaskBase runningTask = this.task;
        if (runningTask != null) {
            runningTask.interrupt();
        }
    }
}
