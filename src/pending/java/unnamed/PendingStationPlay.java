package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Bundles a station, its list position, the controller and a callback to run when finished.
 */
public final class PendingStationPlay {
    public final Runnable onFinished;
    public final Station station;
    public final StationMenuController host;
    public final int position;

    public PendingStationPlay(StationMenuController host, Station station, Runnable onFinished, int position) {
        this.position = position;
        this.host = host;
        this.station = station;
        this.onFinished = onFinished;
    }
}
