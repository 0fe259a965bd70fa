/*
 * Treats a queue of byte sources as one stream that is read front to back. readable holds the
 * total bytes left across all queued sources. addSource adds each source's count, and every
 * consuming method subtracts what it takes, so available() never walks the queue. Each consuming
 * method first passes its count to ensureAvailable. It then loops over head(), taking at most what
 * the front source holds, so one request can span several sources while spent sources are closed
 * and dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/** A {@link ByteSource} that reads through a queue of sources, one after another. */
public class CompositeByteSource extends ByteSource {
    public final ArrayDeque<ByteSource> sources = new ArrayDeque<>();
    /**
     * Stays equal to the sum of the queued sources' counts only while they are consumed through
     * this class.
     */
    public int readable;

    public void addSource(ByteSource source) {
        readable += source.available();
        sources.add(source);
    }

    @Override
    public int available() {
        return readable;
    }

    /** The first source with bytes left, closing and dropping the spent ones before it. */
    private ByteSource head() {
        while (!sources.isEmpty() && sources.peek().available() == 0) {
            // Spent sources are closed as they leave the queue, so the queue owns each source it
            // holds.
            sources.remove().close();
        }
        if (sources.isEmpty()) {
            // Reached only when nothing is left, for example by getPosition on an empty queue.
            throw new IndexOutOfBoundsException();
        }
        return sources.peek();
    }

    @Override
    public void copyToBuffer(ByteBuffer byteBuffer) {
        ensureAvailable(byteBuffer.remaining());
        while (byteBuffer.hasRemaining()) {
            ByteSource source = head();
            int n = Math.min(byteBuffer.remaining(), source.available());
            int limit = byteBuffer.limit();
            // Narrows the limit so the source copies exactly n bytes, then restores it. With 10
            // bytes remaining and a head of 4, this pass copies 4 and the next copies 6 from the
            // following source.
            byteBuffer.limit(byteBuffer.position() + n);
            source.copyToBuffer(byteBuffer);
            byteBuffer.limit(limit);
            readable -= n;
        }
    }

    @Override
    public int getPosition() {
        return head().getPosition();
    }

    @Override
    public void readBytes(byte[] bArr, int i, int i2) {
        ensureAvailable(i2);
        while (i2 > 0) {
            ByteSource source = head();
            int n = Math.min(i2, source.available());
            source.readBytes(bArr, i, n);
            i += n;
            i2 -= n;
            readable -= n;
        }
    }

    @Override
    public void skipBytes(int i) {
        ensureAvailable(i);
        while (i > 0) {
            ByteSource source = head();
            int n = Math.min(i, source.available());
            source.skipBytes(n);
            i -= n;
            readable -= n;
        }
    }

    @Override
    public ByteSource slice(int i) {
        ensureAvailable(i);
        CompositeByteSource slice = new CompositeByteSource();
        while (i > 0) {
            ByteSource source = head();
            int n = Math.min(i, source.available());
            // A fully taken head moves into the slice whole. A partial one yields an n-byte slice
            // and stays at the front with its remainder.
            slice.addSource(n == source.available() ? sources.remove() : source.slice(n));
            i -= n;
            readable -= n;
        }
        return slice;
    }

    @Override
    public void writeTo(int i, OutputStream outputStream) throws IOException {
        ensureAvailable(i);
        while (i > 0) {
            ByteSource source = head();
            int n = Math.min(i, source.available());
            source.writeTo(n, outputStream);
            i -= n;
            readable -= n;
        }
    }

    @Override
    public void close() {
        while (!sources.isEmpty()) {
            sources.remove().close();
        }
        // Resets the total so available() agrees with the now empty queue.
        readable = 0;
    }
}
