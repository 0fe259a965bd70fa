package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The collection helpers under the name the radio, podcast and library files call them by: the
 * reading ones are CollectionUtils', the adding and removing ones change the given collection.
 * The adding ones take the source first and the target second.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Adds every element of source to target; true if target changed. */
    public static boolean addAll(Iterable source, Collection target) {
        return CollectionsKt.addAll(target, source);
    }

    /** The same as addAll. */
    public static boolean addAllTo(Iterable source, Collection target) {
        return CollectionsKt.addAll(target, source);
    }

    /** The same as addAll. */
    public static boolean addAllInto(Iterable source, Collection target) {
        return CollectionsKt.addAll(target, source);
    }

    /** Removes the elements that predicate accepts; true if any was removed. */
    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** The same as removeAll. */
    public static boolean removeMatching(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.join(items, separator, prefix, postfix, transform, mask);
    }

    public static List sorted(Iterable items) {
        return CollectionUtils.sorted(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionUtils.toSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionUtils.toList(items);
    }

    public static Object getOrNull(int index, List items) {
        return CollectionUtils.getOrNull(index, items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionUtils.firstOrNull(items);
    }
}
