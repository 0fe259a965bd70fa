package unnamed;

import java.util.Arrays;

/**
 * A growing byte buffer for ordered codes: encoded values compare, byte by byte as unsigned, in
 * the order of the values. A descending write stores the inverse of each ascending byte.
 */
public final class OrderedCodeBuffer {
    /**
     * The header bits of a signed number n bytes long, xor-ed into its first two bytes: n - 1
     * leading ones after the sign, so a longer positive number sorts after a shorter one.
     */
    private static final int[][] LENGTH_TO_HEADER_BITS = {
            {0, 0}, {0x80, 0}, {0xc0, 0}, {0xe0, 0}, {0xf0, 0}, {0xf8, 0}, {0xfc, 0}, {0xfe, 0},
            {0xff, 0}, {0xff, 0x80}, {0xff, 0xc0}};

    public byte[] buffer = new byte[1024];
    public int position;

    /** Grows the buffer so that n more bytes fit after position. */
    public void ensureAvailable(int n) {
        int needed = position + n;
        if (needed > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, needed));
        }
    }

    /** A content byte: 0x00 is written as 0x00 0xFF and 0xFF as 0xFF 0x00, so no content byte pair equals the separator 0x00 0x01. */
    public void writeByteAscending(byte b) {
        if (b == 0) {
            writeRawAscending((byte) 0);
            writeRawAscending((byte) -1);
        } else if (b == -1) {
            writeRawAscending((byte) -1);
            writeRawAscending((byte) 0);
        } else {
            writeRawAscending(b);
        }
    }

    public void writeByteDescending(byte b) {
        if (b == 0) {
            writeRawDescending((byte) 0);
            writeRawDescending((byte) -1);
        } else if (b == -1) {
            writeRawDescending((byte) -1);
            writeRawDescending((byte) 0);
        } else {
            writeRawDescending(b);
        }
    }

    public void writeRawAscending(byte b) {
        ensureAvailable(1);
        buffer[position++] = b;
    }

    public void writeRawDescending(byte b) {
        ensureAvailable(1);
        buffer[position++] = (byte) ~b;
    }

    /**
     * A signed number in 1 to 10 bytes, shorter for values nearer 0: [-64, 64) takes one byte.
     * Each byte holds 7 value bits; the header bits tell the length.
     */
    public void writeSignedLong(long value) {
        long magnitude = value < 0 ? ~value : value;
        if (magnitude < 64) {
            ensureAvailable(1);
            buffer[position++] = (byte) (value ^ LENGTH_TO_HEADER_BITS[1][0]);
            return;
        }
        int length = (64 - Long.numberOfLeadingZeros(magnitude) + 7) / 7;
        ensureAvailable(length);
        byte signByte = value < 0 ? (byte) -1 : 0;
        // Nine and ten bytes hold more than the value's 8 bytes: the first ones are all sign.
        int start = position;
        if (length == 10) {
            buffer[position] = signByte;
            buffer[position + 1] = signByte;
            start += 2;
        } else if (length == 9) {
            buffer[position] = signByte;
            start += 1;
        }
        long rest = value;
        for (int i = position + length - 1; i >= start; i--) {
            buffer[i] = (byte) rest;
            rest >>= 8;
        }
        buffer[position] ^= (byte) LENGTH_TO_HEADER_BITS[length][0];
        buffer[position + 1] ^= (byte) LENGTH_TO_HEADER_BITS[length][1];
        position += length;
    }
}
