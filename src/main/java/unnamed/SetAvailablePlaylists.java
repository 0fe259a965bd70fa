/*
 * Category action carrying a list of playlists. Two instances are equal when their lists are
 * equal, and hashCode follows the list.
 */
package unnamed;

import java.util.List;

public final class SetAvailablePlaylists implements CategoryAction {
    public final List playlists;

    public SetAvailablePlaylists(List list) {
        // A null list fails here at construction, so hashCode and toString never see null; the
        // list is stored as given, not copied.
        list.getClass();
        this.playlists = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetAvailablePlaylists)) {
            return false;
        }
        SetAvailablePlaylists setAvailablePlaylists = (SetAvailablePlaylists) object;
        return PlaybackUtils.objectsEqual(this.playlists, setAvailablePlaylists.playlists);
    }

    @Override
    public final int hashCode() {
        return this.playlists.hashCode();
    }

    @Override
    public final String toString() {
        return "SetAvailablePlaylists(playlists=" + this.playlists + ")";
    }
}
