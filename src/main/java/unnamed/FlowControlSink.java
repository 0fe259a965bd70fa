/*
 * Buffers outgoing bytes for one framed stream and sends them as data frames that stay within the
 * stream's flow-control window. write and flush drain the buffer through emitFrame. emitFrame
 * blocks on the stream's monitor until writeBytesTotal is below writeLimit, reserves its share of
 * the window under that lock and sends the frame outside it. close sends what remains with the
 * end-of-stream flag, marks the sink closed, flushes the connection writer and lets the stream
 * cancel itself if needed.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class FlowControlSink implements ByteSink {
    /**
     * Holds bytes accepted by write but not yet sent. The draining loops in write, close and flush
     * end only because each send takes bytes out of it.
     */
    public final Buffer buffer = new Buffer();
    /**
     * Set once, under the stream lock, in close. Later close calls return early, and a waiting
     * emitFrame leaves its wait loop once it sees this set.
     */
    public boolean closed;
    public final boolean outFinished;
    public final FramedStream stream;

    public FlowControlSink(FramedStream stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        byte[] bArr = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Buffer buffer = this.buffer;
        buffer.write(source, byteCount);
        // Sends full frames as soon as enough data is buffered.
        while (buffer.size >= 16384) {
            emitFrame(false);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public final void close() {
        FramedStream stream = this.stream;
        byte[] bArr = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        boolean noError;
        synchronized (stream) {
            if (this.closed) {
                return;
            }
            // The error code is read under the stream lock. Only a stream with none gets an empty
            // end-of-stream frame.
            noError = this.stream.getErrorCode() == 0;
        }
        if (!this.stream.sink.outFinished) {
            Buffer buffer2 = this.buffer;
            if (buffer2.size > 0) {
                // Each call may send only what the window allows, so several frames can go out.
                // Only the call that sends the whole remaining buffer keeps the end-of-stream
                // flag.
                while (buffer2.size > 0) {
                    emitFrame(true);
                }
            } else if (noError) {
                FramedStream target = this.stream;
                target.connection.writeData(target.id, true, null, 0);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.writer.flush();
        this.stream.cancelStreamIfNecessary();
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, so emitFrame can pass IO
     * and timeout errors through a signature with no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final void emitFrame(boolean z) {
        try {
            long j;
            synchronized (this.stream) {
                // writeTimeout is the same object timeout() returns. enter and throwIfTimedOut bracket each blocking section,
                // both the wait and the send.
                this.stream.writeTimeout.enter();
                try {
                    // Waits until the flow-control window allows more bytes to be sent.
                    while (this.stream.writeBytesTotal >= this.stream.writeLimit && !this.outFinished && !this.closed && this.stream.getErrorCode() == 0) {
                        try {
                            this.stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before turning the interruption into an
                            // InterruptedIOException.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.stream.writeTimeout.throwIfTimedOut();
                }
                this.stream.checkOutNotClosed();
                // Example: window writeLimit = 65535, already used writeBytesTotal = 60000, buffered 10000 gives j =
                // 5535.
                j = Math.min(this.stream.writeLimit - this.stream.writeBytesTotal, this.buffer.size);
                this.stream.writeBytesTotal += j;
                // Example: with z true and 10000 bytes buffered but j = 5535, the flag is dropped
                // because bytes remain for a later frame.
                if (!z || j != this.buffer.size) {
                    z = false;
                }
            }
            // The window share is already counted in writeBytesTotal, so the frame is written
            // after the stream lock is released.
            this.stream.writeTimeout.enter();
            try {
                FramedStream target = this.stream;
                target.connection.writeData(target.id, z, this.buffer, j);
            } finally {
                this.stream.writeTimeout.throwIfTimedOut();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void flush() {
        FramedStream stream = this.stream;
        byte[] bArr = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        synchronized (stream) {
            this.stream.checkOutNotClosed();
        }
        // The connection writer is flushed after every frame, not once at the end.
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.connection.writer.flush();
        }
    }
}
