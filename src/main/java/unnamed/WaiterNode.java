package unnamed;

/**
 * One thread parked on a pending future, linked to the next one. The atomic helpers set the fields
 * by name ("a" the thread, "b" the next node); TOMBSTONE marks a list that was already released.
 */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode();

    public volatile Thread a;
    public volatile WaiterNode b;
}
