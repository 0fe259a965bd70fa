package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a loader hands back for one model: the key its data is cached under, other keys that hold
 * the same data, and the fetcher that loads it.
 */
public final class LoadData {
    public final Key sourceKey;
    public final List alternateKeys;
    public final CancellableTask fetcher;

    public LoadData(Key sourceKey, CancellableTask fetcher) {
        this(sourceKey, Collections.emptyList(), fetcher);
    }

    public LoadData(Key sourceKey, List alternateKeys, CancellableTask fetcher) {
        this.sourceKey = sourceKey;
        this.alternateKeys = alternateKeys;
        this.fetcher = fetcher;
    }
}
