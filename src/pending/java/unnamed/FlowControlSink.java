package unnamed;

import java.io.InterruptedIOException;

/**
 * Buffers written bytes and sends them on the stream in frames no larger than its flow-control
 * window currently allows.
 */
public final class FlowControlSink implements ByteSink {
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;
    public final boolean outFinished;
    public final t92 stream;

    public FlowControlSink(t92 stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        byte[] bArr = RangeChecks.SHARED_BYTES;
        Buffer2 buffer = this.buffer;
        // Writes under 16384 bytes stay buffered until flush or close.
        buffer.write(source, byteCount);
        // Sends full frames as soon as enough data is buffered.
        while (buffer.size >= 16384) {
            emitFrame(false);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.l;
    }

    @Override
    public final void close() {
        t92 stream = this.stream;
        byte[] bArr = RangeChecks.SHARED_BYTES;
        boolean noError;
        synchronized (stream) {
            if (this.closed) {
                return;
            }
            // f() is read under the stream lock. Only a stream with f() == 0 gets an empty
            // end-of-stream frame.
            noError = this.stream.f() == 0;
        }
        if (!this.stream.j.i) {
            Buffer2 buffer2 = this.buffer;
            if (buffer2.size > 0) {
                // The end flag ends up only on the frame that drains the buffer, so remaining data
                // goes out before the stream end.
                while (buffer2.size > 0) {
                    emitFrame(true);
                }
            } else if (noError) {
                t92 target = this.stream;
                // With nothing buffered, the stream end is sent as a zero-length frame.
                target.b.y(target.a, true, null, 0);
            }
        }
        synchronized (this.stream) {
            // closed is written under the same lock that emitFrame's wait loop reads it under.
            this.closed = true;
        }
        this.stream.b.K.flush();
        this.stream.a();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final void emitFrame(boolean z) {
        try {
            long j;
            synchronized (this.stream) {
                // l is the same object timeout() returns. h and k bracket each blocking section,
                // both the wait and the send.
                this.stream.l.h();
                try {
                    // Waits until the flow-control window allows more bytes to be sent.
                    while (this.stream.e >= this.stream.f && !this.outFinished && !this.closed && this.stream.f() == 0) {
                        try {
                            this.stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and reports the interruption as an IO
                            // error.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.stream.l.k();
                }
                this.stream.b();
                // Example: window f = 65535, already used e = 60000, buffered 10000 gives j =
                // 5535.
                j = Math.min(this.stream.f - this.stream.e, this.buffer.size);
                // The bytes are reserved under the lock before sending outside it, so concurrent
                // frames cannot overrun the window.
                this.stream.e += j;
                // The end flag survives only if this frame empties the buffer. Sending 5535 of
                // 10000 bytes clears it.
                if (!z || j != this.buffer.size) {
                    z = false;
                }
            }
            this.stream.l.h();
            try {
                t92 target = this.stream;
                target.b.y(target.a, z, this.buffer, j);
            } finally {
                this.stream.l.k();
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as InterruptedIOException pass without being declared.
            throw rethrow(th);
        }
    }

    @Override
    public final void flush() {
        t92 stream = this.stream;
        byte[] bArr = RangeChecks.SHARED_BYTES;
        synchronized (stream) {
            this.stream.b();
        }
        // flush drains the whole buffer and flushes the connection after every frame.
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.b.K.flush();
        }
    }
}
