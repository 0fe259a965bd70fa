package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the numbered threads that compute waveforms; daemon threads when asked, so they never
 * keep the process alive.
 */
public final class ThreadFactoryHelper implements ThreadFactory {
    public final boolean daemon;
    public final AtomicInteger count = new AtomicInteger();

    public ThreadFactoryHelper(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "waveform-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
