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
}
