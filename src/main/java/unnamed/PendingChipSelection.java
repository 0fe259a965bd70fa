package unnamed;

import java.util.List;

/** A chip selection waiting for its source: the source key, the chip key and the chip items. */
public final class PendingChipSelection {
    public final String sourceKey;
    public final String chipKey;
    public final List items;

    public PendingChipSelection(String sourceKey, String chipKey, List items) {
        this.sourceKey = sourceKey;
        this.chipKey = chipKey;
        this.items = items;
    }
}
