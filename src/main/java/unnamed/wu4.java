package unnamed;

import java.util.List;

/** A chip selection waiting for its source: the source key, the chip key and the chip items. */
public final class wu4 {
    public final String sourceKey;
    public final String chipKey;
    public final List items;

    public wu4(String sourceKey, String chipKey, List items) {
        this.sourceKey = sourceKey;
        this.chipKey = chipKey;
        this.items = items;
    }
}
