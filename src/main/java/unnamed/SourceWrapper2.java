/*
 * Byte source with two behaviours chosen by kind. Kind 0 wraps another SourceWrapper2 (second) in
 * a WatchdogTimeout (first): read and close enter the watchdog, delegate to the inner source and
 * exit, and an expired watchdog becomes a timeout exception. Every other kind reads from an
 * InputStream (first) straight into a Buffer's segments, checking a Timeout (second) before each
 * read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper2 implements ByteSource2
{
    /**
     * 0 selects the watchdog wrapper and any other value the InputStream reader; kind also fixes
     * how first and second are cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    
    public SourceWrapper2(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            default: {
                return (Timeout)this.second;
            }
            case 0: {
                return (WatchdogTimeout)this.first;
            }
        }
    }
    
    @Override
    public final long read(final Buffer buffer2, final long n) {
        try {
            final int kind = this.kind;
            final Object first = this.first;
            final Object second = this.second;
            buffer2.getClass();
            switch (kind) {
                case 0: {
                    final WatchdogTimeout asyncTimeout = (WatchdogTimeout)first;
                    final SourceWrapper2 source = (SourceWrapper2)second;
                    // The watchdog is entered before delegating and exited on every path below, so
                    // no read leaves it entered.
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            if (false) {
                                throw (IOException)null;
                            }
                            read = source.read(buffer2, n);
                        }
                        catch (final IOException cause) {
                            // If the watchdog fired during a failed read, the IOException becomes
                            // the cause of a timeout exception; otherwise it is rethrown
                            // unchanged.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(cause) : cause;
                        }
                    }
                    catch (final Throwable t) {
                        asyncTimeout.exit();
                        throw t;
                    }
                    // Even a read that succeeded fails with a timeout exception without a cause
                    // when exit reports that the watchdog expired.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return read;
                }
                default: {
                    long read = 0L;
                    // A byteCount of 0 returns 0 without touching the stream or the timeout; a
                    // negative count goes to Logger2.invalidArgument with the count in the
                    // message.
                    if (n != 0L) {
                        if (n >= 0L) {
                            try {
                                ((Timeout)second).throwIfReached();
                                final Segment segment = buffer2.writableSegment(1);
                                // At most one segment's free space is filled per call. Example:
                                // limit 8000 and n 1000 give min(1000, 8192 - 8000) = 192 bytes.
                                final int maxToCopy = (int)Math.min(n, 8192 - segment.limit);
                                final int bytesRead = ((InputStream)first).read(segment.data, segment.limit, maxToCopy);
                                if (bytesRead == -1) {
                                    // At end of stream, a segment that received no bytes is
                                    // removed from the buffer and recycled, so no empty segment
                                    // stays behind; -1 is returned.
                                    if (segment.pos == segment.limit) {
                                        buffer2.head = segment.pop();
                                        BufferPool.recycle(segment);
                                    }
                                    read = -1L;
                                }
                                else {
                                    // The bytes land after limit, so limit and the buffer's size
                                    // both grow by the count read.
                                    segment.limit += bytesRead;
                                    read = bytesRead;
                                    buffer2.size += read;
                                }
                            }
                            catch (final AssertionError assertionError) {
                                // An AssertionError with a cause whose message contains
                                // "getsockname failed" is rethrown as an IOException; any other is
                                // rethrown unchanged.
                                if (assertionError.getCause() != null) {
                                    final String message = assertionError.getMessage();
                                    if (message != null && StringUtils.contains(message, "getsockname failed", false)) {
                                        throw new IOException(assertionError);
                                    }
                                }
                                throw assertionError;
                            }
                        }
                        else {
                            Logger2.invalidArgument(DataUtils.concatLong(n, "byteCount < 0: "));
                        }
                    }
                    return read;
                }
            }
        }
        catch (final Throwable t) {
            // Checked exceptions escape through sneakyThrow without a throws clause; the throw
            // keyword only satisfies flow analysis, since sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public final void close() {
        try {
            final int kind = this.kind;
            final Object first = this.first;
            switch (kind) {
                case 0: {
                    final WatchdogTimeout asyncTimeout = (WatchdogTimeout)first;
                    final SourceWrapper2 source = (SourceWrapper2)this.second;
                    // Close gets the same enter and exit handling as read, so an expired watchdog
                    // around close also yields a timeout exception.
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException)null;
                            }
                            source.close();
                        }
                        catch (final IOException cause) {
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(cause) : cause;
                        }
                    }
                    catch (final Throwable t) {
                        asyncTimeout.exit();
                        throw t;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                }
                // Other kinds close the InputStream directly, with no timeout check.
                default: {
                    ((InputStream)first).close();
                    return;
                }
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public final String toString() {
        // Names the wrapped stream, or for kind 0 the inner source prefixed by
        // AsyncTimeout.source.
        switch (this.kind) {
            default: {
                return "source(" + (InputStream)this.first + ")";
            }
            case 0: {
                return "AsyncTimeout.source(" + (SourceWrapper2)this.second + ")";
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
