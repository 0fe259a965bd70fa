package unnamed;

import java.io.Closeable;

/**
 * Source of bytes that are read into a Buffer, with a timeout.
 */
public interface ByteSource2 extends Closeable {
    /**
     * Moves up to byteCount bytes into sink; returns the count moved, or -1 when the source is exhausted.
     */
    long read(Buffer sink, long byteCount);

    /**
     * The source's timeout: okio's for the sources over a connection, the copy's own Timeout for
     * the others.
     */
    Object timeout();
}
