package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Receives the station whose row was tapped in a StationListAdapter.
 */
public interface StationTapListener {
    void onStationClick(Station station);
}
