package unnamed;

/**
 * When the search skeleton hides: now, after the hold, or after delayMs (Schedule only).
 */
public final class HideSchedule {
    public final HideMode mode;
    public final long delayMs;

    public HideSchedule(HideMode mode) {
        this(mode, 0L);
    }

    public HideSchedule(HideMode mode, long delayMs) {
        this.mode = mode;
        this.delayMs = delayMs;
    }
}
