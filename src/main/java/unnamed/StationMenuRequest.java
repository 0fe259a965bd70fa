package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A station menu's request (also StationPlaybackAction's request and ThunkDispatcher 25's value):
 * the item a menu is asked for and the menu generation it was asked in (an older one is not
 * shown), the favourite state the menu shows (value), and the flag and stations its two actions
 * launch with.
 */
public final class StationMenuRequest {
    public final Station station;
    public final long generation;
    public final Boolean value;
    public final boolean replaceQueue;
    public final Station currentStation;
    public final Station targetStation;
    public final Station nextStation;

    public StationMenuRequest(Station station, long generation, Boolean value, boolean replaceQueue,
            Station currentStation, Station targetStation, Station nextStation) {
        this.station = station;
        this.generation = generation;
        this.value = value;
        this.replaceQueue = replaceQueue;
        this.currentStation = currentStation;
        this.targetStation = targetStation;
        this.nextStation = nextStation;
    }
}
