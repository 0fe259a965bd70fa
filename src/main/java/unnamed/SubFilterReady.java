package unnamed;

import java.util.List;

/** Intent: the rows of a source's sub-filter are at hand (from the cache) for this browse generation. */
public final class SubFilterReady implements CategoryAction {
    public final int generation;
    public final String sourceKey;
    public final String filterId;
    public final List rows;

    public SubFilterReady(int generation, String sourceKey, String filterId, List rows) {
        this.generation = generation;
        this.sourceKey = sourceKey;
        this.filterId = filterId;
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "SubFilterReady(generation=" + generation + ", sourceKey=" + sourceKey + ", filterId=" + filterId + ", rows=" + rows.size() + ")";
    }
}
