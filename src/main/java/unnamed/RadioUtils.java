package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List builders and small text and window helpers shared by the radio code.
 */
public final class RadioUtils {

    /** In-memory radio lists that clearCache empties (the repository registers its maps). */
    private static final List<Map<?, ?>> CACHES = new CopyOnWriteArrayList<>();

    private RadioUtils() {
    }

    public static void registerCache(Map<?, ?> cache) {
        CACHES.add(cache);
    }

    /** Drops the radio lists held in memory, so the next read sees a changed blacklist or quarantine. */
    public static void clearCache() {
        for (Map<?, ?> cache : CACHES) {
            cache.clear();
        }
    }

    /** A fixed-size list of the items, or the empty list for none. */
    @SafeVarargs
    public static <T> List<T> asListOrEmpty(T... items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return asListOrEmpty(items);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> newMutableList(T... items) {
        return arrayListOf(items);
    }

    /** A new list to fill; setTerminated hands it on once it is complete. */
    public static <T> List<T> createQueue() {
        return new ArrayList<>();
    }

    /** The filled list, read-only from here on. */
    public static <T> List<T> setTerminated(List<T> list) {
        return Collections.unmodifiableList(list);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static boolean contains(Set<?> set, String value) {
        return set.contains(value);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * A key that is the same for two spellings of one stream URL: trimmed, lower case, without a
     * trailing slash. Null for a blank URL.
     */
    public static String normalizeUrl(String url) {
        String trimmed = trimToNull(url);
        if (trimmed == null) {
            return null;
        }
        String lower = trimmed.toLowerCase(Locale.US);
        while (lower.endsWith("/")) {
            lower = lower.substring(0, lower.length() - 1);
        }
        return lower;
    }

    /** Lets the window draw behind the system bars when fitsSystemWindows is false. */
    public static void setFullscreen(Window window, boolean fitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
    }
}
