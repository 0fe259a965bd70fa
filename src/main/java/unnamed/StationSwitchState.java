package unnamed;

/**
 * Whether a station switch is under way, so that player callbacks from the old station are ignored.
 */
public final class StationSwitchState {
    public volatile boolean switching;
    public volatile String targetStationId = "";
}
