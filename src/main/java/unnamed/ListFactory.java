package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Builds and reads small lists and sets from arrays: the set and list literals, joining to text,
 * and the list builder of the library rows. A mask names the arguments left at their defaults:
 * bit 1 the separator (", ") and bit 32 the transform (none).
 */
public final class ListFactory {
    private ListFactory() {
    }

    /** The elements as a set in their order, repeats dropped. */
    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    /** A fixed-size list over the elements. */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }

    public static List singleton(Object element) {
        return Collections.singletonList(element);
    }

    /** The element at index, or null when the array is shorter. */
    public static Object getOrNull(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    /** 0 up to the last index of the collection. */
    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    /** The elements that are not null, in order. */
    public static ArrayList filterNotNull(Object[] elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static boolean addAll(Object[] elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }

    public static Sequence asSequence(Object[] elements) {
        return ArraysKt.asSequence(elements);
    }

    /** The elements joined by separator, each through transform when one is given. */
    public static String joinToString(Object[] elements, CharSequence separator, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        CharSequence actualSeparator = (mask & 1) != 0 ? ", " : separator;
        Function1 actualTransform = (mask & 32) != 0 ? null : transform;
        for (int index = 0; index < elements.length; index++) {
            if (index > 0) {
                builder.append(actualSeparator);
            }
            Object element = elements[index];
            builder.append(actualTransform != null ? (CharSequence) actualTransform.invoke(element) : String.valueOf(element));
        }
        return builder.toString();
    }

    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        Object[] boxed = new Object[bytes.length];
        for (int index = 0; index < bytes.length; index++) {
            boxed[index] = bytes[index];
        }
        return joinToString(boxed, separator, transform, mask);
    }

    /** The bytes as text, each through transform (for example two hex digits). */
    public static String formatBytes(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return joinToString(bytes, separator, transform, mask);
    }

    public static ItemListBuilder newBuilder() {
        return new ItemListBuilder();
    }

    /** The built list, which can no longer change. */
    public static List build(ItemListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }
}
