/*
 * A client stream registered in its owner's pending set. On cancel it removes itself under the
 * owner's lock, and if it was the last pending stream it schedules the owner's not-in-use callback
 * and, once shutdown has begun, the terminated callback. Callbacks are queued while the lock is
 * held and run by draining the executor afterwards. It also adds a "wait_for_ready" header part
 * when the call options ask for it, and cancelStreams passes the close status to each sub-stream.
 */
package unnamed;

public final class ReadyWaitingStream extends AbstractClientStream {
    public final StreamOwner owner;
    public final ConfigHolder configHolder;
    public final MediaUtils2[] subStreams;
    /**
     * Captures the CallContext that is current when the stream is constructed.
     */
    public final CallContext context = CallContext.current();

    public ReadyWaitingStream(StreamOwner streamOwner, ConfigHolder configHolder, MediaUtils2[] mediaUtils2Arr) {
        this.owner = streamOwner;
        this.configHolder = configHolder;
        this.subStreams = mediaUtils2Arr;
    }

    @Override
    public final void cancel(final Status status2) {
        super.cancel(status2);
        synchronized (this.owner.lock) {
            StreamOwner streamOwner = this.owner;
            // A null terminatedCallback means termination was already scheduled, so nothing
            // further is queued.
            if (streamOwner.terminatedCallback != null) {
                boolean removed = streamOwner.pendingStreams.remove(this);
                StreamOwner streamOwner2 = this.owner;
                // Callbacks fire only if this stream was actually removed and no pending streams
                // remain, so a repeated cancel does not schedule them twice.
                if (!streamOwner2.hasPendingStreams() && removed) {
                    StreamOwner streamOwner3 = this.owner;
                    streamOwner3.executor.executeLater(streamOwner3.notInUseCallback);
                    StreamOwner streamOwner4 = this.owner;
                    if (streamOwner4.shutdownStatus != null) {
                        streamOwner4.executor.executeLater(streamOwner4.terminatedCallback);
                        // Clearing the field ensures the terminated callback is queued at most
                        // once.
                        this.owner.terminatedCallback = null;
                    }
                }
            }
        }
        // Draining after leaving the synchronized block runs the queued callbacks without holding
        // the owner's lock.
        this.owner.executor.drain();
    }

    @Override
    public final void prepareHeaders(TranscoderRegistry transcoderRegistry) {
        // Boolean.TRUE.equals treats a null waitForReady as false.
        if (Boolean.TRUE.equals(this.configHolder.options.waitForReady)) {
            transcoderRegistry.parts.add("wait_for_ready");
        }
        super.prepareHeaders(transcoderRegistry);
    }

    @Override
    public final void cancelStreams(Status status2) {
        for (MediaUtils2 mediaUtils2 : this.subStreams) {
            mediaUtils2.onClosed(status2);
        }
    }
}
