/*
 * Diff callback over two station lists with two key sources. With a StationListAdapter it compares
 * getStationKey for identity and buildStationSignature for contents. With a null adapter it uses
 * PlaylistDetailFragment's static stationIdentity for identity and stationKey for contents. List
 * sizes come straight from the two lists, and the argument 6 is passed unchanged to the
 * superclass.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

// Compares old and new station lists: items by station key, contents by full station signature.
public final class StationDiffCallback extends DrawableToBitmapConverter {
    public final ArrayList oldStations;
    public final List newStations;
    /**
     * Null selects the PlaylistDetailFragment static helpers in both comparisons.
     */
    public final StationListAdapter stationKeys;

    public StationDiffCallback(ArrayList oldStations, List newStations, StationListAdapter stationKeys) {
        super(6);
        this.oldStations = oldStations;
        this.newStations = newStations;
        this.stationKeys = stationKeys;
    }

    /** The playlist detail form: keys come from PlaylistDetailFragment's static station keys. */
    public StationDiffCallback(ArrayList oldStations, List newStations, PlaylistDetailFragment playlist) {
        // Only the null adapter matters here; the playlist argument is not kept.
        this(oldStations, newStations, (StationListAdapter) null);
    }

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        // Elements are cast to Station, so a non-Station entry throws ClassCastException, and
        // positions must be valid for their lists.
        Station oldStation = (Station) oldStations.get(oldPos);
        StationListAdapter keys = stationKeys;
        if (keys == null) {
            return PlaylistDetailFragment.stationKey(oldStation).equals(PlaylistDetailFragment.stationKey((Station) newStations.get(newPos)));
        }
        return keys.buildStationSignature(oldStation).equals(keys.buildStationSignature((Station) newStations.get(newPos)));
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        Station oldStation = (Station) oldStations.get(oldPos);
        StationListAdapter keys = this.stationKeys;
        if (keys == null) {
            return PlaylistDetailFragment.stationIdentity(oldStation).equals(PlaylistDetailFragment.stationIdentity((Station) newStations.get(newPos)));
        }
        return keys.getStationKey(oldStation).equals(keys.getStationKey((Station) newStations.get(newPos)));
    }

    @Override
    public final int getNewListSize() {
        return newStations.size();
    }

    @Override
    public final int getOldListSize() {
        return oldStations.size();
    }
}
