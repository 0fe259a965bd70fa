package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only lists built from one element or from an array.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A list holding only element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The elements in their order, as a list backed by the array. */
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** The elements as a list, or an empty list when there are none. */
    public static List asListOrEmpty(Object[] elements) {
        return elements != null && elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** A list holding only element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
