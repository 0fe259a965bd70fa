package unnamed;

/**
 * Immutable holder. Equality is by reference because equals is not overridden.
 */
public final class TimedEntry {
    public final boolean enabled;
    public final String label;
    public final long timeMillis;
    /** When the entry was first and last seen; KeyComparator kinds 0 and 1 order by them, newest first. */
    public long firstTime, lastTime;

    public TimedEntry(String label, long timeMillis, boolean z) {
        this.label = label;
        this.enabled = z;
        this.timeMillis = timeMillis;
    }
}
