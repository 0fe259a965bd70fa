/*
 * Abstract positioned byte source that subclasses implement for reading, skipping, slicing,
 * copying and writing. close and markFinished do nothing by default, and reset throws
 * UnsupportedOperationException unless overridden.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class ByteSource implements Closeable {
    public abstract int available();

    @Override
    public void close() {
    }

    public abstract void copyToBuffer(ByteBuffer byteBuffer);

    public final void ensureAvailable(int i) {
        // Fails fast when fewer than i bytes remain; for example, 4 available with i = 5 throws
        // IndexOutOfBoundsException.
        if (available() < i) {
            throw new IndexOutOfBoundsException();
        }
    }

    public abstract int getPosition();

    public boolean isCompositeStream() {
        return this instanceof CompositeByteSource;
    }

    public void markFinished() {
    }

    public abstract void readBytes(byte[] bArr, int i, int i2);

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public abstract void skipBytes(int i);

    public abstract ByteSource slice(int i);

    public abstract void writeTo(int i, OutputStream outputStream) throws IOException;
}
