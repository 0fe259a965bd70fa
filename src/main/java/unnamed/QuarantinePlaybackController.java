package unnamed;

/**
 * Keeps the station that failed too often out of automatic playback for a while.
 */
public final class QuarantinePlaybackController {
    public final QuarantineState state;

    public QuarantinePlaybackController(QuarantineState state) {
        this.state = state;
    }

    public final synchronized void quarantine(String stationId, long durationMs) {
        this.state.stationId = stationId == null ? "" : stationId;
        this.state.untilMs = System.currentTimeMillis() + durationMs;
    }

    public final synchronized boolean isQuarantined(String stationId) {
        return stationId != null && stationId.length() > 0 && stationId.equals(this.state.stationId)
                && System.currentTimeMillis() < this.state.untilMs;
    }

    /** Lets the station play again, as when the user picks it. */
    public final synchronized void release(String stationId) {
        if (stationId != null && stationId.equals(this.state.stationId)) {
            this.state.stationId = "";
            this.state.untilMs = 0L;
        }
    }
}
