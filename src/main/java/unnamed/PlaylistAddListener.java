/*
 * Forwards an add-to-playlist request for a station to the gridStyle function held by the owning
 * ConfigHolder.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

public final class PlaylistAddListener implements OnAddToPlaylistListener {
    public final ConfigHolder owner;
    public final int switching_field;

    public PlaylistAddListener(ConfigHolder configHolder, int i) {
        this.switching_field = i;
        this.owner = configHolder;
    }

    @Override // unnamed.OnAddToPlaylistListener
    public final void onAddToPlaylist(Station station) {
        int i = this.switching_field;
        ConfigHolder configHolder = this.owner;
        // Both branches make the same call, so every switching_field value gives the same result.
        switch (i) {
            case 0:
                configHolder.gridStyle.invoke(station);
                return;
            default:
                configHolder.gridStyle.invoke(station);
                return;
        }
    }
}
