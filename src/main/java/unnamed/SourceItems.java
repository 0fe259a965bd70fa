package unnamed;

import java.util.List;

/**
 * The rows loaded for a browse source key, and whether they are cached rows kept on show because
 * the store was temporarily unavailable.
 */
public final class SourceItems {
    public final List items;
    public final String sourceKey;
    public final boolean showCached;

    public SourceItems(List items, String sourceKey, boolean showCached) {
        this.items = items;
        this.sourceKey = sourceKey;
        this.showCached = showCached;
    }
}
