/*
 * An immutable id and title pair. toString prints both fields, and equality stays Object identity
 * because equals is not overridden.
 */
package unnamed;

/**
 * A playlist offered in the add-to-playlist picker.
 */
public final class PlaylistChoice {
    public final long id;
    public final String title;

    public PlaylistChoice(long id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public final String toString() {
        return "PlaylistChoice(id=" + id + ", title=" + title + ")";
    }
}
