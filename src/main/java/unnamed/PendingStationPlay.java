package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A station whose favourite was toggled on the radio genre screen, with its list position, the
 * station selection (host) and the step to run when the screen has followed.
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
