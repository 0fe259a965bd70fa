package unnamed;

/**
 * Immutable holder. Equality is by reference because equals is not overridden.
 */
public final class TimedEntry {
    public final boolean enabled;
    public final String label;
    public final long timeMillis;

    public TimedEntry(String label, long timeMillis, boolean z) {
        this.label = label;
        this.enabled = z;
        this.timeMillis = timeMillis;
    }
}
