package com.caldanix.media.music.musicplayer.search.player.utils;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;

import unnamed.SettingsManager;

/**
 * Preference-toggled, crash-isolated logging wrapper.
 *
 * Behavior:
 * - App logs are globally gated by a preference key: "pref_system_logs_enabled".
 *   When disabled, AppLog emits nothing.
 * - AppLog never calls into Android runtime logs statically (Log.*),
 *   preventing "not mocked" exceptions in local JVM unit tests.
 *   Instead it emits only via Method.invoke("android.util.Log#println", ...),
 *   which is safe in unit tests and silently ignored when unavailable.
 *
 * The preference is read through SettingsManager.
 */
@SuppressWarnings("unused")
public final class AppLog
{

    /**
     * Used when the tag is null or blank after trimming, so every emitted line carries a non-empty
     * tag.
     */
    private static final String DEFAULT_TAG = "AppLog";

    // Priority levels matching android.util.Log.
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    // Throttled logging state (best-effort, process-local).
    private static final Map<String, Long> THROTTLED_LOG_TIMESTAMPS = new ConcurrentHashMap<>();

    // Cached reflection method to avoid repeatedly resolving Log#println.
    private static final Method LOG_PRINTLN_METHOD = resolvePrintlnMethod();

    private AppLog()
    {
    }

