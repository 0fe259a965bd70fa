/*
 * Exposes one shared instance, built when the class is first loaded; the class has no instance
 * fields or methods.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EmptyRegistry {
    public static final EmptyRegistry INSTANCE;

    static {
        EmptyRegistry registry = new EmptyRegistry();
        new LinkedHashMap<>();
        INSTANCE = registry;
    }
}
