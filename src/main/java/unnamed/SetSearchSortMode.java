/*
 * CategoryAction carrying one SortMode; two actions are equal when they hold the same mode
 * instance, and they hash by that mode.
 */
package unnamed;

public final class SetSearchSortMode implements CategoryAction {
    public final SortMode sortMode;

    public SetSearchSortMode(SortMode sortMode) {
        this.sortMode = sortMode;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetSearchSortMode) && this.sortMode == ((SetSearchSortMode) obj).sortMode;
        }
        return true;
    }

    /**
     * sortMode must be non-null, or hashCode throws.
     */
    public final int hashCode() {
        return this.sortMode.hashCode();
    }

    public final String toString() {
        return "SetSearchSortMode(sortMode=" + this.sortMode + ")";
    }
}
