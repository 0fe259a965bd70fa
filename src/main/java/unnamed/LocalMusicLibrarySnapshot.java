/*
 * Value holder grouping the song, album and artist lists with a map of song paths by id. Equality,
 * hashing and toString all cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LocalMusicLibrarySnapshot {

    public final ArrayList songs;
    public final ArrayList albums;
    public final ArrayList artists;
    public final Map songPathsById;

    public LocalMusicLibrarySnapshot(ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, Map map) {
        songs = arraylist;
        albums = arraylist1;
        artists = arraylist2;
        songPathsById = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj)
        {
            if (obj instanceof LocalMusicLibrarySnapshot)
            {
                // Equal only when all four fields are equal by their own equals. A null field in
                // this object makes this comparison and hashCode throw NullPointerException.
                if (songs.equals(((LocalMusicLibrarySnapshot) (obj)).songs) && albums.equals(((LocalMusicLibrarySnapshot) (obj)).albums) && artists.equals(((LocalMusicLibrarySnapshot) (obj)).artists) && songPathsById.equals(((LocalMusicLibrarySnapshot) (obj)).songPathsById))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the four hashes with the usual multiply-by-31 step, in the same field order
        // equals compares them: songs, albums, artists, map.
        return ((songs.hashCode() * 31 + albums.hashCode()) * 31 + artists.hashCode()) * 31 + songPathsById.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("LocalMusicLibrarySnapshot(songs=").append(songs).append(", albums=").append(albums).append(", artists=").append(artists).append(", songPathsById=").append(songPathsById).append(")").toString();
    }
}
