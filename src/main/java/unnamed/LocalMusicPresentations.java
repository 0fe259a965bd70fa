/*
 * Holds three SortConfig values, one per browse category, and picks among them by the category's
 * ordinal: 0 is items, 1 is songs, 2 is albums. update transforms the chosen config and builds a
 * new instance through copy, which fills the untouched fields from the current instance by a bit
 * mask. equals, hashCode and toString use all three configs, so instances compare by value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocalMusicPresentations {
    public final SortConfig albums;
    public final SortConfig songs;
    public final SortConfig items;

    public LocalMusicPresentations() {
        // Each category starts with its own fresh SortConfig.
        this(new SortConfig(), new SortConfig(), new SortConfig());
    }

    /**
     * Parameter order is items, songs, albums. getClass throws NullPointerException on any null
     * argument.
     */
    public LocalMusicPresentations(SortConfig items, SortConfig songs, SortConfig albums) {
        super();
        items.getClass();
        songs.getClass();
        albums.getClass();
        this.items = items;
        this.songs = songs;
        this.albums = albums;
    }

    // Each set bit of the mask takes that argument from the source instead.
    public static LocalMusicPresentations copy(
        LocalMusicPresentations source, SortConfig items,
		SortConfig songs, SortConfig albums, int mask) {
        // Bit 1 is items, bit 2 is songs, bit 4 is albums. For example, mask 6 keeps songs and
        // albums from source and uses the given items.
        if ((mask & 1) != 0) {
            items = source.items;
        }

        if ((mask & 2) != 0) {
            songs = source.songs;
        }

        if ((mask & 4) != 0) {
            albums = source.albums;
        }

		// If a bit is clear and its argument is null, the NullPointerException is thrown here.
		items.getClass();
		songs.getClass();
		albums.getClass();
        return new LocalMusicPresentations(items, songs, albums);
    }

    public final SortConfig select(BrowseCategory tab) {
        // An ordinal above 2 reaches BranchErrors.unmatched. The null after it is returned only if
        // that call returns normally.
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return this.albums;
                } else {
                    BranchErrors.unmatched();
                    return null;
                }
            } else {
                return this.songs;
            }
        } else {
            return this.items;
        }
    }

    public final LocalMusicPresentations update(BrowseCategory tab, Function1 transform) {
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Mask 3 copies items and songs from this instance, so only albums takes the
                    // transformed value. Mask 5 in the songs branch and mask 6 in the items branch
                    // work the same way.
                    return copy(this, null, null, (SortConfig)transform.invoke(this.albums), 3);
                } else {
                    BranchErrors.unmatched();
                    return null;
                }
            } else {
                return copy(this, null, (SortConfig)transform.invoke(this.songs), null, 5);
            }
        } else {
            return copy(this, (SortConfig)transform.invoke(this.items), null, null, 6);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalMusicPresentations)) {
            return false;
        } else {
            LocalMusicPresentations that = (LocalMusicPresentations)other;
            if (!PlaybackUtils.objectsEqual(this.items, that.items)) {
                return false;
            } else if (!PlaybackUtils.objectsEqual(this.songs, that.songs)) {
                return false;
            } else {
                return PlaybackUtils.objectsEqual(this.albums, that.albums);
            }
        }
    }

    @Override
    public final int hashCode() {
        int itemsHash = this.items.hashCode();
        int songsHash = this.songs.hashCode();
        int albumsHash = this.albums.hashCode();
        // Folds the three hashes with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return albumsHash + (itemsHash * 31 + songsHash) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocalMusicPresentations(items=");
        builder.append(this.items);
        builder.append(", songs=");
        builder.append(this.songs);
        builder.append(", albums=");
        builder.append(this.albums);
        builder.append(")");
        return builder.toString();
    }
}
