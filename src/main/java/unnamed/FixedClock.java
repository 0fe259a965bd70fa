package unnamed;

/**
 * A TimeSource that always gives the same time.
 */
public final class FixedClock implements TimeSource {
    public final long time;

    public FixedClock(long time) {
        this.time = time;
    }

    @Override
    public long get() {
        return time;
    }
}
