package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One exception event of a crash-reporting session, as FileEventStore writes it: when (seconds),
 * its type ("crash" or "error"), the thread, the exception's class, message and stack frames, and
 * the custom keys set at the time.
 */
public final class CrashEvent {
    public final long timestampSeconds;
    public final String type;
    public final String threadName;
    public final String exceptionType;
    public final String reason;
    public final List frames;
    public final Map customKeys;

    public CrashEvent(long timestampSeconds, String type, String threadName, String exceptionType, String reason,
                      List frames, Map customKeys) {
        this.timestampSeconds = timestampSeconds;
        this.type = type;
        this.threadName = threadName;
        this.exceptionType = exceptionType;
        this.reason = reason;
        this.frames = frames;
        this.customKeys = customKeys;
    }
}
