package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small holder several classes share by kind: a counter (6 holds an AtomicLong, 7 an
 * AtomicInteger in value), the listener an audio track's position tracker reports to (8, target
 * the output), and the completer of a scheduled future (21, target the future), which set and
 * setException complete.
 */
public final class CompletableResult {
    public final int kind;
    public final Object target;
    public final Object value;

    public CompletableResult(int kind) {
        this(kind, null);
    }

    public CompletableResult(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = kind == 6 ? new AtomicLong() : kind == 7 ? new AtomicInteger() : null;
    }

    /** Completes the future with result. */
    public void set(Object result) {
        ((ScheduledFutureTask) target).set(result);
    }

    /** Fails the future with error. */
    public void setException(Throwable error) {
        ((ScheduledFutureTask) target).setException(error);
    }
}
