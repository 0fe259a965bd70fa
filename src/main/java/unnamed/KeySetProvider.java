/*
 * Exposes a raw, untyped Set of keys through one getter.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {

    Set getKeys();
}
