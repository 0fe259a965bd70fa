/*
 * An immutable playlist value whose equals, hashCode and toString all cover the five fields. Two
 * playlists with the same id but different songs therefore compare unequal.
 */
package unnamed;

import java.util.List;

/**
 * A local playlist: its id and name, its type, its songs, and what the screen may do with it
 * (info).
 */
public final class Playlist {
    public final long id;
    public final String name;
    public final PlaylistType type;
    public final List songs;
    public final PlaylistInfo info;

    public Playlist(long id, String name, PlaylistType type, List songs, PlaylistInfo info) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.songs = songs;
        this.info = info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) other;
        // name and info are compared null-safely, type with ==, and songs with List.equals, which
        // needs songs to be non-null.
        return id == playlist.id && java.util.Objects.equals(name, playlist.name) && type == playlist.type
                && songs.equals(playlist.songs) && java.util.Objects.equals(info, playlist.info);
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals with factor 31, and a null name or info adds 0. For
        // example, id 1 with a null name gives 31 before type is folded in.
        int result = Long.hashCode(id) * 31 + (name == null ? 0 : name.hashCode());
        result = (result * 31 + type.hashCode()) * 31 + songs.hashCode();
        return result * 31 + (info == null ? 0 : info.hashCode());
    }

    @Override
    public final String toString() {
        return "Playlist(id=" + id + ", name=" + name + ", type=" + type + ", songs=" + songs + ", info=" + info + ")";
    }
}
