package unnamed;

/**
 * When the next call for a target may be made, in wall-clock milliseconds.
 */
public final class NextCallRecord {
    /** The earliest time of the next call. */
    public final long nextCallTime;
    /** The target the time applies to. */
    public final Object target;

    public NextCallRecord(long nextCallTime, Object target) {
        this.nextCallTime = nextCallTime;
        this.target = target;
    }
}
