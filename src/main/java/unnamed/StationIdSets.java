package unnamed;

import java.util.Set;

/** SuspendBlocks kind 3's result: the saved station ids (with the fallback's) and the stored ones. */
public final class StationIdSets {
    public final Set savedIds;
    public final Set storedIds;

    public StationIdSets(Set savedIds, Set storedIds) {
        this.savedIds = savedIds;
        this.storedIds = storedIds;
    }
}
