package unnamed;

import java.io.IOException;

/**
 * Reads values from an underlying byte stream.
 */
public interface ByteStreamReader {
    int readInt() throws IOException;
    short readShort() throws IOException;
    int readInto(int size, byte[] dst) throws IOException;
    /**
     * Count and result are long, so a skip can exceed the int range used by readInto.
     */
    long skip(long count) throws IOException;
}
