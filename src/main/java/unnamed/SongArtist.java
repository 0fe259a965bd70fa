package unnamed;

/**
 * The artist of a song: name and MediaStore id.
 */
public final class SongArtist {
    public final String name;
    public final Long id;

    public SongArtist(String name, Long id) {
        this.name = name;
        this.id = id;
    }
}
