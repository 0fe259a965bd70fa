/*
 * Runs each submitted task later on the handler's looper thread, in posting order, and reports a
 * refused post as the rejection an Executor throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An executor that posts each task to a handler: by default the main thread's.
 */
public final class DalvikSupport implements Executor {
    public final Handler handler;
    public final int kind;

    public DalvikSupport(int kind) {
        this(new Handler(Looper.getMainLooper()), kind);
    }

    public DalvikSupport(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false once the looper is quitting, so the task would never run; throwing
        // makes that visible to the caller.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
