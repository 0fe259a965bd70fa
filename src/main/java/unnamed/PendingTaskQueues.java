/*
 * A single static ConcurrentLinkedQueue of untyped elements, shared by all callers.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingTaskQueues {
    public static final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue();
}
