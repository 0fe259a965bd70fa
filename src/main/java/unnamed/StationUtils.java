package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Small shared helpers: key normalisation for stations, genres and locales, screen units, the
 * main thread, lifecycle scopes, state holders and hashing.
 */
public abstract class StationUtils {
    private static Handler mainHandler;

    StationUtils() {
    }

    /** What a runtime's record support gives (UnsupportedRecordFactory: none). */
    public abstract boolean isSupportedClass(Class cls);

    public abstract Method findMethodFor(Class cls, Field field);

    public abstract Constructor findConstructor(Class cls);

    public abstract String[] getFieldNames(Class cls);

    private static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }

    public static String normalizeKey(String value) {
        return normalize(value);
    }

    public static String normalizeGenre(String value) {
        return normalize(value);
    }

    public static String normalizeTag(String value) {
        return normalize(value);
    }

    public static String normalizeLanguage(String value) {
        return normalize(value);
    }

    public static String normalizeCountry(String value) {
        return normalize(value);
    }

    /**
     * The key a station's stream is remembered under: its id and its stream address.
     */
    public static String keyFor(String stationId, String uri) {
        return stationId + "|" + uri;
    }

    public static int indexOfStation(List queue, Object station) {
        return queue.indexOf(station);
    }

    public static int combineHashWith(Object first, Object second) {
        return 31 * Objects.hashCode(first) + Objects.hashCode(second);
    }

    /**
     * Spreads the bits of a hash code, for hash tables with power-of-two sizes.
     */
    public static int mixHash(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /**
     * A copy that is safe to iterate while the original changes; null gives an empty list.
     */
    public static List nonNullList(List list) {
        return list == null ? Collections.emptyList() : new ArrayList(list);
    }

    /**
     * A state holder starting at value, which may be null.
     */
    public static MutableStateFlow wrapNullable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static LifecycleCoroutineScope getOrCreateScope(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Throws for a lateinit property read before it was set.
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Throws when called off the main thread.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static String logTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void logDebug(String tag, String format, Object argument) {
        AppLog.d(logTag(tag), String.format(format, argument));
    }
}
