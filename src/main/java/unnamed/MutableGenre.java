/*
 * Holds one genre as it is assembled: a fixed id, a name that mergeName may replace, an optional
 * MediaStore id, and the ids of its songs in insertion order without duplicates. Equality and
 * hashing cover all four fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class MutableGenre {
    public final String id;
    public String name;
    public Long mediaStoreId;
    public final LinkedHashSet songIds;

    public MutableGenre(String id, String name, Long mediaStoreId) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.id = id;
        this.name = name;
        this.mediaStoreId = mediaStoreId;
        this.songIds = linkedHashSet;
    }

    // Keeps the longer name; on equal length the lexicographically smaller one.
    public final void mergeName(String name) {
        // E.g. with current name Pop: Rock n Roll replaces it (longer), Hop replaces it (same
        // length, smaller), and Rap or Pop keeps Pop.
        if (name.length() <= this.name.length()) {
            String current = this.name;
            if (name.length() < current.length()) {
                name = current;
            } else if (name.compareTo(current) >= 0) {
                name = current;
            }
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MutableGenre)) {
            return false;
        }
        MutableGenre other = (MutableGenre) object;
        if (!PlaybackUtils.objectsEqual(this.id, other.id)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.mediaStoreId, other.mediaStoreId)) {
            return false;
        }
        return PlaybackUtils.objectsEqual(this.songIds, other.songIds);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced without a null check, so it must be non-null, while a null
        // mediaStoreId hashes as 0; since name and songIds are mutable, the hash changes when they
        // do.
        int idHash = this.id.hashCode();
        int result = Logger2.combine(idHash * 31, 31, this.name);
        Long mediaStoreId = this.mediaStoreId;
        result = (mediaStoreId == null ? 0 : mediaStoreId.hashCode()) + result;
        return result * 31 + this.songIds.hashCode();
    }

    @Override
    public final String toString() {
        return "MutableGenre(id=" + GenreId.asString(this.id) + ", name=" + this.name + ", mediaStoreId=" + this.mediaStoreId + ", songIds=" + this.songIds + ")";
    }
}
