package unnamed;

/**
 * defaultIndex is always 0 and is never reassigned.
 */
public abstract class StationConstants {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;

        // Reading the field makes sure TimeSource is initialized.
        FixedClock clock = TimeSource.epochClock;
    }
}
