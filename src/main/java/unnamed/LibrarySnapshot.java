/*
 * Holds a value snapshot of the library, made of playlists, stations per playlist, and recent,
 * favorite, browsed, live and catalog station lists, plus the build time in milliseconds.
 * Equality, hash and text form cover every field. The root genres and sub-genres appear only as
 * the shared empty constants, never as stored data. Two snapshots with equal contents but
 * different builtAtMs are unequal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class LibrarySnapshot {

    public final ArrayList playlists;

    public final HashMap playlistStationsById;

    public final ArrayList recentStations;

    public final ArrayList favoriteStations;

    public final ArrayList browsedStations;

    public final ArrayList liveStations;

    public final ArrayList catalogStations;

    public final long builtAtMs;

    /**
     * The lists and map are stored as given, without copying, so later changes by the caller show
     * through this snapshot.
     */
    public LibrarySnapshot(ArrayList playlists, HashMap playlistStationsById,
                           ArrayList recentStations, ArrayList favoriteStations,
                           ArrayList browsedStations, ArrayList liveStations,
                           ArrayList catalogStations, long builtAtMs) {
        this.playlists = playlists;
        this.playlistStationsById = playlistStationsById;
        this.recentStations = recentStations;
        this.favoriteStations = favoriteStations;
        this.browsedStations = browsedStations;
        this.liveStations = liveStations;
        this.catalogStations = catalogStations;
        this.builtAtMs = builtAtMs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LibrarySnapshot)) {
            return false;
        }
        LibrarySnapshot other = (LibrarySnapshot) object;
        // Each collection field is dereferenced, so a null field makes equals throw
        // NullPointerException instead of returning false.
        return playlists.equals(other.playlists) &&
                playlistStationsById.equals(other.playlistStationsById) &&
                recentStations.equals(other.recentStations) &&
                favoriteStations.equals(other.favoriteStations) &&
                browsedStations.equals(other.browsedStations) &&
                liveStations.equals(other.liveStations) &&
                catalogStations.equals(other.catalogStations) &&
                EmptyList.INSTANCE.equals(EmptyList.INSTANCE) &&
                EmptyMapHolder.INSTANCE.equals(EmptyMapHolder.INSTANCE) &&
                builtAtMs == other.builtAtMs;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals compares them.
        int result = playlists.hashCode();
        result = result * 31 + playlistStationsById.hashCode();
        result = result * 31 + recentStations.hashCode();
        result = result * 31 + favoriteStations.hashCode();
        result = result * 31 + browsedStations.hashCode();
        result = result * 31 + liveStations.hashCode();
        result = result * 31 + catalogStations.hashCode();
        // fixed hash contributions of the always empty root genres and sub-genres
        result = (result * 31 + 1) * 961;
        // Folds the long into an int by XORing its high and low halves. For builtAtMs 0x100000005
        // this adds 1 XOR 5, which is 4.
        return result + (int) (builtAtMs ^ builtAtMs >>> 32);
    }

    public String toString() {
        return "Snapshot(playlists=" + playlists + ", playlistStationsById=" + playlistStationsById
                + ", recentStations=" + recentStations + ", favoriteStations=" + favoriteStations
                + ", browsedStations=" + browsedStations + ", liveStations=" + liveStations
                + ", catalogStations=" + catalogStations
                + ", rootGenres=" + EmptyList.INSTANCE
                + ", subGenresByParentId=" + EmptyMapHolder.INSTANCE
                + ", builtAtMs=" + builtAtMs + ")";
    }
}
