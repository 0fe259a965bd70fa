/*
 * Immutable value pairing a progress action with a key, a position and a duration in milliseconds,
 * compared field by field.
 */
package unnamed;

public final class ProgressSaveDecision {
    public final ProgressDecisionCategory action;
    public final String progressKey;
    public final long positionMs;
    public final long durationMs;

    public ProgressSaveDecision(ProgressDecisionCategory action, String progressKey, long positionMs, long durationMs) {
        super();
        this.action = action;
        this.progressKey = progressKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else if(!(other instanceof ProgressSaveDecision)) {
            return false;
        }
        ProgressSaveDecision decision = (ProgressSaveDecision) other;
        // action is compared by identity and progressKey by equals, which throws if this key is
        // null.
        if(this.action != decision.action) {
            return false;
        }
        else if(!this.progressKey.equals(decision.progressKey)) {
            return false;
        }
        else if(this.positionMs != decision.positionMs) {
            return false;
        }
        else {
            return this.durationMs == decision.durationMs;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does;
        // 0x100000001 gives 0x100000001 ^ 1 = 0x100000000, whose int value is 0.
        return (HashUtil.combine(this.action.hashCode() * 0x1F, 0x1F, this.progressKey) + ((int)(this.positionMs ^ this.positionMs >>> 0x20))) * 0x1F + ((int)(this.durationMs ^ this.durationMs >>> 0x20));
    }

    @Override
    public final String toString() {
        // The text is labelled PodcastProgressSaveDecision rather than with the class name.
        return "PodcastProgressSaveDecision(action=" + this.action + ", progressKey=" + this.progressKey + ", positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ")";
    }
}
