package unnamed;

import java.util.concurrent.Executor;

/**
 * One listener of a future in its linked list: the task and the executor it runs on. SENTINEL
 * replaces the list once the future is done, so no listener is added after that.
 */
public final class ListenerNode {
    public static final ListenerNode SENTINEL = new ListenerNode();

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    private ListenerNode() {
        this.task = null;
        this.executor = null;
    }
}
