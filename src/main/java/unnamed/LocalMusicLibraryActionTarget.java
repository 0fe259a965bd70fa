/*
 * Immutable value describing a music library item targeted by an action: a key, a kind, a label,
 * its song ids and two optional strings for visibility and artwork. Equality, hashing and toString
 * cover all six fields.
 */
package unnamed;

import java.util.List;

public final class LocalMusicLibraryActionTarget {
    public final ResolvedType kind;
    public final String artworkKey;
    public final Identifier key;
    public final String visibilityValue;
    public final List songIds;
    public final String label;

    public LocalMusicLibraryActionTarget(Identifier key, ResolvedType kind, String label, List songIds, String visibilityValue, String artworkKey) {
        // Only label is null-checked, throwing NullPointerException; visibilityValue and
        // artworkKey may be null, which equals and hashCode allow.
        label.getClass();
        this.key = key;
        this.kind = kind;
        this.label = label;
        this.songIds = songIds;
        this.visibilityValue = visibilityValue;
        this.artworkKey = artworkKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalMusicLibraryActionTarget)) {
            return false;
        }
        LocalMusicLibraryActionTarget localMusicLibraryActionTarget = (LocalMusicLibraryActionTarget)obj;
        // kind is compared by identity with ==, while key and songIds use their own equals and are
        // dereferenced, so both must be non-null.
        return this.key.equals(localMusicLibraryActionTarget.key) && this.kind == localMusicLibraryActionTarget.kind && PlaybackUtils.objectsEqual(this.label, localMusicLibraryActionTarget.label) && this.songIds.equals(localMusicLibraryActionTarget.songIds) && PlaybackUtils.objectsEqual(this.visibilityValue, localMusicLibraryActionTarget.visibilityValue) && PlaybackUtils.objectsEqual(this.artworkKey, localMusicLibraryActionTarget.artworkKey);
    }

    public final int hashCode() {
        // Fields are folded in the order key, kind, label, songIds, visibilityValue, artworkKey
        // with multiplier 31 through the helpers, and a null optional string adds 0.
        return (CommonUtils2.combineHash(Logger2.mixHash((this.kind.hashCode() + this.key.hashCode() * 31) * 31, 31, this.label), 31, this.songIds) + (this.visibilityValue == null ? 0 : this.visibilityValue.hashCode())) * 31 + (this.artworkKey == null ? 0 : this.artworkKey.hashCode());
    }

    public final String toString() {
        return CommonUtils2.appendFour(new StringBuilder("LocalMusicLibraryActionTarget(key=").append(this.key).append(", kind=").append(this.kind).append(", label=").append(this.label).append(", songIds=").append(this.songIds).append(", visibilityValue="), this.visibilityValue, ", artworkKey=", this.artworkKey, ")");
    }
}
