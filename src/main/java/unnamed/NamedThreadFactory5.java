/*
 * Thread factory that wraps the platform default factory and renames each new thread with a prefix
 * chosen by the constructor plus a counter starting at 1. For example, the first two threads of
 * mode 0 are named "gads-1" and "gads-2".
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory5 implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    public final AtomicInteger threadCount;

    public NamedThreadFactory5() {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    /**
     * The billing client argument is not stored; it only selects mode 1 and with it the
     * "PlayBillingLibrary-" prefix.
     */
    public NamedThreadFactory5(com.android.billingclient.api.BillingClient billingClient) {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int mode = this.mode;
        ThreadFactory delegate = this.delegate;
        AtomicInteger threadCount = this.threadCount;
        // Mode 0 and every other mode value take identical steps apart from the prefix. Because
        // getAndIncrement is atomic, concurrent calls still get distinct numbers.
        switch (mode) {
            case 0: {
                Thread thread = delegate.newThread(runnable);
                StringBuilder sb = new StringBuilder("gads-");
                sb.append(threadCount.getAndIncrement());
                thread.setName(sb.toString());
                return thread;
            }
            default: {
                Thread thread = delegate.newThread(runnable);
                StringBuilder sb = new StringBuilder("PlayBillingLibrary-");
                sb.append(threadCount.getAndIncrement());
                thread.setName(sb.toString());
                return thread;
            }
        }
    }
}
