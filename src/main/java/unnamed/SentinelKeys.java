package unnamed;

import java.util.LinkedHashSet;

/**
 * The key set that means "migrate every key": callers pass this very instance, compared by
 * identity, never an equal copy.
 */
public final class SentinelKeys {
    public static final LinkedHashSet<String> value = new LinkedHashSet<>();

    private SentinelKeys() {
    }
}
