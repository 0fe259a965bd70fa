/*
 * Gives each subclass one insertion-ordered map, created empty with every instance and never
 * reassigned.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedStore {
    public final LinkedHashMap entries = new LinkedHashMap();
}
