/*
 * Forwards reads from a ByteSource while counting bytes against an expected length. It reports
 * completion to a CallTracker at most once: when the count is reached, at end of stream, on close,
 * or on the first IOException. A read that would pass the expected length fails with
 * ProtocolException, and an expected length of -1 turns the check off.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class LengthCheckingSource extends ForwardingSource {
    public final CallTracker call;
    public boolean closed;
    /**
     * Set by the first complete call, with or without an error, so later calls return their
     * exception without reporting again.
     */
    public boolean failed;
    public boolean firstRead;
    public final long expectedLength;
    public long bytesRead;

    public LengthCheckingSource(CallTracker call, ByteSource source, long expectedLength) {
        super(source);
        source.getClass();
        this.call = call;
        this.expectedLength = expectedLength;
        this.firstRead = true;
        // An expected length of 0 completes at construction, before any read.
        if (expectedLength != 0L) return;
        this.complete(null);
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) return;
        this.closed = true;
        try {
            super.close();
            this.complete(null);
        } catch (IOException e) {
            // complete returns what bodyComplete gives back, and that is thrown in place of the
            // original exception.
            throw this.complete(e);
        }
    }

    public final IOException complete(IOException e) {
        if (this.failed) {
            return e;
        }
        this.failed = true;
        if (e == null && this.firstRead) {
            this.firstRead = false;
        }
        return call.bodyComplete(true, false, e);
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            // A null sink fails with NullPointerException before the closed check.
            sink.getClass();
            if (!this.closed) {
                try {
                    long bytesReadOneCall = this.delegate.read(sink, byteCount);
                    if (this.firstRead) {
                        this.firstRead = false;
                    }
                    // End of stream completes normally whatever the byte count.
                    if (bytesReadOneCall == -1L) {
                        this.complete(null);
                        return (long) -1;
                    }
                    long newBytesRead = this.bytesRead + bytesReadOneCall;
                    // With 100 expected and 90 read so far, a 20-byte chunk makes 110 and throws.
                    // bytesRead stays 90, and the catch below reports the error.
                    if (this.expectedLength != -1L && newBytesRead > this.expectedLength) {
                        String string = "expected " + this.expectedLength + " bytes but received " + newBytesRead;
                        throw new ProtocolException(string);
                    }
                    this.bytesRead = newBytesRead;
                    // Reaching the exact count completes before the caller ever sees -1.
                    if (newBytesRead == this.expectedLength) {
                        this.complete(null);
                    }
                    return bytesReadOneCall;
                } catch (IOException e) {
                    throw this.complete(e);
                }
            }
            // Reading after close goes through throwIllegalState with "closed".
            CoroutineErrors.throwIllegalState("closed");
            return (long) 0;
        } catch (Throwable thrown) {
            // Everything caught, including exceptions returned by complete, leaves read unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on read().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
