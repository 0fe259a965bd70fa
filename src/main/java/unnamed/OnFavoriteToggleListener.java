package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Callback fired to toggle a station's favorite state, given the station and its list position.
 */
public interface OnFavoriteToggleListener {
    void onFavoriteToggle(Station station, int position);
}
