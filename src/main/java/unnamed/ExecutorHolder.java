package unnamed;

import java.util.concurrent.Executor;

/**
 * An executor with the kind of work it was made for; the video frame processor's listener runs
 * its callbacks on it.
 */
public final class ExecutorHolder {
    public final int kind;
    public final Executor executor;

    public ExecutorHolder(int kind, Executor executor) {
        this.kind = kind;
        this.executor = executor;
    }
}
