package unnamed;

/** A named remote queue of PlaybackQueueStore: its id, the name the user gave it and its saved queue. */
public final class NamedValue {
    public final String id;
    public final String name;
    public final QueueSnapshot snapshot;

    public NamedValue(String id, String name, QueueSnapshot snapshot) {
        this.id = id;
        this.name = name;
        this.snapshot = snapshot;
    }

    /** A copy with a new name or snapshot; bit 1 of the mask keeps the name, bit 2 the snapshot. */
    public static NamedValue copy(NamedValue source, String name, QueueSnapshot snapshot, int mask) {
        return new NamedValue(source.id, (mask & 2) != 0 ? source.name : name, (mask & 4) != 0 ? source.snapshot : snapshot);
    }
}
