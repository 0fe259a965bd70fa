package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task by posting it to the handler (kind 1). */
public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
