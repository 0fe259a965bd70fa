/*
 * An effect value for a clear or delete request on a local playlist. Equality and hashing use the
 * id, the name and confirmKind, and toString lists all three.
 */
package unnamed;

/**
 * Asks to confirm clearing or deleting a local playlist; confirmKind tells which.
 */
public final class PlaylistRemoveAction implements LocalMusicEffect {
    public final long id;
    public final String name;
    public final LibraryAction confirmKind;

    public PlaylistRemoveAction(long id, String name, LibraryAction confirmKind) {
        this.id = id;
        this.name = name;
        this.confirmKind = confirmKind;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PlaylistRemoveAction)) {
            return false;
        }
        PlaylistRemoveAction other = (PlaylistRemoveAction) o;
        return id == other.id && ObjectUtils.areEqual(name, other.name) && confirmKind == other.confirmKind;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with factor 31. For id 1 and a null name this gives (1 * 31 + 0)
        // * 31 = 961, plus confirmKind's hash.
        return (Long.hashCode(id) * 31 + (name == null ? 0 : name.hashCode())) * 31 + confirmKind.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaylistRemoveAction(id=" + id + ", name=" + name + ", confirmKind=" + confirmKind + ")";
    }
}
