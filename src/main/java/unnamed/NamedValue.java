package unnamed;

/**
 * One named radio or podcast queue: its id, its name and the saved queue.
 */
public final class NamedValue {
    public final String id;
    public final String name;
    public final QueueSnapshot snapshot;

    public NamedValue(String id, String name, QueueSnapshot snapshot) {
        this.id = id;
        this.name = name;
        this.snapshot = snapshot;
    }

    /**
     * A copy with the given name and snapshot; each set bit of mask (bit 0 id, bit 1 name, bit 2
     * snapshot) keeps the source's value instead.
     */
    public static NamedValue copy(NamedValue source, String name, QueueSnapshot snapshot, int mask) {
        return new NamedValue(source.id, (mask & 2) != 0 ? source.name : name,
                (mask & 4) != 0 ? source.snapshot : snapshot);
    }
}
