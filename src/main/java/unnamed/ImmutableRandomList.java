/*
 * Abstract base list that joins BaseList and ListContract and marks fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomList extends BaseList implements RandomAccess, ListContract {}
