package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream that is marked where it starts, so that reset rewinds it there for the next
 * reader (up to 5 MiB read ahead). release drops the buffer once no reader needs it.
 */
public final class RecyclableStream extends BufferedInputStream {
    /** How far the stream may be read and still rewound. */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;

    public RecyclableStream(InputStream in, Object pool) {
        super(in, 64 * 1024);
        mark(MARK_LIMIT);
    }

    /** Drops the buffer; the stream is not read again after this. */
    public final synchronized void release() {
        buf = new byte[0];
        count = 0;
        pos = 0;
        markpos = -1;
    }
}
