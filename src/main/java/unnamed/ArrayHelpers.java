package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Array helpers under the names their callers use: the non-null elements, the array as a list, and
 * bytes joined as text.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The elements that are not null, in order. */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static List listOf(Object[] array) {
        return Arrays.asList(array);
    }

    /**
     * Each byte through transform (or as its number when transform is null), joined by separator.
     * mask names the defaulted arguments of the original call and changes nothing here.
     */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(transform != null ? transform.invoke(bytes[i]) : String.valueOf(bytes[i]));
        }
        return builder.toString();
    }
}
