/*
 * Wraps a source-switch timeout result as a Browse3RadioAsyncResult; equality, hashing and
 * printing all delegate to the wrapped result.
 */
package unnamed;

public final class SourceSwitchTimedOut implements Browse3RadioAsyncResult {
    public final RadioSourceSwitchTimeoutResult result;

    public SourceSwitchTimedOut(RadioSourceSwitchTimeoutResult radioSourceSwitchTimeoutResult) {
        this.result = radioSourceSwitchTimeoutResult;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourceSwitchTimedOut) {
                SourceSwitchTimedOut sourceSwitchTimedOut = (SourceSwitchTimedOut) obj;
                // result must be non-null, since equals and hashCode call it directly.
                return this.result.equals(sourceSwitchTimedOut.result);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "SourceSwitchTimedOut(result=" + this.result + ")";
    }
}
