/*
 * Creates threads through the JDK default factory, wrapping each task in DispatchRunnable2, which
 * is given this factory and the value 29. Each thread is named from the prefix and a running
 * counter. Priority and thread policy are stored, but newThread does not apply them itself.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class CustomThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();

    public CustomThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        DispatchRunnable2 wrapped = new DispatchRunnable2(this, runnable, 29);
        Thread newThread = DEFAULT_FACTORY.newThread(wrapped);
        Locale locale = Locale.ROOT;
        // getAndIncrement keeps numbering atomic across concurrent callers. With prefix "io", the
        // first thread is "io Thread #0" and the next is "io Thread #1", with no duplicates.
        long threadNumber = this.threadCount.getAndIncrement();
        newThread.setName(this.namePrefix + " Thread #" + threadNumber);
        return newThread;
    }
}
