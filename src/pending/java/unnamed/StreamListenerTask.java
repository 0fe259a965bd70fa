package unnamed;

/**
 * gRPC copy: runs on a retriable stream's listener executor for one of its attempts' listeners.
 * Kind 0 closes the call's listener with the reason the stream saved; kind 1 tells it the stream
 * is ready, unless the call is closed.
 */
public final class StreamListenerTask implements Runnable {
    public final TypedHolder attempt;
    public final int kind;

    public StreamListenerTask(TypedHolder attempt, int kind) {
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void run() {
        RetriableStream stream = (RetriableStream) attempt.secondary;
        if (kind == 0) {
            stream.isClosed = true;
            stream.closeListener(stream.savedStatus, stream.savedProgress, stream.savedTrailers);
        } else if (!stream.isClosed) {
            stream.masterListener.onReady();
        }
    }
}
