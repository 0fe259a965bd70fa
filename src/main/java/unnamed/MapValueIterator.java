/*
 * Adapts an iterator of Map.Entry objects so that the inherited TransformingIterator yields each
 * entry's value, and passes the batch size straight to the superclass.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
    @Override
    public final Object getValue2(Object entry) {
        return ((Map.Entry<?, ?>) entry).getValue();
    }


    public MapValueIterator(Iterator backingIterator, int batchSize) {
        super(backingIterator, batchSize);
    }
}
