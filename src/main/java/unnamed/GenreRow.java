package unnamed;

import java.util.List;

/**
 * A media store genre with the ids (LocalSongId) of its songs.
 */
public final class GenreRow {
    public final long id;
    public final String name;
    public final List songIds;

    public GenreRow(long id, String name, List songIds) {
        this.id = id;
        this.name = name;
        this.songIds = songIds;
    }
}
