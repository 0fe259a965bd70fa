package unnamed;

import java.util.Iterator;

/**
 * Gives an iterator over its values; each call starts a new pass.
 */
public interface IterableSource {
    Iterator iterator();
}
