/*
 * Wraps a replaceable InputStream so that wrapper objects can be reused. Every stream call
 * forwards to delegate, and read or skip failures are stored in lastError before being rethrown.
 * release clears both fields and offers the wrapper to a shared static deque. delegate must be set
 * before any stream method runs, since none of them checks it for null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    /**
     * ArrayDeque is not thread-safe, so every access must synchronize on this deque, as release
     * does.
     */
    public static final ArrayDeque<PooledInputStream> pool = new ArrayDeque<>(0);

    public InputStream delegate;
    /**
     * Set only by the read and skip overloads; failures in available, close, mark and reset pass
     * through without being recorded.
     */
    public IOException lastError;

    public final void release() {
        this.lastError = null;
        // release leaves the delegate open and only drops the reference to it.
        this.delegate = null;
        ArrayDeque<PooledInputStream> pool = PooledInputStream.pool;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Reports what the delegate supports; mark and reset go to the delegate.
        return this.delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            return this.delegate.skip(byteCount);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        IOException error;
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            error = e;
        }
        this.lastError = error;
        throw error;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }
}
