package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * In-memory byte queue kept as a circular list of pooled segments: written at the tail, read from the head.
 */
public final class Buffer {
    public Segment head;
    public long size;

    /**
     * Returns the segment at the tail with room for minimumCapacity more bytes, adding one when needed.
     */
    public Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            Segment segment = BufferPool.obtain();
            head = segment;
            segment.prev = segment;
            segment.next = segment;
            return segment;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || tail.shared) {
            tail = tail.push(BufferPool.obtain());
        }
        return tail;
    }

    /**
     * Appends byteCount bytes of source from offset.
     */
    public Buffer write(byte[] source, int offset, int byteCount) {
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
            size += toCopy;
        }
        return this;
    }

    /**
     * Moves byteCount bytes from the head of source to the tail of this buffer.
     */
    public void write(Buffer source, long byteCount) {
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + source.size);
        }
        while (byteCount > 0) {
            Segment from = source.head;
            int toMove = (int) Math.min(byteCount, from.limit - from.pos);
            write(from.data, from.pos, toMove);
            source.skip(toMove);
            byteCount -= toMove;
        }
    }

    /**
     * Moves all of source into this buffer; returns the count moved.
     */
    public long writeAll(Buffer source) {
        long count = source.size;
        write(source, count);
        return count;
    }

    /**
     * Appends a big-endian int.
     */
    public Buffer writeInt(int value) {
        byte[] bytes = {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
        return write(bytes, 0, 4);
    }

    /**
     * Returns the byte at index, counted from the head, without consuming it.
     */
    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        Segment segment = head;
        while (index >= segment.limit - segment.pos) {
            index -= segment.limit - segment.pos;
            segment = segment.next;
        }
        return segment.data[(int) (segment.pos + index)];
    }

    /**
     * Discards byteCount bytes from the head, returning emptied segments to the pool.
     */
    public void skip(long byteCount) {
        if (byteCount > size) {
            throw new IllegalStateException("EOF");
        }
        while (byteCount > 0) {
            Segment segment = head;
            int toSkip = (int) Math.min(byteCount, segment.limit - segment.pos);
            segment.pos += toSkip;
            size -= toSkip;
            byteCount -= toSkip;
            if (segment.pos == segment.limit) {
                head = segment.pop();
                BufferPool.recycle(segment);
            }
        }
    }

    /**
     * Consumes byteCount bytes and decodes them with charset.
     */
    public String readString(long byteCount, Charset charset) {
        if (byteCount > size) {
            throw new IllegalStateException("EOF");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) byteCount);
        for (long remaining = byteCount; remaining > 0; ) {
            int n = (int) Math.min(remaining, head.limit - head.pos);
            bytes.write(head.data, head.pos, n);
            skip(n);
            remaining -= n;
        }
        return new String(bytes.toByteArray(), charset);
    }
}
