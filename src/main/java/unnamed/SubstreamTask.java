package unnamed;

import unnamed.RetriableStream.Substream;

/**
 * Starts a retry attempt of the stream that the substream listener belongs to: kind 0 is a
 * scheduled retry, which moves to the call executor first; kind 1 is a transparent retry, already
 * on it.
 */
public final class SubstreamTask implements Runnable {
    public final TypedHolder listener;
    public final Substream substream;
    public final int kind;

    public SubstreamTask(TypedHolder listener, Substream substream, int kind) {
        this.listener = listener;
        this.substream = substream;
        this.kind = kind;
    }

    @Override
    public void run() {
        final RetriableStream stream = (RetriableStream) this.listener.secondary;
        if (this.kind == 0) {
            stream.callExecutor.execute(() -> stream.drain(this.substream));
        } else {
            stream.drain(this.substream);
        }
    }
}
