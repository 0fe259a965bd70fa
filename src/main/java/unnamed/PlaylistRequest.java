package unnamed;

import com.privelor.jukebox.model.Station;
import java.util.List;

/**
 * The values of PlaylistRequest that MusicUtils and PodcastBrowseFunction read.
 */
public class PlaylistRequest {
    public Station current;

    public List episodes;

    public int fallbackIndex;

    public List playlists;

    public Station previous;

    public Station show;

    public List stations;

    public PlaylistRequest() {
    }

    /** A show's episodes to add, with the playlists to choose from. */
    public PlaylistRequest(Station show, List episodes, List playlists) {
        this.show = show;
        this.episodes = episodes;
        this.playlists = playlists;
    }
}
