/*
 * Immutable value made of a FocusAction, two strings and a pause flag, compared field by field in
 * equals, hashed in hashCode and printed by toString.
 */
package unnamed;

public final class RadioAudioFocusChangeDecision {

    public final FocusAction action;
    public final String analyticsReason;
    public final String logMessage;
    public final boolean markPausedByFocusLoss;

    public RadioAudioFocusChangeDecision(FocusAction action, String analyticsReason, String logMessage, boolean markPausedByFocusLoss) {
        this.action = action;
        this.analyticsReason = analyticsReason;
        this.logMessage = logMessage;
        this.markPausedByFocusLoss = markPausedByFocusLoss;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RadioAudioFocusChangeDecision)) {
            return false;
        }

        RadioAudioFocusChangeDecision other = (RadioAudioFocusChangeDecision) obj;

        if (action != other.action) return false;

        if (!analyticsReason.equals(other.analyticsReason)) return false;

        if (!logMessage.equals(other.logMessage)) return false;

        return markPausedByFocusLoss == other.markPausedByFocusLoss;
    }

    @Override
    public int hashCode() {
        // The fold uses multiplier 31 in field order: action, reason, message, then flag.
        int result = action.hashCode();

        result = 31 * result + analyticsReason.hashCode();
        result = 31 * result + logMessage.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag is
        // hashed the same way a Boolean would be.
        result = 31 * result + (markPausedByFocusLoss ? 1231 : 1237);

        return result;
    }

    @Override
    public String toString() {
        return "RadioAudioFocusChangeDecision(action=" + action + ", analyticsReason=" + analyticsReason + ", logMessage=" + logMessage + ", markPausedByFocusLoss=" + markPausedByFocusLoss + ")";
    }
}
