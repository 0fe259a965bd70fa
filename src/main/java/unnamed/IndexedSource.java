package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence of values, read in order.
 */
public interface IndexedSource extends Sequence {
}
