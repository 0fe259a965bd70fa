package unnamed;

import java.util.List;

/**
 * A genre of the local library: its normalized key, display name, media store id (null when it
 * comes from song tags alone) and the media store ids of its songs.
 */
public final class LibraryGenre {
    public final String key;
    public final String name;
    public final Long mediaStoreId;
    public final List<Long> songIds;

    public LibraryGenre(String key, String name, Long mediaStoreId, List<Long> songIds) {
        this.key = key;
        this.name = name;
        this.mediaStoreId = mediaStoreId;
        this.songIds = songIds;
    }

    @Override
    public String toString() {
        return "Genre(key=" + key + ", name=" + name + ", songs=" + songIds.size() + ")";
    }
}
