package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A station playback request: whether the queue is replaced, the station playing now, the station
 * to replace it with and the station that plays next.
 */
public final class StationRequest {
    public final boolean replaceQueue;
    public final Station currentStation;
    public final Station targetStation;
    public final Station nextStation;

    public StationRequest(boolean replaceQueue, Station currentStation, Station targetStation, Station nextStation) {
        this.replaceQueue = replaceQueue;
        this.currentStation = currentStation;
        this.targetStation = targetStation;
        this.nextStation = nextStation;
    }
}
