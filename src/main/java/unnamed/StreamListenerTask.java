package unnamed;

/**
 * gRPC copy: runs on a retriable stream's listener executor for one of its attempts' listeners.
 * Kind 0 closes the call's listener with the reason the stream saved; kind 1 tells it the stream
 * is ready, unless the call is closed; kind 15 hands it the winning attempt's headers (value) and
 * kind 16 the winning attempt's messages (value, their producer).
 */
public final class StreamListenerTask implements Runnable {
    public final TypedHolder attempt;
    public final Object value;
    public final int kind;

    public StreamListenerTask(TypedHolder attempt, int kind) {
        this(attempt, null, kind);
    }

    public StreamListenerTask(TypedHolder attempt, Object value, int kind) {
        this.attempt = attempt;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        RetriableStream stream = (RetriableStream) attempt.secondary;
        if (kind == 0) {
            stream.isClosed = true;
            stream.closeListener(stream.savedStatus, stream.savedProgress, stream.savedTrailers);
        } else if (kind == 15) {
            stream.masterListener.headersRead((Metadata) value);
        } else if (kind == 16) {
            // TypedHolder is the only listener class of this copy.
            ((TypedHolder) stream.masterListener).messagesAvailable((TaggedWrapper) value);
        } else if (!stream.isClosed) {
            stream.masterListener.onReady();
        }
    }
}
