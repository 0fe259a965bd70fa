package unnamed;

/**
 * A saved radio playlist: a row of the radio_playlist table (id, name, createdAt), read and
 * written through the radio DAO.
 */
public class PlaylistItem {
    /** The row id; 0 before the row is inserted. */
    public long id;
    public String name;
    /** Milliseconds since the epoch. */
    public long createdAt;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaylistItem)) {
            return false;
        }
        PlaylistItem item = (PlaylistItem) other;
        return id == item.id && java.util.Objects.equals(name, item.name) && createdAt == item.createdAt;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(id) * 31 + (name == null ? 0 : name.hashCode())) * 31 + Long.hashCode(createdAt);
    }

    @Override
    public String toString() {
        return "PlaylistItem(id=" + id + ", name=" + name + ", createdAt=" + createdAt + ")";
    }
}
