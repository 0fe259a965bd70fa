package unnamed;

import java.util.List;

/** The rows of a catalog source kept from its last internet load, shown before its pages arrive. */
public final class CachedRecords {
    public final List records;
    public final String sourceId;
    public final boolean fromNetwork;

    public CachedRecords(List records, String sourceId, boolean fromNetwork) {
        this.records = records;
        this.sourceId = sourceId;
        this.fromNetwork = fromNetwork;
    }
}
