/*
 * Value pairing a source key with a generation number; two instances are equal when both match.
 */
package unnamed;

public final class RadioSourceSwitchTimeoutResult {
    public final int generation;
    public final String sourceKey;

    public RadioSourceSwitchTimeoutResult(String stringSourceKey, int i) {
        this.sourceKey = stringSourceKey;
        this.generation = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioSourceSwitchTimeoutResult)) {
            return false;
        }
        RadioSourceSwitchTimeoutResult other = (RadioSourceSwitchTimeoutResult) obj;
        // Keys are compared through PlaybackUtils.objectsEqual, and generation is checked only
        // after the keys match.
        if (!PlaybackUtils.objectsEqual(this.sourceKey, other.sourceKey)) {
            return false;
        }
        return this.generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus generation: key "a" (hash 97) with generation 2 gives 97 * 31 + 2
        // = 3009.
        return (this.sourceKey.hashCode() * 31) + this.generation;
    }

    @Override
    public final String toString() {
        return "RadioSourceSwitchTimeoutResult(sourceKey=" + this.sourceKey + ", generation=" + this.generation + ")";
    }
}
