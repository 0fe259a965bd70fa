/*
 * Immutable key naming an album by a nullable media-store id, a nullable canonical id and a filter
 * mode. The mode is also what it reports as its media source. equals and hashCode use all three
 * fields and treat two nulls as equal, so keys built from the same values match in hash-based maps
 * and sets.
 */
package unnamed;

public final class AlbumKey implements MediaSourceProvider {
    public final Long mediaStoreId;
    public final String canonicalId;
    public final FilterMode mode;

    public AlbumKey(Long l, String str, FilterMode filterMode) {
        this.mediaStoreId = l;
        this.canonicalId = str;
        this.mode = filterMode;
    }

    @Override
    public final FilterMode getMediaSource() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumKey)) {
            return false;
        }
        AlbumKey albumKey = (AlbumKey) obj;
        if (!PlaybackUtils.objectsEqual(this.mediaStoreId, albumKey.mediaStoreId)) {
            return false;
        }
        boolean z = true;
        String str = albumKey.canonicalId;
        String str1 = this.canonicalId;
        if (str1 == null) {
            if (str != null) {
                z = false;
            }
            if (!z) {
                return false;
            }
        } else if (str != null) {
            if (!str1.equals(str)) {
                return false;
            }
        } else {
            return false;
        }
        return this.mode == albumKey.mode;
    }

    /**
     * Computes (h(id) * 31 + h(canonicalId)) * 31 + mode.hashCode(), counting a null field as 0.
     * For example, both ids null gives just mode.hashCode(). mode must not be null here.
     */
    @Override
    public final int hashCode() {
        Long l = this.mediaStoreId;
        int i = 0;
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.canonicalId;
        if (str != null) {
            i = str.hashCode();
        }
        return this.mode.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        String str = this.canonicalId;
        String str2 = str == null ? "null" : ShowKey.describe(str);
        return "Album(mediaStoreId=" + this.mediaStoreId + ", canonicalId=" + str2 + ", mode=" + this.mode + ")";
    }
}
