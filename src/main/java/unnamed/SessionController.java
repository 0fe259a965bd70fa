package unnamed;

import android.util.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One connection to a server address: its state, the transports that serve it (active, pending,
 * being replaced), the callbacks and listeners told of changes, the retry back-off, and the
 * serial executor all its work runs on.
 */
public final class SessionController implements TabProvider {

    /** The connection state together with the status that led to it. */
    public static final class StateInfo {
        public final ConnectivityState state;
        public final Status status;

        public StateInfo(ConnectivityState state, Status status) {
            this.state = state;
            this.status = status;
        }
    }

    /** Logs a connection's events, the message in MessageFormat form. */
    public static final class EventLogger {
        public final String tag;

        public EventLogger(String tag) {
            this.tag = tag;
        }

        public void log(int level, String message, Object... args) {
            Log.println(Log.VERBOSE + level, tag, MessageFormat.format(message, args));
        }
    }

    /** The time to wait before the next reconnect, doubled after each failure up to a limit. */
    public static final class BackoffPolicy {
        public static final long INITIAL_NANOS = 1_000_000_000L;
        public static final long MAX_NANOS = 120_000_000_000L;
        public long nextBackoffNanos = INITIAL_NANOS;

        public long nextBackoffNanos() {
            long current = nextBackoffNanos;
            nextBackoffNanos = Math.min(current * 2, MAX_NANOS);
            return current;
        }

        public void reset() {
            nextBackoffNanos = INITIAL_NANOS;
        }
    }

    /** The transports of the connection, by log id. */
    public static final class Registry {
        public final Map<Long, Object> entries = new ConcurrentHashMap<>();
    }

    public final TypeId logId;
    public final EventLogger logger;
    public final SynchronizationContext executor;
    public final BackoffPolicy backoffPolicy = new BackoffPolicy();
    public final Registry registry = new Registry();
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public StateInfo stateInfo;
    public Status shutdownToken;
    public DelegatingWrapper activeWrapper;
    public DelegatingWrapper pendingWrapper;
    public DelegatingWrapper replacedWrapper;
    public CallbackHandler2 retryHandler;
    public CallbackHandler2 replaceHandler;
    public Object retryState;

    public SessionController(TypeId logId, SynchronizationContext executor, ConnectivityState initialState) {
        this.logId = logId;
        this.executor = executor;
        this.logger = new EventLogger("Subchannel");
        this.stateInfo = new StateInfo(initialState, Status.OK);
    }

    @Override
    public TypeId getTab() {
        return logId;
    }

    /** Moves to state; a repeat of the current state changes nothing. */
    public final void setState(ConnectivityState state) {
        if (stateInfo.state != state) {
            stateInfo = new StateInfo(state, Status.OK);
        }
    }

    /** The status as its code, then its description in parentheses and its cause in brackets. */
    public static String formatStatus(Status status) {
        StringBuilder text = new StringBuilder().append(status.code);
        if (status.description != null) {
            text.append("(").append(status.description).append(")");
        }
        if (status.cause != null) {
            text.append("[").append(status.cause).append("]");
        }
        return text.toString();
    }
}
