/*
 * Immutable pair of a byte count and a last-flush time in milliseconds, compared, hashed and
 * printed by value.
 */
package unnamed;

public final class HlsRecordResult {
    public final long bytes;
    public final long lastFlushMs;

    public HlsRecordResult(long bytes, long lastFlushMs) {
        this.bytes = bytes;
        this.lastFlushMs = lastFlushMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HlsRecordResult)) {
            return false;
        }
        HlsRecordResult hlsRecordResult = (HlsRecordResult) obj;
        if (this.bytes != hlsRecordResult.bytes) {
            return false;
        }
        return this.lastFlushMs == hlsRecordResult.lastFlushMs;
    }

    public final int hashCode() {
        // The hash is 31 times the hash of bytes plus the hash of lastFlushMs. The second term is
        // computed inline the way Long.hashCode does, by folding the high 32 bits into the low
        // ones.
        int bytesHash = Long.hashCode(this.bytes) * 31;
        long lastFlush = this.lastFlushMs;
        return ((int) (lastFlush ^ (lastFlush >>> 32))) + bytesHash;
    }

    public final String toString() {
        return MessageFormatter.appendAndBuild(
                StringHelpers.startBuilder("HlsRecordResult(bytes=", this.bytes, ", lastFlushMs="), this.lastFlushMs, ")");
    }
}
