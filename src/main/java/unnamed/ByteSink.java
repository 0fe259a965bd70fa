package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Closeable, flushable byte destination that takes a Buffer and a long count, with a timeout.
 */
public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer2, long j);
}
