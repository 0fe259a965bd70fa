package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for background workers; kind 0 makes the daemon thread that runs
 * ArtworkUrlFilter's persistence tasks.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "artwork-url-filter-" + this.kind);
        thread.setDaemon(true);
        return thread;
    }
}
