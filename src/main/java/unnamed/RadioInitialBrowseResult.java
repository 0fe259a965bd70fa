/*
 * Value object pairing a restored selection, which may be null, with a reduced-performance flag.
 * equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class RadioInitialBrowseResult {
    public final Browse3RadioPersistedSelection restoredSelection;
    public final boolean reducedPerformanceMode;

    /**
     * restoredSelection is not checked, so null is accepted. hashCode and toString both handle it.
     */
    public RadioInitialBrowseResult(final Browse3RadioPersistedSelection restoredSelection, final boolean reducedPerformanceMode) {
        super();
        this.restoredSelection = restoredSelection;
        this.reducedPerformanceMode = reducedPerformanceMode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RadioInitialBrowseResult)) {
            return false;
        } else {
            RadioInitialBrowseResult that = (RadioInitialBrowseResult)other;
            if (!PlaybackUtils.objectsEqual(this.restoredSelection, that.restoredSelection)) {
                return false;
            } else {
                return this.reducedPerformanceMode == that.reducedPerformanceMode;
            }
        }
    }

    @Override
    public final int hashCode() {
        Browse3RadioPersistedSelection selection = this.restoredSelection;
        int flagHash = 0;
        int selectionHash;
        // A null selection contributes 0 to the hash instead of throwing.
        if (selection == null) {
            selectionHash = 0;
        } else {
            selectionHash = selection.hashCode();
        }

        if (this.reducedPerformanceMode) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }

        // For example, a null selection with the flag true gives 0*31+1231 = 1231, and with the
        // flag false it gives 1237.
        return selectionHash * 31 + flagHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RadioInitialBrowseResult(restoredSelection=");
        builder.append(this.restoredSelection);
        builder.append(", reducedPerformanceMode=");
        builder.append(this.reducedPerformanceMode);
        builder.append(")");
        return builder.toString();
    }
}
