/*
 * Immutable value of three flags for a radio source-selection transition, compared, hashed and
 * printed field by field.
 */
package unnamed;

public final class Browse3RadioTransition {

    public final boolean reloadSameSourceFromCache;
    public final boolean showInitialSkeleton;
    public final boolean sourceChanged;


    public Browse3RadioTransition(boolean sourceChanged, boolean showInitialSkeleton, boolean reloadSameSourceFromCache) {
        this.sourceChanged = sourceChanged;
        this.showInitialSkeleton = showInitialSkeleton;
        this.reloadSameSourceFromCache = reloadSameSourceFromCache;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Browse3RadioTransition)) {
            return false;
        }
        Browse3RadioTransition b3RadioTransition = (Browse3RadioTransition) obj;
        // Equal only when all three flags match; null or any other type gives false, because
        // instanceof is false for null.
        return this.sourceChanged == b3RadioTransition.sourceChanged && this.showInitialSkeleton == b3RadioTransition.showInitialSkeleton && this.reloadSameSourceFromCache == b3RadioTransition.reloadSameSourceFromCache;
    }


    @Override
    public final int hashCode() {
        // Uses Boolean's hash values (1231 for true, 1237 for false) with multiplier 31, so equal
        // objects hash alike; all false gives 1237*993 = 1228341.
        return ((((this.sourceChanged ? 1231 : 1237) * 31) + (this.showInitialSkeleton ? 1231 : 1237)) * 31) + (this.reloadSameSourceFromCache ? 1231 : 1237);
    }


    @Override
    public final String toString() {
        // Prints under the label Browse3RadioSourceSelectionTransition, not the class name, then
        // the three flags in order.
        return AppUtils2.appendAndBuild(AppUtils2.newBuilderFlags("Browse3RadioSourceSelectionTransition(sourceChanged=", this.sourceChanged, ", showInitialSkeleton=", this.showInitialSkeleton, ", reloadSameSourceFromCache="), this.reloadSameSourceFromCache, ")");
    }
}
