/*
 * Executor that queues commands and hands one shared worker to a delegate executor. The queue,
 * runState and runCount are read and changed under the queue's lock. execute wraps each command,
 * enqueues it, sets state 2 and submits the worker. If that succeeds and runCount has not moved
 * since, it sets state 3. In state 3 or 4, commands are only enqueued and no new worker is
 * submitted.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;

    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long runCount = 0;

    public final QueueWorker worker = new QueueWorker(this);

    public SequentialExecutor(Executor delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        RunnableWrapper task;
        long oldRunCount;
        Preconditions.checkNotNull(command);
        synchronized (this.queue) {
            // In states 3 and 4 the command is added unwrapped and the method returns without
            // calling the delegate.
            if (this.runState != 4 && this.runState != 3) {
                oldRunCount = this.runCount;
                RunnableWrapper wrapped = new RunnableWrapper(2, command);
                task = wrapped;
                this.queue.add(wrapped);
                this.runState = 2;
            } else {
                this.queue.add(command);
                return;
            }
        }
        boolean removed = false;
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error t) {
            synchronized (this.queue) {
                removed = (this.runState == 1 || this.runState == 2) && this.queue.removeLastOccurrence(task);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
                return;
            }
        }
        if (this.runState == 2) {
            synchronized (this.queue) {
                // An unchanged runCount together with state 2 moves the state to 3. The check is
                // repeated under the lock because the first read happens outside it.
                if (this.runCount == oldRunCount && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        String valueOf = String.valueOf(this.delegate);
        return new StringBuilder(65 + valueOf.length()).append("SequentialExecutor@").append(System.identityHashCode(this)).append("{").append(valueOf).append("}").toString();
    }
}
