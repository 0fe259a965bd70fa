package unnamed;

/**
 * An entry of the browse session's queue under the id it was added with.
 */
public final class QueuedEntry {
    public final long id;
    public final InitialPlaybackState item;

    public QueuedEntry(long id, InitialPlaybackState item) {
        this.id = id;
        this.item = item;
    }
}
