/*
 * Singly linked node that pairs a Runnable with the Executor that should run it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionListNode {
    /**
     * Shared marker node whose runnable and executor are both null.
     */
    public static final ExecutionListNode SENTINEL = new ExecutionListNode();
    public final Executor executor;

    public ExecutionListNode next;

    public final Runnable runnable;

    public ExecutionListNode() {
        this.runnable = null;
        this.executor = null;
    }

    public ExecutionListNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
