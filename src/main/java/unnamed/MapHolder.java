/*
 * Holds one HashMap, created with the holder; the reference never changes.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap registry = new HashMap();
}
