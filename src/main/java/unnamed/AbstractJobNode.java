package unnamed;

/**
 * A node of a job's lock-free list of completion handlers. next holds the following node, or a
 * ChildJobNode marker once this node is removed; removedRef caches the marker that points here.
 */
public abstract class AbstractJobNode {
    /** Field offset of next, for compare-and-swap through UnsafeHolder. */
    public static final long stateOffset;
    /** Field offset of removedRef, the cached removal marker. */
    public static final long childOffset;

    public volatile Object next = this;
    public volatile Object removedRef;
    public volatile AbstractJobNode prev = this;

    static {
        try {
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AbstractJobNode.class.getDeclaredField("next"));
            childOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AbstractJobNode.class.getDeclaredField("removedRef"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The following node, or a ChildJobNode marker when this node is removed. */
    public final Object peekNext() {
        return this.next;
    }

    /** Called after the node before this one was removed: moves prev back past removed nodes. */
    public final void notifyReady() {
        AbstractJobNode before = this.prev;
        while (before != this && before.peekNext() instanceof ChildJobNode) {
            before = before.prev;
        }
        this.prev = before;
    }
}
