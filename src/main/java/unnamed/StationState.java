package unnamed;

import java.util.Map;

/**
 * The Firebase Sessions copy's stored session data: the current session, when the app went to the
 * background (null while in the foreground) and each process's data by process name.
 */
public final class StationState {
    public final SessionInfo source;
    public final Long backgroundTime;
    public final Map<String, StationInfo> stationsById;

    public StationState(SessionInfo source, Long backgroundTime, Map<String, StationInfo> stationsById) {
        this.source = source;
        this.backgroundTime = backgroundTime;
        this.stationsById = stationsById;
    }

    /** A copy with the given values; bit 1, 2 or 4 of keepMask keeps the state's own source, time or map. */
    public static StationState copy(StationState state, SessionInfo source, Long backgroundTime,
            Map<String, StationInfo> stationsById, int keepMask) {
        return new StationState((keepMask & 1) != 0 ? state.source : source,
                (keepMask & 2) != 0 ? state.backgroundTime : backgroundTime,
                (keepMask & 4) != 0 ? state.stationsById : stationsById);
    }
}
