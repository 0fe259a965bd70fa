package unnamed;

import java.util.AbstractCollection;
import java.util.Set;

/**
 * A collection that may hold an element several times; elementSet gives each element once.
 */
public abstract class MultisetBase extends AbstractCollection {
    /** The distinct elements. */
    public abstract Set elementSet();
}
