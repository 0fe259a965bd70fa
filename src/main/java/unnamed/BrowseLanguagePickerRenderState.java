/*
 * Immutable value holder for what a language picker draws: label and option lists, the country and
 * language strings it was built from, and a checked position. The mask constructor builds a
 * default state and the five-argument constructor sets every field. equals, hashCode and toString
 * all cover the same five fields, so two states with equal contents compare and hash alike.
 */
package unnamed;

import java.util.List;

public final class BrowseLanguagePickerRenderState {
    public final List labels;

    public final List options;

    public final String countrySnapshot;

    public final String languageSnapshot;
    public final int checkedIndex;

    /**
     * Mask bit 1 swaps labels for EmptyList.INSTANCE, bit 4 drops countrySnapshot and bit 8 drops
     * languageSnapshot; options are always empty and checkedIndex is -1. For example mask 5 gives
     * empty labels and a null countrySnapshot while keeping languageSnapshot.
     */
    public BrowseLanguagePickerRenderState(int mask, String countrySnapshot, String languageSnapshot, List labels) {
        this((mask & 1) != 0 ? EmptyList.INSTANCE : labels, EmptyList.INSTANCE, (mask & 4) != 0 ? null : countrySnapshot, (mask & 8) != 0 ? null : languageSnapshot, -1);
    }

    public BrowseLanguagePickerRenderState(List labels, List options, String countrySnapshot, String languageSnapshot, int checkedIndex) {
        this.labels = labels;
        this.options = options;
        this.countrySnapshot = countrySnapshot;
        this.languageSnapshot = languageSnapshot;
        this.checkedIndex = checkedIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseLanguagePickerRenderState)) {
            return false;
        }
        BrowseLanguagePickerRenderState other = (BrowseLanguagePickerRenderState) obj;
        if (!PlaybackUtils.objectsEqual(this.labels, other.labels) || !PlaybackUtils.objectsEqual(this.options, other.options) || !PlaybackUtils.objectsEqual(this.countrySnapshot, other.countrySnapshot) || !PlaybackUtils.objectsEqual(this.languageSnapshot, other.languageSnapshot)) {
            return false;
        }
        return this.checkedIndex == other.checkedIndex;
    }

    public final int hashCode() {
        int listsHash = Logger2.combine(this.labels.hashCode() * 31, 31, this.options);
        String str = this.countrySnapshot;
        // A null snapshot string adds 0 instead of calling hashCode, so null fields hash without
        // throwing; each step multiplies the running value by 31 before the next field is added.
        int countryHash = (listsHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.languageSnapshot;
        return ((countryHash + (str2 != null ? str2.hashCode() : 0)) * 31) + this.checkedIndex;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowseLanguagePickerRenderState(labels=");
        sb.append(this.labels);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", countrySnapshot=");
        Logger2.appendAll(sb, this.countrySnapshot, ", languageSnapshot=", this.languageSnapshot, ", checkedIndex=");
        return MessageFormatter.appendAndBuild(this.checkedIndex, ")", sb);
    }
}
