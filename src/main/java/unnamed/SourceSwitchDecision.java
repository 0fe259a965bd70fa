/*
 * Immutable value holding three flags, with equality, hashing and text all built from the three.
 */
package unnamed;

public final class SourceSwitchDecision {
    public final boolean clearKnownEmpty;
    public final boolean clearPendingBrowseSourceLoad;
    public final boolean showStatePanel;

    /**
     * Arguments follow a different order than the field declarations: the first sets
     * clearPendingBrowseSourceLoad and the second clearKnownEmpty.
     */
    public SourceSwitchDecision(boolean clearPendingBrowseLoad, boolean clearKnownEmpty, boolean showStatePanel) {
        this.clearPendingBrowseSourceLoad = clearPendingBrowseLoad;
        this.clearKnownEmpty = clearKnownEmpty;
        this.showStatePanel = showStatePanel;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference counts as equal; otherwise the other object must be a
        // SourceSwitchDecision with all three flags equal.
        if (this != other) {
            if (other instanceof SourceSwitchDecision) {
                SourceSwitchDecision decision = (SourceSwitchDecision) other;
                if (clearPendingBrowseSourceLoad != decision.clearPendingBrowseSourceLoad
                        || clearKnownEmpty != decision.clearKnownEmpty
                        || showStatePanel != decision.showStatePanel) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 and 1237 for true and false, as Boolean.hashCode does, folded with 31; all
        // three true gives 1222383.
        return ((clearPendingBrowseSourceLoad ? 1231 : 1237) * 31 + (clearKnownEmpty ? 1231 : 1237)) * 31
                + (showStatePanel ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The printed name is PodcastSourceSwitchEmptyDecision rather than the class name.
        StringBuilder builder = AppUtils2.newBuilderFlags(
                "PodcastSourceSwitchEmptyDecision(clearPendingBrowseSourceLoad=",
                clearPendingBrowseSourceLoad, ", clearKnownEmpty=", clearKnownEmpty, ", showStatePanel=");
        return AppUtils2.appendAndGet(builder, showStatePanel, ")");
    }
}
