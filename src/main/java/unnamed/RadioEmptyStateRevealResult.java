/*
 * Immutable result with a required state key and source key, plus an optional personal source name
 * and playlist id. All four fields take part in equals, hashCode and toString.
 */
package unnamed;

public final class RadioEmptyStateRevealResult {
    public final String personalSourceName;
    public final String sourceKey;
    public final String stateKey;
    public final Long playlistId;

    public RadioEmptyStateRevealResult(String stateKey, String sourceKey, String personalSourceName, Long l) {
        // These calls throw NullPointerException for a null stateKey or sourceKey, while the last
        // two arguments may be null.
        stateKey.getClass();
        sourceKey.getClass();
        this.stateKey = stateKey;
        this.sourceKey = sourceKey;
        this.personalSourceName = personalSourceName;
        this.playlistId = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioEmptyStateRevealResult)) {
            return false;
        }
        RadioEmptyStateRevealResult radioEmptyStateRevealResult = (RadioEmptyStateRevealResult)obj;
        return PlaybackUtils.objectsEqual(this.stateKey, radioEmptyStateRevealResult.stateKey) && PlaybackUtils.objectsEqual(this.sourceKey, radioEmptyStateRevealResult.sourceKey) && PlaybackUtils.objectsEqual(this.personalSourceName, radioEmptyStateRevealResult.personalSourceName) && PlaybackUtils.objectsEqual(this.playlistId, radioEmptyStateRevealResult.playlistId);
    }

    public final int hashCode() {
        // stateKey is dereferenced without a check because the constructor rejected null, and a
        // null name or playlist id adds 0 to the hash.
        return (Logger2.mixHash(this.stateKey.hashCode() * 31, 31, this.sourceKey) + (this.personalSourceName == null ? 0 : this.personalSourceName.hashCode())) * 31 + (this.playlistId == null ? 0 : this.playlistId.hashCode());
    }

    public final String toString() {
        return "RadioEmptyStateRevealResult(stateKey=" + this.stateKey + ", sourceKey=" + this.sourceKey + ", personalSourceName=" + this.personalSourceName + ", playlistId=" + this.playlistId + ")";
    }
}
