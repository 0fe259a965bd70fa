/*
 * List view inside a map-backed multimap that adds only the RandomAccess marker; the constructor
 * passes the multimap, object, list and parent collection straight to WrappedCollection.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedCollection implements RandomAccess {
    public RandomAccessWrappedList(MapBackedMultimap abstractMapBasedMultimap, Object obj, List list, WrappedCollection abstractMapBasedWrappedCollection) {
        super(abstractMapBasedMultimap, obj, list, abstractMapBasedWrappedCollection);
    }
}
