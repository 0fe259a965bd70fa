package unnamed;

import java.util.List;

/**
 * Where a station list starts playing (MusicUtils.resolveSelection): the index of the current
 * station in the list, the previous and current station ids ("" when absent) and the list itself
 * (the current station alone when the request had none).
 */
public final class PlaylistSelection {
    public final int index;
    public final String previousId;
    public final String stationId;
    public final List stations;

    public PlaylistSelection(int index, String previousId, String stationId, List stations) {
        this.index = index;
        this.previousId = previousId;
        this.stationId = stationId;
        this.stations = stations;
    }
}
