package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One class for several uses, picked by kind. The shared instance from getInstance keeps the crash
 * log: the most recent 64 KB of messages, oldest dropped first. Kind 5 forwards list changes to the
 * RecyclerView adapter it wraps; kind 29 only carries its delegate.
 */
public final class CrashReporter implements ListUpdateCallback {
    private static final int LOG_LIMIT = 64 * 1024;
    private static CrashReporter instance;

    public final int kind;
    public final Object delegate;
    private final StringBuilder logText = new StringBuilder();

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

    public synchronized void log(String message) {
        logText.append(System.currentTimeMillis()).append(' ').append(message).append('\n');
        if (logText.length() > LOG_LIMIT) {
            logText.delete(0, logText.length() - LOG_LIMIT);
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
