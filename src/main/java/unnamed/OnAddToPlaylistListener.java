/*
 * Single-method callback that is handed a Station through onAddToPlaylist.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

public interface OnAddToPlaylistListener {
    void onAddToPlaylist(Station station);
}
