package unnamed;

/**
 * A media store genre: its row id (-1 when it comes from a tag override) and its name.
 */
public class SongGenre {
    public long id;
    public String name;

    public SongGenre() {
    }

    public SongGenre(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
