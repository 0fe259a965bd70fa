/*
 * Holds one shared set whose single calls are each synchronized; iterating it still needs the
 * caller to lock the set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set syncedSet = Collections.synchronizedSet(new HashSet());
}
