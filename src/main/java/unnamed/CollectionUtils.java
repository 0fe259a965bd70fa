/*
 * Static helpers over iterables and lists with no shared state, so calls can come in any order.
 * Most delegate to Kotlin's CollectionsKt, while copying, concatenating, filtering and index
 * lookups are plain loops or bounds checks here. Several methods only forward to a twin (join to
 * joinToString, g0 to getOrNull, collectionSizeOrDefault to sizeOrDefault) or repeat the same
 * delegate call, so a change to one may need matching in the others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Collection helpers (joining, taking, sorting, safe lookups) over iterables and lists. The join
 * methods take a default-arguments mask: bit 1 defaults the separator to ", ", bit 2 the prefix and
 * bit 4 the postfix to "", and bit 32 drops the transform.
 */
public final class CollectionUtils {

    /**
     * Static-only holder, never instantiated.
     */
    private CollectionUtils() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A limit of -1 means no truncation, so the "..." marker is never used; e.g. mask 3 with
        // postfix "]" joins [1, 2] as "1, 2]", ignoring the passed separator and prefix.
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static List asList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List copyList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List copyOf(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List toImmutableList(Iterable items) {
        return Collections.unmodifiableList(CollectionsKt.toList(items));
    }

    public static ArrayList toMutableList(Iterable items) {
        // Copies in iteration order, keeping duplicates and nulls; the input is left unchanged.
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        // LinkedHashSet keeps the first occurrence of each item in iteration order, e.g. [b, a, b]
        // gives [b, a].
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List sorted(Iterable items) {
        // Unchecked cast: elements are compared by natural order, so items that are not mutually
        // Comparable fail during the sort.
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List sortWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int count) {
        // Kotlin's take and drop reject a negative count with IllegalArgumentException; a count
        // past the end gives all items or none.
        return CollectionsKt.take(items, count);
    }

    public static List drop(Iterable items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static ArrayList chunked(Iterable items, int size) {
        // Each chunk holds size items except possibly the last: five items with size 2 give [[a,
        // b], [c, d], [e]]; size must be positive.
        return new ArrayList(CollectionsKt.chunked(items, size));
    }

    /**
     * A new list with base's items followed by the added elements (the receiver comes last).
     */
    public static ArrayList plus(Iterable elements, Collection base) {
        ArrayList list = new ArrayList(base);
        for (Object item : elements) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList concat(Iterable first, Iterable second) {
        // Starts from a fresh copy of first, so neither input is modified; the order is all of
        // first, then all of second.
        ArrayList list = toMutableList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }

    public static List filter(Iterable items, Function1 predicate) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            // Only a result equal to Boolean.TRUE keeps an item; false, null or any non-Boolean
            // result drops it.
            if (Boolean.TRUE.equals(predicate.invoke(item))) {
                list.add(item);
            }
        }
        return list;
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static boolean containsElement(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static Object firstOrNull(Iterable items) {
        Iterator iterator = items.iterator();
        // A null first element and an empty iterable both yield null here; first tells them apart.
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * Throws NoSuchElementException for an empty list.
     */
    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object last(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    /**
     * The only element; throws when there is none or more than one.
     */
    public static Object single(Iterable items) {
        return CollectionsKt.single(items);
    }

    /**
     * The element at index, or null when index is outside the list.
     */
    public static Object getOrNull(int index, List items) {
        // Both bounds are checked, so -1 or the size itself gives null: for a list of three, index
        // 2 gives the last item and index 3 gives null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static Object g0(int index, List items) {
        return getOrNull(index, items);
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

    public static Sequence asSequence(Iterable items) {
        // Lazy: the sequence iterates items afresh on each traversal, so later changes to items
        // show through.
        return CollectionsKt.asSequence(items);
    }

    public static Sequence asFlow(Iterable items) {
        // Identical to asSequence.
        return CollectionsKt.asSequence(items);
    }
}
