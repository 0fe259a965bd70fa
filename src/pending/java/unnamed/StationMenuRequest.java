package unnamed;

import com.privelor.jukebox.model.Station;

/** The item a menu is asked for, and the menu generation it was asked in (an older one is not shown). */
public final class StationMenuRequest {
    public final Station station;
    public final long generation;

    public StationMenuRequest(Station station, long generation) {
        this.station = station;
        this.generation = generation;
    }
}
