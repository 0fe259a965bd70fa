package unnamed;

/**
 * The watch kept after the user skips to a station: which station it is for, whether it is still
 * active, whether the station was already retried once, and how many failures were seen.
 */
public final class NavigationSkipState {
    public volatile String stationId = "";
    public volatile boolean active;
    public volatile boolean retried;
    public volatile int failureCount;
    /** The direction auto-skip moves in after a failure: 1 forward, -1 back; 0 counts as forward. */
    public volatile int step;

    public final void reset() {
        this.stationId = "";
        this.active = false;
        this.retried = false;
        this.failureCount = 0;
        this.step = 0;
    }
}
