package unnamed;

import java.util.concurrent.Callable;

/**
 * A Runnable picked by kind. Kind 4 (ArtworkTask's submit of a scheduled task) calls the Callable
 * and completes the CompletableResult with its value, or with what it threw.
 */
public final class CallableRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallableRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            CompletableResult result = (CompletableResult) this.second;
            try {
                result.set(((Callable) this.first).call());
            } catch (Throwable th) {
                result.setException(th);
            }
            return;
        }
        ((Runnable) this.first).run();
    }
}
