/*
 * Bundles one read of a local music catalog as four lists, songs, albums, artists and playlists,
 * and treats it as a value: equals, hashCode and toString each cover the four lists in that order.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LocalMusicPlatformCatalogSnapshot {
    public final List songs;
    public final List albums;
    public final List artists;
    public final List playlists;

    public LocalMusicPlatformCatalogSnapshot(List songs, List albums, List artists, List playlists) {
        // Only the first three lists are null-checked here; hashCode calls playlists.hashCode()
        // directly, so playlists must be non-null too.
        Objects.requireNonNull(songs);
        Objects.requireNonNull(albums);
        Objects.requireNonNull(artists);
        this.songs = songs;
        this.albums = albums;
        this.artists = artists;
        this.playlists = playlists;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalMusicPlatformCatalogSnapshot)) {
            return false;
        }
        LocalMusicPlatformCatalogSnapshot localMusicPlatformCatalogSnapshot = (LocalMusicPlatformCatalogSnapshot) other;
        if (!ObjectUtils.areEqual(this.songs, localMusicPlatformCatalogSnapshot.songs) || !ObjectUtils.areEqual(this.albums, localMusicPlatformCatalogSnapshot.albums) || !ObjectUtils.areEqual(this.artists, localMusicPlatformCatalogSnapshot.artists) || !ObjectUtils.areEqual(this.playlists, localMusicPlatformCatalogSnapshot.playlists)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from songs.hashCode() * 31, folds in albums and then artists through
        // CommonUtils2.combineHash, and adds the hash of playlists last with no further multiply.
        return this.playlists.hashCode() + CommonUtils2.combineHash(CommonUtils2.combineHash(this.songs.hashCode() * 31, 31, this.albums), 31, this.artists);
    }

    @Override
    public final String toString() {
        return "LocalMusicPlatformCatalogSnapshot(songs=" + this.songs + ", albums=" + this.albums + ", artists=" + this.artists + ", playlists=" + this.playlists + ")";
    }
}
