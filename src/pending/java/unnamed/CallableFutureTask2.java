/*
 * Future that wraps a Callable in an InterruptibleTask and drops that reference once the work has
 * run or the future has finished. run executes the task if it is still held and then clears it, so
 * a later call finds null and does nothing. zze interrupts the thread running the task when the
 * superclass field i holds a TRUE BooleanResult, then also clears task. zzg includes the task in
 * the description while it is still held.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwf;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CallableFutureTask2 extends zzwf implements RunnableFuture, CompletionAware {
    public volatile InterruptibleTask task;

    public CallableFutureTask2(Callable callable) {
        this.task = new InterruptibleTask(this, callable);
    }

    @Override
    public final void run() {
        InterruptibleTask interruptibleTask = this.task;
        if (interruptibleTask != null) {
            interruptibleTask.run();
        }
        this.task = null;
    }

    @Override
    public final void zze() {
        InterruptibleTask interruptibleTask;
        Object obj = this.i;
        if ((obj instanceof BooleanResult) && ((BooleanResult) obj).value && (interruptibleTask = this.task) != null) {
            Sentinel sentinel = InterruptibleTask.WAITER;
            Sentinel sentinel2 = InterruptibleTask.DONE;
            Runnable runnable = (Runnable) interruptibleTask.get();
            // Only a Thread value in the task is interrupted; any other value skips the interrupt.
            if (runnable instanceof Thread) {
                RunnerWaiter runnerWaiter = new RunnerWaiter(interruptibleTask);
                runnerWaiter.setThread(Thread.currentThread());
                // The compare-and-set lets only one caller interrupt, and only if the runner value
                // has not changed since get.
                if (interruptibleTask.compareAndSet(runnable, runnerWaiter)) {
                    Thread thread = (Thread) runnable;
                    try {
                        thread.interrupt();
                    } finally {
                        // After the interrupt, DONE is stored; if the old value was the WAITER
                        // sentinel, the runner thread is woken with unpark.
                        if ((Runnable) interruptibleTask.getAndSet(sentinel2) == sentinel) {
                            LockSupport.unpark(thread);
                        }
                    }
                }
            }
        }
        this.task = null;
    }

    @Override
    public final String zzg() {
        InterruptibleTask interruptibleTask = this.task;
        if (interruptibleTask == null) {
            return super.zzg();
        }
        String strValueOf = String.valueOf(interruptibleTask);
        // Capacity 7 covers the six characters of "task=[" plus the closing "]".
        return CommonUtils2.appendThree(new StringBuilder(strValueOf.length() + 7), "task=[", strValueOf, "]");
    }
}
