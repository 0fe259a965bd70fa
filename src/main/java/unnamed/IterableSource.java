package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Gives an iterator over its values; each call starts a new pass.
 */
public interface IterableSource extends Sequence {
    Iterator iterator();
}
