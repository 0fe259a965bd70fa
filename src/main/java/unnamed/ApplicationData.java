/*
 * Immutable holder for seven fields describing the running application, with field-by-field
 * equality, a matching hash and a readable text form. The equals, hashCode and toString methods
 * each visit the fields in the same order. Every reference field except execution may be null. The
 * execution field is dereferenced without a null check in equals and hashCode, so those methods
 * expect it to be non-null.
 */
package unnamed;

import java.util.List;

public final class ApplicationData extends AbstractApplicationData {
    /**
     * Must be non-null for equals and hashCode to work, since both call methods on it directly.
     */
    public final ExecutionData execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public ApplicationData(ExecutionData execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final boolean equals(Object object0) {
        if(object0 == this) {
            return true;
        }
        if(object0 instanceof AbstractApplicationData) {
            ApplicationData other = (ApplicationData)((AbstractApplicationData)object0);
            // A nullable field matches when both sides are null; otherwise that field's own equals
            // decides. The int uiOrientation compares by value, so the same fields with
            // orientation 1 and 2 are not equal.
            return this.execution.equals(other.execution) && (this.customAttributes == null ? other.customAttributes == null : this.customAttributes.equals(other.customAttributes)) && (this.internalKeys == null ? other.internalKeys == null : this.internalKeys.equals(other.internalKeys)) && (this.background == null ? other.background == null : this.background.equals(other.background)) && (this.currentProcessDetails == null ? other.currentProcessDetails == null : this.currentProcessDetails.equals(other.currentProcessDetails)) && (this.appProcessDetails == null ? other.appProcessDetails == null : this.appProcessDetails.equals(other.appProcessDetails)) && this.uiOrientation == other.uiOrientation;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then a multiply by 1000003, starting from execution's
        // hash XORed with 0xF4243, which is 1000003 written in hex. A null field contributes 0.
        int hash = (this.execution.hashCode() ^ 0xF4243) * 1000003;
        hash = (hash ^ (this.customAttributes == null ? 0 : this.customAttributes.hashCode())) * 1000003;
        hash = (hash ^ (this.internalKeys == null ? 0 : this.internalKeys.hashCode())) * 1000003;
        hash = (hash ^ (this.background == null ? 0 : this.background.hashCode())) * 1000003;
        hash = (hash ^ (this.currentProcessDetails == null ? 0 : this.currentProcessDetails.hashCode())) * 1000003;
        hash = (hash ^ (this.appProcessDetails == null ? 0 : this.appProcessDetails.hashCode())) * 1000003;
        // The int orientation is XORed in last with no further multiply. Two objects that differ
        // only by orientation 1 versus 2 therefore get hashes that differ by 1 XOR 2, which is 3.
        return hash ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        // The output reads Application{execution=..., customAttributes=..., ...,
        // uiOrientation=...}, with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder("Application{execution=");
        stringBuilder.append(this.execution);
        stringBuilder.append(", customAttributes=");
        stringBuilder.append(this.customAttributes);
        stringBuilder.append(", internalKeys=");
        stringBuilder.append(this.internalKeys);
        stringBuilder.append(", background=");
        stringBuilder.append(this.background);
        stringBuilder.append(", currentProcessDetails=");
        stringBuilder.append(this.currentProcessDetails);
        stringBuilder.append(", appProcessDetails=");
        stringBuilder.append(this.appProcessDetails);
        stringBuilder.append(", uiOrientation=");
        // The builder, uiOrientation and the closing "}" are handed to
        // StringConcat.formatWithSuffix, which produces the final string.
        return StringConcat.formatWithSuffix(this.uiOrientation, "}", stringBuilder);
    }
}
