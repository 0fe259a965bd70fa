package unnamed;

import com.privelor.jukebox.model.CurrentStation;

/**
 * The last current-station record that MediaUtils2 saved, and when it was stamped as played (0 while the record is
 * empty). MediaUtils2 sets both each time it persists the current station.
 */
public final class StationSnapshotTracker {
    public static volatile CurrentStation lastSnapshot;
    public static volatile long lastPlayedAtMs;

    private StationSnapshotTracker() {
    }

    /** A record with no station id names no station. */
    public static boolean isEmptySnapshot(CurrentStation station) {
        return station == null || StringUtils.isBlank(station.stationId);
    }

    /** The record as the tracker keeps it: an empty one is kept as null. */
    public static CurrentStation toSnapshot(CurrentStation station) {
        return isEmptySnapshot(station) ? null : station;
    }
}
