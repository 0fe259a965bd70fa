/*
 * Wraps another MediaUtils2 and forwards each overridden callback to it unchanged, except
 * onClosed. onClosed first records a success or failure in the tracker's CallCounter, then
 * forwards. Because counting happens before forwarding, an exception from the delegate's onClosed
 * does not undo the count. The wrapper adds no other state, so its event order and arguments are
 * exactly the delegate's.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingDelegate extends MediaUtils2 {

    /**
     * Read only in onClosed, to reach the counter's config and its pair of counts.
     */
    public final CountingTracerFactory tracker;
    public final MediaUtils2 delegate;

    @Override
    public final void onEvent(ResultMetadata resultMetadata, HeaderMetadata headers) {
        this.delegate.onEvent(resultMetadata, headers);
    }

    public CountingDelegate(CountingTracerFactory tracker, MediaUtils2 delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public final void onStarted() {
        this.delegate.onStarted();
    }

    @Override
    public final void onStateChanged(int i) {
        this.delegate.onStateChanged(i);
    }

    @Override
    public final void onProgress(int i, long j, long j2) {
        this.delegate.onProgress(i, j, j2);
    }

    @Override
    public final void onBytesRead(long j) {
        this.delegate.onBytesRead(j);
    }

    @Override
    public final void onTimeElapsed(long j) {
        this.delegate.onTimeElapsed(j);
    }

    @Override
    public final void onClosed(Status status) {
        CountingTracerFactory factory = this.tracker;
        boolean ok = status.isOk();
        CallCounter counter = factory.counter;
        CountingConfig config = counter.config;
        // Results are only counted when a criterion is configured
        if (config.successCriteria != null || config.failureCriteria != null) {
            // Example: an OK status increments the first AtomicLong and any other status the
            // second; getAndIncrement is atomic, so concurrent closes each add exactly one.
            if (ok) {
                ((AtomicLong) counter.counts.first).getAndIncrement();
            } else {
                ((AtomicLong) counter.counts.second).getAndIncrement();
            }
        }
        // The delegate is told of the close only after the count is updated.
        this.delegate.onClosed(status);
    }

    @Override
    public final void onFinished() {
        this.delegate.onFinished();
    }

    @Override
    public final String toString() {
        // The text shows this class's simple name and the delegate, not the tracker.
        NameTag builder = AppHelpers.simpleNameTag(this);
        builder.add(this.delegate, "delegate");
        return builder.toString();
    }

    @Override
    public final void onReset() {
        this.delegate.onReset();
    }

    @Override
    public final void onError(int i) {
        this.delegate.onError(i);
    }

    @Override
    public final void onSeek(int i, long j) {
        this.delegate.onSeek(i, j);
    }

    @Override
    public final void onAttach(HeaderMetadata headers) {
        this.delegate.onAttach(headers);
    }

    @Override
    public final void onDuration(long j) {
        this.delegate.onDuration(j);
    }

    @Override
    public final void onPosition(long j) {
        this.delegate.onPosition(j);
    }
}
