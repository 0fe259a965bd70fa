/*
 * Value object for a radio source chip selection: a required category id, an optional sub-filter
 * id and an optional mood. Equality and hashing both read all three fields.
 */
package unnamed;

public final class Browse3RadioSourceChipSelection {
    public final String categoryId;
    public final DownloadSource selectedMood;
    public final String selectedSubFilterId;

    public Browse3RadioSourceChipSelection(String categoryId, String selectedSubFilterId, DownloadSource selectedMood) {
        // getClass() on a null categoryId throws NullPointerException, so a selection never holds
        // a null category; the other two fields may be null.
        categoryId.getClass();
        this.categoryId = categoryId;
        this.selectedSubFilterId = selectedSubFilterId;
        this.selectedMood = selectedMood;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Browse3RadioSourceChipSelection)) {
            return false;
        }
        Browse3RadioSourceChipSelection browse3RadioSourceChipSelection = (Browse3RadioSourceChipSelection) obj;
        // The mood is compared by reference, not with equals.
        return PlaybackUtils.objectsEqual(this.categoryId, browse3RadioSourceChipSelection.categoryId) && PlaybackUtils.objectsEqual(this.selectedSubFilterId, browse3RadioSourceChipSelection.selectedSubFilterId) && this.selectedMood == browse3RadioSourceChipSelection.selectedMood;
    }

    @Override
    public final int hashCode() {
        // categoryId is hashed directly, which relies on the constructor's null check; a null mood
        // adds 0.
        int iHashCombine = Logger2.hashCombine(this.categoryId.hashCode() * 31, 31, this.selectedSubFilterId);
        DownloadSource downloadSource = this.selectedMood;
        return iHashCombine + (downloadSource == null ? 0 : downloadSource.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildFiveStrings = LogMessageBuilder.buildFiveStrings("Browse3RadioSourceChipSelection(categoryId=", this.categoryId, ", selectedSubFilterId=", this.selectedSubFilterId, ", selectedMood=");
        sbBuildFiveStrings.append(this.selectedMood);
        sbBuildFiveStrings.append(")");
        return sbBuildFiveStrings.toString();
    }
}
