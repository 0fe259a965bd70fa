/*
 * Executor whose behaviour is chosen by mode. Mode 0 borrows an executor from an object pool on
 * first use and can return it. Mode 1 forwards directly. Mode 2 hands work to the delegate only
 * while a semaphore permit can be taken, and otherwise runs it on the caller. Any other mode
 * forwards and reports rejections to an ErrorReporter.
 */
package unnamed;

import com.google.common.base.Strings;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public final class BoundedExecutor implements Executor {
    public final int mode;
    public final Object pool;
    public Executor delegate;

    /**
     * pool must match mode: a Semaphore for mode 2 and an ErrorReporter for modes above 2; mode 1
     * does not read it.
     */
    public BoundedExecutor(Executor executor, Object obj, int i) {
        this.mode = i;
        this.delegate = executor;
        this.pool = obj;
    }

    public BoundedExecutor(TaggedWrapper delegatePool) {
        this.mode = 0;
        CodeUtils.checkNotNullMessage(delegatePool, "executorPool");
        this.pool = delegatePool;
    }

    /**
     * Returns the borrowed executor to the pool; the next mode-0 execute borrows again.
     */
    public synchronized void releaseDelegate() {
        if (this.delegate != null) {
            ObjectPools.returnObject((ObjectPool) ((TaggedWrapper) this.pool).delegate, this.delegate);
            this.delegate = null;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                Executor executor;
                synchronized (this) {
                    if (this.delegate == null) {
                        Object pooled = ObjectPools.getObject((ObjectPool) ((TaggedWrapper) this.pool).delegate);
                        Object current = this.delegate;
                        // A null from the pool throws NullPointerException and leaves delegate
                        // null, so the next call tries the pool again.
                        if (pooled == null) {
                            throw new NullPointerException(Strings.lenientFormat("%s.getObject()", current));
                        }
                        this.delegate = (Executor) pooled;
                    }
                    executor = this.delegate;
                }
                // The command is submitted outside the lock, so a slow submit does not block other
                // callers.
                executor.execute(command);
                return;
            case 1:
                this.delegate.execute(command);
                return;
            case 2:
                if (((Semaphore) this.pool).tryAcquire()) {
                    try {
                        this.delegate.execute(new DispatchRunnable8(this, command, 27));
                    } catch (RejectedExecutionException unused) {
                        ((Semaphore) this.pool).release();
                        // On rejection the permit is given back and the command runs on the
                        // calling thread instead of being lost.
                        command.run();
                    }
                } else {
                    command.run();
                }
                return;
            default:
                try {
                    this.delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    ((ErrorReporter) this.pool).zzd(e);
                    return;
                }
        }
    }

    /**
     * Mode 2 with four permits over AsyncTask.THREAD_POOL_EXECUTOR.
     */
    public BoundedExecutor() {
        this.mode = 2;
        this.pool = new Semaphore(4);
        this.delegate = AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
