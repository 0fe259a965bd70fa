/*
 * Holds a synchronized HashSet, and iterating it still requires locking the set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SynchronizedSetHolder {
    public final Set entries = Collections.synchronizedSet(new HashSet());
}
