/*
 * Async radio result that wraps one source switch probe result; equals and hashCode delegate to
 * it, so two wrappers are equal exactly when their results are.
 */
package unnamed;

public final class SourceSwitchProbed implements Browse3RadioAsyncResult {
    public final RadioSourceSwitchProbeResult result;

    public SourceSwitchProbed(RadioSourceSwitchProbeResult radioSourceSwitchProbeResult) {
        // Not null-checked, though equals and hashCode dereference it.
        this.result = radioSourceSwitchProbeResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceSwitchProbed)) {
            return false;
        }
        SourceSwitchProbed sourceSwitchProbed = (SourceSwitchProbed)obj;
        return this.result.equals(sourceSwitchProbed.result);
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "SourceSwitchProbed(result=" + this.result + ")";
    }
}
