package unnamed;

public interface TimeSource {
    long get();

    /**
     * Shared clock fixed at 0, built once when the interface initializes.
     */
    FixedClock epochClock = createEpochClock();

    static FixedClock createEpochClock() {
        // Reads StationConstants so that it is initialized before the clock is built.
        int defaultIndex = StationConstants.defaultIndex;
        return new FixedClock(0L);
    }
}
