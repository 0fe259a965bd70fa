package unnamed;

/**
 * The listener list of a WaiterOwner; TOMBSTONE marks a list that was already taken to run.
 */
public final class ListenerState {
    public static final ListenerState TOMBSTONE = new ListenerState();
}
