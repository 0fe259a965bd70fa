package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.time.temporal.ChronoUnit;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * The base that several small classes share, each overriding what its kind uses: a font request
 * callback, a table's insert adapter, a subchannel of a load balancer. It also holds the shared
 * static helpers: argument checks, animator attribute sets, timestamp arithmetic and the keys of
 * the radio browse screen's personal sources.
 */
public abstract class AnimatorAttributes {
    public static final int[] STYLEABLE_ANIMATOR = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode,
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] STYLEABLE_ANIMATOR_SET = {android.R.attr.ordering};
    public static final int[] STYLEABLE_PROPERTY_VALUES_HOLDER = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] STYLEABLE_KEYFRAME = {android.R.attr.value, android.R.attr.interpolator,
            android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] STYLEABLE_PROPERTY_ANIMATOR = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};

    /** Timestamps run from 0001-01-01T00:00:00Z to 9999-12-31T23:59:59Z. */
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;

    // Font request callback

    /** Called with the font once it is loaded. */
    public void onFontRetrieved(Typeface typeface) {
        throw new UnsupportedOperationException();
    }

    /** Called with the reason when the font could not be loaded. */
    public void onFontRetrievalFailed(int reason) {
        throw new UnsupportedOperationException();
    }

    /** Reports the failure on the main thread. */
    public final void notifyFailure(int reason) {
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
    }

    // Insert adapter

    /** Binds the entity's values to the insert statement. */
    public void bind(SqlStatement statement, Object entity) {
        throw new UnsupportedOperationException();
    }

    /** The insert statement. */
    public String createQuery() {
        throw new UnsupportedOperationException();
    }

    /** Inserts one entity with a statement of its own. */
    public final void insert(DatabaseConnection connection, Object entity) {
        SqlStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final void insertAll(DatabaseConnection connection, Iterable entities) {
        for (Object entity : entities) {
            insert(connection, entity);
        }
    }

    // Subchannel

    /** Asks the subchannel to connect if it is idle. */
    public void requestConnection() {
        throw new UnsupportedOperationException();
    }

    /** The subchannel's attributes. */
    public ResultMetadata getMetadata() {
        throw new UnsupportedOperationException();
    }

    /** Starts telling listener about the subchannel's state changes. */
    public void addStateListener(RequestTag listener) {
        throw new UnsupportedOperationException();
    }

    // Shared helpers

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws NullPointerException naming the index of the first null among the first count items. */
    public static Object[] checkElements(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }

    /** Appends element to out, through transform when one is given. */
    public static void appendElement(Appendable out, Object element, Function1 transform) {
        try {
            if (transform != null) {
                out.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                out.append((CharSequence) element);
            } else if (element instanceof Character) {
                out.append((Character) element);
            } else {
                out.append(element.toString());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Hands an exception no coroutine handled to the platform's handlers and the thread's. */
    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /** The unit of a timestamp expression: microsecond, millisecond, second, minute, hour or day. */
    public static ChronoUnit unitOf(String unit) {
        switch (unit) {
            case "microsecond":
                return ChronoUnit.MICROS;
            case "millisecond":
                return ChronoUnit.MILLIS;
            case "second":
                return ChronoUnit.SECONDS;
            case "minute":
                return ChronoUnit.MINUTES;
            case "hour":
                return ChronoUnit.HOURS;
            case "day":
                return ChronoUnit.DAYS;
            default:
                throw new IllegalArgumentException("Unknown unit: " + unit);
        }
    }

    /** Whether seconds and nanos make a timestamp within the supported range. */
    public static boolean isValidTimestamp(int nanos, long seconds) {
        return seconds >= MIN_SECONDS && seconds <= MAX_SECONDS && nanos >= 0 && nanos < 1000000000;
    }

    /** The timestamp moved later by seconds and nanos, nanos carried into seconds. */
    public static com.google.protobuf.Timestamp shift(com.google.protobuf.Timestamp timestamp, long seconds, long nanos) {
        long totalNanos = timestamp.getNanos() + nanos;
        long totalSeconds = Math.addExact(Math.addExact(timestamp.getSeconds(), seconds), Math.floorDiv(totalNanos, 1000000000L));
        return com.google.protobuf.Timestamp.newBuilder().setSeconds(totalSeconds)
                .setNanos((int) Math.floorMod(totalNanos, 1000000000L)).build();
    }

    public static com.google.protobuf.Timestamp shiftSeconds(com.google.protobuf.Timestamp timestamp, long seconds) {
        return shift(timestamp, seconds, 0L);
    }

    /** The timestamp moved earlier by seconds and nanos. */
    public static com.google.protobuf.Timestamp offset(com.google.protobuf.Timestamp timestamp, long seconds, long nanos) {
        return shift(timestamp, Math.negateExact(seconds), -nanos);
    }

    public static com.google.protobuf.Timestamp offsetSeconds(com.google.protobuf.Timestamp timestamp, long seconds) {
        return offset(timestamp, seconds, 0L);
    }

    /** The key of a personal source of the radio browse screen, with the selected id if any. */
    public static String selectionKey(PlaylistSource source, Object id) {
        String key = "personal:" + source.name().toLowerCase(Locale.US);
        return id == null ? key : key + ":" + id;
    }

    /** What the key of every saved station playlist starts with. */
    public static String playlistPrefix() {
        return selectionKey(PlaylistSource.PLAYLISTS, "");
    }

    /** The key the browse rows of a personal source are submitted under (id: the selected playlist's). */
    public static String buildPersonalTitle(PlaylistSource source, Object id) {
        return selectionKey(source, id);
    }

    /** The station the radio service plays, when a list gives none. */
    public static Station fallbackStation() {
        return RadioPlaybackService.getActiveRecordingStation();
    }
}
