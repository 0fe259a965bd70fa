/*
 * A value object that pairs a CategoryKind with a chip selection. equals and hashCode cover both
 * parts, so equal pairs hash alike.
 */
package unnamed;

public final class ResolvedSourceChipSelection implements CategoryAction {
    public final Browse3RadioSourceChipSelection selection;
    public final CategoryKind sourceType;

    public ResolvedSourceChipSelection(CategoryKind sourceType2, Browse3RadioSourceChipSelection chipSelection) {
        // A null sourceType fails here with NullPointerException; selection is stored without a
        // check.
        sourceType2.getClass();
        this.sourceType = sourceType2;
        this.selection = chipSelection;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // sourceType is compared by identity and selection by equals.
            return (obj instanceof ResolvedSourceChipSelection) && this.sourceType == ((ResolvedSourceChipSelection) obj).sourceType && this.selection.equals(((ResolvedSourceChipSelection) obj).selection);
        }
        return true;
    }

    public final int hashCode() {
        // The result is selection.hashCode() + 31 * sourceType.hashCode().
        return this.selection.hashCode() + (this.sourceType.hashCode() * 31);
    }

    public final String toString() {
        return "ApplyResolvedSourceChipSelection(sourceType=" + this.sourceType + ", selection=" + this.selection + ")";
    }
}
