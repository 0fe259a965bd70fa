package unnamed;

import java.util.Arrays;

/**
 * A byte array with a read position and a limit, read as big-endian (unless named little-endian)
 * numbers, synch-safe integers and raw bytes.
 */
public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        data = new byte[0];
    }

    /**
     * Creates an array of limit zero-filled bytes, all readable.
     */
    public ParsableByteArray(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Reads the first limit bytes of data.
     */
    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Resets to limit readable bytes from position 0, replacing the array by a new one when it is too small.
     */
    public void reset(int limit) {
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    /**
     * Resets to read the first limit bytes of data from position 0.
     */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Grows the array to at least capacity bytes, keeping its content.
     */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit + " capacity " + data.length);
        }
        this.limit = limit;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " limit " + limit);
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    /**
     * Copies length bytes into buffer at offset.
     */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        return (long) readInt() << 32 | readUnsignedInt();
    }

    /**
     * Reads an unsigned 64-bit value; throws IllegalStateException when its top bit is set.
     */
    public long readUnsignedLongToLong() {
        long value = readLong();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public long readLittleEndianUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (long) (data[position++] & 0xFF) << (8 * i);
        }
        return value;
    }

    public long readLittleEndianLong() {
        return readLittleEndianUnsignedInt() | readLittleEndianUnsignedInt() << 32;
    }

    /**
     * Reads a 28-bit synch-safe integer: four bytes of seven bits each, as in ID3 tag sizes.
     */
    public int readSynchSafeInt() {
        return (readUnsignedByte() & 0x7F) << 21 | (readUnsignedByte() & 0x7F) << 14
                | (readUnsignedByte() & 0x7F) << 7 | (readUnsignedByte() & 0x7F);
    }
}
