package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class for several uses, picked by kind. The shared instance from getInstance keeps the crash
 * log: the most recent 64 KB of messages, oldest dropped first, the custom keys, and the writer of
 * the open session's events. Kind 5 forwards list changes to the
 * RecyclerView adapter it wraps; kind 29 only carries its delegate.
 */
public final class CrashReporter implements ListUpdateCallback {
    private static final int LOG_LIMIT = 64 * 1024;
    private static CrashReporter instance;

    public final int kind;
    public final Object delegate;
    private final StringBuilder logText = new StringBuilder();
    /** The custom keys attached to each event, in the order first set. */
    private final Map<String, String> flags = new LinkedHashMap<>();
    /** The id of the open session; events are written only while a session is open. */
    public String currentSessionId;
    public CrashWriter writer;
    public ReportingExceptionHandler exceptionHandler;

    public CrashReporter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter(0, null);
        }
        return instance;
    }

    public void log(String message) {
        log(System.currentTimeMillis(), message);
    }

    /** Appends a log line stamped with the given time. */
    public synchronized void log(long timestamp, String message) {
        logText.append(timestamp).append(' ').append(message).append('\n');
        if (logText.length() > LOG_LIMIT) {
            logText.delete(0, logText.length() - LOG_LIMIT);
        }
    }

    public synchronized String sessionId() {
        return currentSessionId;
    }

    /** Sets a custom key that each later event carries. */
    public synchronized void putFlag(String key, Boolean value) {
        flags.put(key, String.valueOf(value));
    }

    /** Writes an uncaught exception as the fatal crash event of the open session. */
    public synchronized void report(SettingsProvider settings, Thread thread, Throwable th) {
        String sessionId = sessionId();
        if (sessionId != null && writer != null) {
            writer.write(th, thread, "crash", new EventMetadata(sessionId, System.currentTimeMillis() / 1000L,
                    new LinkedHashMap<>(flags)), true);
        }
    }

    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) delegate).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeChanged(position, count, payload);
    }
}
