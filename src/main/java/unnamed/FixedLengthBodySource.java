/*
 * Reads a body of known length by counting bytesRemaining down on each read and calling
 * finishClose once it reaches zero. Each read is capped at the remaining count, so no bytes past
 * the body are consumed. If the stream ends early, the connection is marked to take no new
 * exchanges. The same happens when close cannot drain the rest.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * A body with a fixed length specified in advance.
 */
public final class FixedLengthBodySource extends SourceWrapper {
    public final SourceConnection exchange;
    public long bytesRemaining;

    public FixedLengthBodySource(SourceConnection exchange, long bytesRemaining) {
        super(exchange);
        this.exchange = exchange;
        this.bytesRemaining = bytesRemaining;

        // A zero-length body is already complete, so finishClose runs before any read happens.
        if (bytesRemaining == 0) {
            finishClose();
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        } else {
            if (bytesRemaining != 0) {
                boolean discarded = false;
                try {
                    // discardAll returns whether the rest was drained; an IOException leaves
                    // discarded false, and any other exception propagates.
                    discarded = StringFormatter.discardAll(this, 100);
                } catch (Exception e) {
                    // Only I/O failures while discarding are ignored.
                    if (!(e instanceof IOException)) {
                        throw rethrowUnchecked(e);
                    }
                }
                // Only a failed drain bars the connection from new exchanges and finishes the body
                // here.
                if (!discarded) {
                    ((PooledConnection) exchange.connection).noNewExchanges = true;
                    finishClose();
                }
            }
            closed = true;
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) {
            Checks.illegalArgument(LogMessageBuilder.concatLong(byteCount, "byteCount < 0: "));
            return 0;
        } else if (closed) {
            Checks.checkNotClosed("closed");
            return 0;
        } else {
            long remaining = bytesRemaining;
            if (remaining == 0) {
                return -1;
            } else {
                // Asks for at most the remaining count: with 10 bytes left and byteCount 8192,
                // only 10 are requested.
                long read = super.read(sink, Math.min(remaining, byteCount));
                // End of stream while bytesRemaining is still positive means the body was shorter
                // than declared.
                if (read == -1) {
                    ((PooledConnection) exchange.connection).noNewExchanges = true;
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    finishClose();
                    throw rethrowUnchecked(protocolException);
                }

                bytesRemaining -= read;
                if (bytesRemaining == 0) {
                    finishClose();
                }

                return read;
            }
        }
    }

    /** Throws the given exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so a
        // checked exception escapes undeclared; the RuntimeException return type lets callers
        // write throw.
        throw (T) throwable;
    }
}
