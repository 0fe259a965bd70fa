package unnamed;

/**
 * Reads bits, most significant first, from a byte array between a start offset and a byte limit.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader() {
        this(new byte[0], 0, 0);
    }

    public BitReader(byte[] data, int limit) {
        this(data, 0, limit);
    }

    public BitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.byteLimit = limit;
    }

    /** Reads anew over the first limit bytes of data. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public boolean readBit() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return bit;
    }

    public boolean readFlag() {
        return readBit();
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int count) {
        int bits = bitOffset + count;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    /** Moves to the start of the next byte unless already at one. */
    public void alignToByte() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