    /**
     * Returns whether logging is enabled; the tag and level are ignored.
     */
    public static boolean isLoggable( final String tag,
                                      final int level )
    {
        // A caller asking about DEBUG or VERBOSE still gets true when logging is on, even though d
        // and v never emit anything.
        return isEnabled();
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    public static int v( final String tag,
                         final String msg )
    {
        // Verbose is disabled entirely.
        return 0;
    }

    public static int d( final String tag,
                         final String msg )
    {
        // Debug is disabled entirely.
        return 0;
    }

    public static int i( final String tag,
                         final String msg )
    {
        return print(INFO, tag, msg, null);
    }

    public static int w( final String tag,
                         final String msg )
    {
        return print(WARN, tag, msg, null);
    }

    /**
     * parity with android.util.Log.wtf: severe severity.
     * Useful for logging shouldn't-happen, state-invariant violations.
     */
    public static int wtf( final String tag,
                         final String msg )
    {
        // Goes through println at ERROR priority, so none of Log.wtf's own handling applies; this
        // returns like any other error log.
        return print(ERROR, tag, msg, null);
    }

    public static int e( final String tag,
                         final String msg )
    {
        return print(ERROR, tag, msg, null);
    }

    // ---------------------------------------------------------------------
    // Base-compatible forwards
    // ---------------------------------------------------------------------

    public static int w( final String tag,
                         final String msg,
                         final Throwable tr )
    {
        return print(WARN, tag, msg, tr);
    }

    public static int wtf( final String tag,
                         final String msg,
                         final Throwable tr )
    {
        return print(ERROR, tag, msg, tr);
    }

    public static int e( final String tag,
                         final String msg,
                         final Throwable tr )
    {
        return print(ERROR, tag, msg, tr);
    }

    // ---------------------------------------------------------------------
    // Base-compatible helpers (parity where low friction)
    // ---------------------------------------------------------------------

    /**
     * Returns the stack trace as a string; an empty string for a null throwable.
     */
    public static String getStackTraceString( final Throwable tr )
    {
        if ( tr == null )
        {
            return "";
        }
        return stackTraceToString(tr);
    }

    /**
     * Low-level println with explicit priority (Android present).
     * Safe across test environments: if android.util.Log#println is unavailable,
     * it silently no-ops (still crash-safe).
     */
    public static int println( final int priority,
                               final String tag,
                               final String msg )
    {
        return print(priority, tag, msg, null);
    }

    /**
     * If {@code e} is non-null, its message is logged with the stack trace appended.
     * Always crash-safe.
     */
    public static int e( final Throwable e )
    {
        // A null throwable returns 0 before the preference is even read.
        if ( e == null )
        {
            return 0;
        }
        final String msg = e.getMessage();
        // A null tag becomes DEFAULT_TAG. A null message becomes empty, which leaves only a
        // leading newline and the stack trace.
        return print(ERROR, null, msg, e);
    }

    // ---------------------------------------------------------------------
    // Throttled logging helpers (opt-in by callers)
    // ---------------------------------------------------------------------

    /**
     * Throttled debug logging. Debug is disabled entirely, so this always returns 0.
     */
    public static int dThrottled( final String tag,
                                  final String msg,
                                  final String throttleKey,
                                  final long minIntervalMs )
    {
        return 0;
    }

    // ---------------------------------------------------------------------
    // Core
    // ---------------------------------------------------------------------

    private static int printThrottled( final int priority,
                                       final String tag,
                                       final String throttleKey,
                                       final String msg,
                                       final Throwable t,
                                       final long minIntervalMs )
    {
        // The gate comes before the timestamp map is touched, so calls made while logging is off
        // never start or reset a throttle window.
        if ( !isEnabled() )
        {
            return 0;
        }

        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch a window.
        final long now = android.os.SystemClock.elapsedRealtime();
        // throttleKey must be non-null because ConcurrentHashMap rejects null keys.
        final Long last = THROTTLED_LOG_TIMESTAMPS.get(throttleKey);
        if ( last != null )
        {
            // A negative interval is clamped to 0, which lets every call through. Example: last
            // 1000, now 1500, interval 1000 gives 500 < 1000, so the call is suppressed.
            if ( (now - last) < Math.max(0L, minIntervalMs) )
            {
                return 0;
            }
        }

        THROTTLED_LOG_TIMESTAMPS.put(throttleKey, now);
        return print(priority, tag, msg, t);
    }

    private static int print( final int priority,
                              final String tag,
                              final String msg,
                              final Throwable t )
    {
        // Preference gate; never crash if the settings layer is missing.
        if ( !isEnabled() )
        {
            return 0;
        }

        // Emit through android.util.Log#println.
        return printViaReflection(priority, tag, msg, t);
    }

    /**
     * Unit-test safe implementation:
     * - Never calls android.util.Log statically (prevents "not mocked" failures).
     * - Still emits to Android logcat at runtime via android.util.Log#println, resolved reflectively.
     */
    private static int printViaReflection( final int priority,
                                           final String tag,
                                           final String msg,
                                           final Throwable t )
    {
        // Null when android.util.Log could not be resolved, for example on a plain JVM. Every call
        // then returns 0.
        final Method m = LOG_PRINTLN_METHOD;
        if ( m == null )
        {
            // Nothing we can do safely.
            return 0;
        }

        final String safeTag = normalizeTag(tag);
        final String safeMsg = (msg != null) ? msg : "";
        // Example: "boom" with a throwable becomes "boom\n" followed by the printStackTrace
        // output.
        final String composed = (t != null)
                                ? (safeMsg + '\n' + stackTraceToString(t))
                                : safeMsg;

        try
        {
            final Object result = m.invoke(null, priority, safeTag, composed);
            // Log.println returns the number of bytes written. A non-Integer result, such as null
            // from a stubbed method, falls through to 0.
            if ( result instanceof Integer )
            {
                return (Integer) result;
            }
        }
        catch ( Throwable ignored )
        {
            // Never crash if logging fails.
        }
        // Reached after a swallowed failure or a non-Integer result.
        return 0;
    }

    private static Method resolvePrintlnMethod()
    {
        try
        {
            final Class<?> logClass = Class.forName("android.util.Log");
            // The parameter types must match println(int, String, String) exactly. Otherwise null
            // is cached for the life of the process.
            return logClass.getMethod("println", int.class, String.class, String.class);
        }
        catch ( Throwable ignored )
        {
            // Throwable is caught so that class-loading errors cannot fail AppLog's static
            // initialization.
            return null;
        }
    }

    private static String normalizeTag( final String tag )
    {
        if ( tag == null )
        {
            return DEFAULT_TAG;
        }
        // A tag of " Player " becomes "Player".
        final String trimmed = tag.trim();
        if ( trimmed.isEmpty() )
        {
            return DEFAULT_TAG;
        }
        return trimmed;
    }

    /**
     * The preference is read on every call, so toggling it takes effect on the next log call. Only
     * RuntimeException is caught; an Error from the settings layer propagates.
     */
    public static boolean isEnabled()
    {
        // Resolve the app preference each time (try/catch returns false in tests/unavailable contexts).
        try
        {
            final SettingsManager sm = SettingsManager.getInstance();
            // Defaults to false, so nothing is logged until the preference is set to true.
            return sm.getBooleanPref("pref_system_logs_enabled", false);
        }
        catch ( RuntimeException ignored )
        {
            return false;
        }
    }

    private static String stackTraceToString( final Throwable t )
    {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Flushes the PrintWriter into the StringWriter before reading it.
        pw.flush();
        return sw.toString();
    }
}
