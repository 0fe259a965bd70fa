/*
 * Creates threads named "AdWorker(" + prefix + ") #" + n, where n is a per-factory counter
 * starting at 1. For example, prefix io gives AdWorker(io) #1 and then #2. Both kind branches, in
 * the constructor and in newThread, do the same thing, so kind does not change behavior.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final String prefix;
    /**
     * getAndIncrement gives each newThread call on one factory a distinct number, even under
     * concurrent calls, until the counter overflows.
     */
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(String group, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.prefix = group;
                this.threadCounter = new AtomicInteger(1);
                break;
            default:
                this.prefix = group;
                this.threadCounter = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "AdWorker(" + this.prefix + ") #" + this.threadCounter.getAndIncrement());
            default:
                return new Thread(runnable, "AdWorker(" + this.prefix + ") #" + this.threadCounter.getAndIncrement());
        }
    }
}
