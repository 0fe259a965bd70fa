/*
 * Immutable value pairing a source key with a grace period in milliseconds; equality, hashing and
 * the text form all use both fields.
 */
package unnamed;

import java.util.Objects;
public final class PodcastSourceEmptyGraceResult {
    public final String sourceKey;
    public final long graceMs;

    public PodcastSourceEmptyGraceResult(String sourceKey, long graceMs) {
        // getClass() throws NullPointerException on a null key, so sourceKey is never null and
        // hashCode can call it directly.
        sourceKey.getClass();
        this.sourceKey = sourceKey;
        this.graceMs = graceMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PodcastSourceEmptyGraceResult)) {
            return false;
        }
        PodcastSourceEmptyGraceResult result = (PodcastSourceEmptyGraceResult) obj;
        if (!Objects.equals(this.sourceKey, result.sourceKey)) {
            return false;
        }
        return this.graceMs == result.graceMs;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with a multiplier of 31. Equal keys with graceMs 0 and 1 give
        // hashes that differ by exactly 1.
        return (this.sourceKey.hashCode() * 31) + Long.hashCode(this.graceMs);
    }

    @Override
    public final String toString() {
        String str = this.sourceKey;
        return "PodcastSourceEmptyGraceResult(sourceKey=" + str + ", graceMs=" + graceMs + ")";
    }
}
