package unnamed;

import java.util.List;

/**
 * Reads the playlists a song can be added to.
 */
public interface LocalMusicSource {
    List fetch();
}
