package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An Executor that posts each task to its handler, as SpatializerHelper registers the spatializer
 * state listener with.
 */
public final class HandlerPostExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerPostExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable task) {
        this.handler.post(task);
    }
}
