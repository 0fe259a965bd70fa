package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A browse item picked for loading (DispatchingFunction 10): its station, and whether its media type
 * is a pinned (episodic) one such as a podcast or audiobook.
 */
public final class StationSelection {
    public final Station station;
    public final boolean pinned;

    public StationSelection(Station station, boolean pinned) {
        this.station = station;
        this.pinned = pinned;
    }
}
