package unnamed;

/**
 * A media store genre: its row id (-1 when it comes from a tag override) and its name.
 */
public class Genre4 {
    public long id;
    public String name;

    public Genre4() {
    }

    public Genre4(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
