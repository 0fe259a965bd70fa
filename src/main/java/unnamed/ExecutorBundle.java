/*
 * Immutable holder that groups an executor, a work queue, a role holder and two pool handles so
 * they can be passed around as one value; it does no work itself.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorBundle {
    /**
     * Named after ExecutorHost, so its records go to that class's logger, not to one named for
     * this class.
     */
    public static final Logger logger = Logger.getLogger(ExecutorHost.class.getName());

    public final Executor executor;

    public final WorkQueue workQueue;

    public final MultiRoleHolder roleHolder;

    public final PoolHandle firstPool;

    public final PoolHandle secondPool;

    public ExecutorBundle(Executor executor, WorkQueue workQueue, MultiRoleHolder roleHolder, PoolHandle firstPool, PoolHandle secondPool) {
        this.executor = executor;
        this.workQueue = workQueue;
        this.roleHolder = roleHolder;
        this.firstPool = firstPool;
        this.secondPool = secondPool;
    }
}
