package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sizing helpers for building lists from iterables, and flattening a list of lists.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /**
     * The collection's size, or defaultSize for an iterable that is not a collection.
     */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    /**
     * All items of all the inner iterables, in order.
     */
    public static List flatten(Iterable<? extends Iterable> lists) {
        ArrayList result = new ArrayList();
        for (Iterable list : lists) {
            for (Object item : list) {
                result.add(item);
            }
        }
        return result;
    }
}
