/*
 * Creates threads whose type depends on kind: 0 gives a thread named "glide-active-resources"
 * wrapping the task in PrioritizedRunnable, 1 gives a PooledThread, any other value a
 * LowPriorityThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class TypedThreadFactory implements ThreadFactory {
    public final int kind;

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new PrioritizedRunnable(0, runnable), "glide-active-resources");
            case 1:
                return new PooledThread(runnable);
            default:
                return new LowPriorityThread(runnable);
        }
    }

    public TypedThreadFactory(int kind) {
        this.kind = kind;
    }
}
