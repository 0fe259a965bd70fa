/*
 * Creates threads for executors, naming each with a number from a per-factory AtomicInteger, so
 * concurrent calls get distinct numbers. The kind value picks the name label and the first number.
 * Kind 0 counts from 0 with an "arch_disk_io_" prefix, and kinds 1 and 2 count from 1 with an
 * AdWorker label.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicInteger counter;
    public final int kind;

    public NamedThreadFactory2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.counter = new AtomicInteger(1);
                break;
            case 2:
                this.counter = new AtomicInteger(1);
                break;
            // Any kind other than 1 or 2 starts at 0; newThread sends every kind other than 0 and
            // 1 to the NG label, so kind 3 names threads from 0 there.
            default:
                this.counter = new AtomicInteger(0);
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + counter.getAndIncrement());
                return thread;
            case 1:
                return new Thread(runnable, StringFormatter.concat(counter.getAndIncrement(), "AdWorker(SCION_TASK_EXECUTOR) #"));
            default:
                return new Thread(runnable, StringFormatter.concat(counter.getAndIncrement(), "AdWorker(NG) #"));
        }
    }
}
