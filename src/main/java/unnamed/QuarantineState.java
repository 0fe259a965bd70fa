package unnamed;

/**
 * The station that was last put in quarantine after repeated stream failures.
 */
public final class QuarantineState {
    public volatile String stationId = "";
    public volatile long untilMs;
}
