package unnamed;

/**
 * One step of the genre path the genre screen shows: a genre's id and name. The root step has id
 * -1.
 */
public final class GenreEntry {
    public final int id;
    public final String name;
    /** Whether the step can be opened; every step of the path can. */
    public final boolean enabled = true;

    public GenreEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
