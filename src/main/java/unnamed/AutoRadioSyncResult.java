/*
 * Immutable result of a sync that holds a source key, a row count, a version and an optional last
 * error, with equality, hashing and text all built from those four fields.
 */
package unnamed;

public final class AutoRadioSyncResult {

    public final String lastError;
    public final int rows;
    public final String sourceKey;
    public final String version;

    public AutoRadioSyncResult(String sourceKey, int rows, String version, String lastError) {
        // Dereferences sourceKey, so a null key fails here with NullPointerException instead of
        // later in hashCode.
        sourceKey.getClass();
        this.sourceKey = sourceKey;
        this.rows = rows;
        this.version = version;
        this.lastError = lastError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AutoRadioSyncResult) {
            AutoRadioSyncResult autoRadioSyncResult = (AutoRadioSyncResult) obj;
            // Two results are equal only when all four fields agree; rows is compared by value.
            if (PlaybackUtils.objectsEqual(this.sourceKey, autoRadioSyncResult.sourceKey) && this.rows == autoRadioSyncResult.rows && this.version.equals(autoRadioSyncResult.version) && PlaybackUtils.objectsEqual(this.lastError, autoRadioSyncResult.lastError)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int m = Logger2.combineHash(((this.sourceKey.hashCode() * 31) + this.rows) * 31, 31, this.version);
        String str = this.lastError;
        // A null lastError adds nothing to the hash, so a result with no error can still be
        // hashed.
        return str == null ? m : m + str.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils2.appendFour(AppUtils2.newBuilderWithInt(this.rows, "AutoRadioSyncResult(sourceKey=", this.sourceKey, ", rows=", ", version="), this.version, ", lastError=", this.lastError, ")");
    }
}
