/*
 * Combines ReadOnlyList with the RandomAccess marker, so list algorithms may use indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseRandomAccessList extends ReadOnlyList implements RandomAccess, ArrayMarker {
}
