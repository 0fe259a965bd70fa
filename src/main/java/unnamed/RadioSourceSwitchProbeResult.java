/*
 * Immutable value holding a source key, a row count and a known-empty flag, with equality, hashing
 * and text all built from those three fields.
 */
package unnamed;

public final class RadioSourceSwitchProbeResult {
    public final int rowCount;
    public final String sourceKey;
    public final boolean knownEmpty;

    public RadioSourceSwitchProbeResult(String sourceKey, int rowCount, boolean knownEmpty) {
        this.sourceKey = sourceKey;
        this.rowCount = rowCount;
        this.knownEmpty = knownEmpty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioSourceSwitchProbeResult)) return false;
        RadioSourceSwitchProbeResult that = (RadioSourceSwitchProbeResult) other;
        // A null sourceKey throws NullPointerException here and in hashCode.
        return this.sourceKey.equals(that.sourceKey)
                && this.rowCount == that.rowCount
                && this.knownEmpty == that.knownEmpty;
    }

    @Override
    public final int hashCode() {
        int result = this.sourceKey.hashCode();
        result = 31 * result + this.rowCount;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false; for example, key
        // hash h, rowCount 2 and true give 31*(31*h+2)+1231.
        return 31 * result + (this.knownEmpty ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = AppUtils2.newBuilderWithInt(this.rowCount,
                "RadioSourceSwitchProbeResult(sourceKey=", this.sourceKey,
                ", rowCount=", ", knownEmpty=");
        return AppUtils2.appendAndGet(sb, this.knownEmpty, ")");
    }
}
