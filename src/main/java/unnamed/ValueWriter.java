/*
 * Closeable sink for typed values, each written at an integer index, with flush; writeInt takes
 * only the index.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void flush();

    void writeBytes(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeInt(int index);

    void writeLong(int index, long value);

    void writeString(int index, String value);
}
