/*
 * Holds one map, shared and thread-safe, created once when the class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache
{
    public static final ConcurrentHashMap cache;
    
    static {
        cache = new ConcurrentHashMap<>();
    }
}
