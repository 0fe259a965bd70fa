/*
 * Immutable watch change naming a change type, a list of target ids, a resume token and an
 * optional error cause; only Removed changes may carry a cause. An OK cause is stored as null, so
 * equality and hashing treat an OK status and a missing one alike.
 */
package unnamed;

import java.util.List;

public final class WatchTargetChange extends WatchChange {
    public final TargetChangeType changeType;
    public final List targetIds;
    public final TokenBytes resumeToken;
    public final Status cause;

    public WatchTargetChange(TargetChangeType changeType, TargetIdList targetIds, TokenBytes resumeToken, Status cause) {
        // Fails through MutationFactory.check when a cause comes with any type other than Removed;
        // a null cause passes for every type.
        MutationFactory.check(cause == null || changeType == TargetChangeType.Removed, "Got cause for a target change that was not a removal");
        this.changeType = changeType;
        this.targetIds = targetIds;
        this.resumeToken = resumeToken;
        if (cause == null || cause.isOk()) {
            this.cause = null;
        } else {
            this.cause = cause;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && WatchTargetChange.class == obj.getClass()) {
            WatchTargetChange watchTargetChange = (WatchTargetChange) obj;
            if (this.changeType != watchTargetChange.changeType) {
                return false;
            }
            if (!this.targetIds.equals(watchTargetChange.targetIds)) {
                return false;
            }
            if (!this.resumeToken.equals(watchTargetChange.resumeToken)) {
                return false;
            }
            Status otherCause = watchTargetChange.cause;
            Status ownCause = this.cause;
            // Causes are compared by their code alone, so two statuses with the same code count as
            // equal here.
            return ownCause != null ? otherCause != null && ownCause.code.equals(otherCause.code) : otherCause == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.resumeToken.hashCode() + ((this.targetIds.hashCode() + (this.changeType.hashCode() * 31)) * 31)) * 31;
        Status connectionToken = this.cause;
        // Uses only the cause's code, matching equals; a missing cause adds 0.
        return hashCode + (connectionToken != null ? connectionToken.code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Leaves out resumeToken and cause.
        return "WatchTargetChange{changeType=" + this.changeType + ", targetIds=" + this.targetIds + "}";
    }
}
