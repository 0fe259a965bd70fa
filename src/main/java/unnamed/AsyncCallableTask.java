/*
 * Runs one unit of work and hands its outcome to the FutureBuilder given at construction. The
 * constructor chosen fixes the mode: the zzgbp constructor sets 0 and the Callable constructor
 * sets 1, and no other value is ever stored. call runs the task, setValue passes its result on to
 * the output, and setException passes a failure on. isDone reports the output's state. Each
 * override switches on the mode to pick the cast and the output method that fit the stored task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.internal.ads.zzfuu;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.ads.zzgbp;

import java.util.concurrent.Callable;

public final class AsyncCallableTask extends InterruptibleFutureTask {
    public final int mode;
    public final FutureBuilder outputFuture;
    public final Object task;

    /**
     * Mode 0: the task is a zzgbp, whose call result is a ListenableFuture rather than a plain
     * value.
     */
    public AsyncCallableTask(FutureBuilder futureBuilder, zzgbp asyncCallable) {
        super();
        this.mode = 0;
        this.outputFuture = futureBuilder;
        this.task = asyncCallable;
    }

    @Override
    public final Object call() {
        try {
            int mode = this.mode;
            Object task = this.task;
            switch (mode) {
                case 0:
                    zzgbp asyncCallable = (zzgbp) task;
                    // The returned future is itself the result; setValue later casts it back to
                    // ListenableFuture.
                    ListenableFuture future = asyncCallable.zza();
                    zzfuu.zzd(future, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
                    return future;
                default:
                    // Mode 1: the Callable's own return value is the result, passed through
                    // unchanged.
                    return ((Callable) task).call();
            }
        } catch (Throwable thrown) {
            // Throws the caught throwable itself, checked or not, instead of wrapping it, so the
            // failure keeps its original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String describe() {
        int mode = this.mode;
        Object task = this.task;
        switch (mode) {
            case 0:
                return ((zzgbp) task).toString();
            default:
                return ((Callable) task).toString();
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        int mode = this.mode;
        zzgax output = this.outputFuture;
        switch (mode) {
            case 0:
                output.zzd(throwable);
                return;
            default:
                output.zzd(throwable);
                return;
        }
    }

    @Override
    public final void setValue(Object result) {
        int mode = this.mode;
        zzgax output = this.outputFuture;
        switch (mode) {
            case 0:
                // Mode 0 results came from zzgbp and are futures, so they use zzs; mode 1 plain
                // values use zzc instead.
                output.zzs((ListenableFuture) result);
                return;
            default:
                output.zzc(result);
                return;
        }
    }

    @Override
    public final boolean isDone() {
        int mode = this.mode;
        zzgax output = this.outputFuture;
        switch (mode) {
            case 0:
                return output.isDone();
            default:
                return output.isDone();
        }
    }

    /**
     * callable.getClass() throws NullPointerException on a null callable, so the task cannot be
     * built without a task.
     */
    public AsyncCallableTask(FutureBuilder futureBuilder, Callable callable) {
        super();
        this.mode = 1;
        this.outputFuture = futureBuilder;
        callable.getClass();
        this.task = callable;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs. The
        // RuntimeException return type only lets callers write throw rethrow(...) to satisfy the
        // compiler; the method never returns.
        throw (T) thrown;
    }
}
