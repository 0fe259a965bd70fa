package unnamed;

import java.util.Set;

/**
 * The CachedNames contract that PlaybackHelpers calls: only those members.
 */
public interface CachedNames {
    Set getSerialNames();
}
