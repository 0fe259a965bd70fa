/*
 * An effect value for a playlist rename that holds the playlist's id and current name. Two effects
 * are equal only when both the id and the name match.
 */
package unnamed;

/**
 * Asks for a new name for a local playlist.
 */
public final class PlaylistEntryAction implements LocalMusicEffect {
    public final long id;
    public final String name;

    public PlaylistEntryAction(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PlaylistEntryAction)) {
            return false;
        }
        PlaylistEntryAction other = (PlaylistEntryAction) o;
        return id == other.id && ObjectUtils.areEqual(name, other.name);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, and a null name adds 0. For example, id 2
        // with a null name gives 2 * 31 + 0 = 62.
        return Long.hashCode(id) * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        return "PlaylistEntryAction(id=" + id + ", name=" + name + ")";
    }
}
