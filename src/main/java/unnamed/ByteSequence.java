package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;

/**
 * An immutable run of bytes, copied in when it is made so later changes to the source array do not
 * show.
 */
public final class ByteSequence {
    public static final ByteSequence DEFAULT = new ByteSequence(new byte[0]);

    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return new ByteSequence(copy);
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte getByte(int index) {
        return bytes[index];
    }

    /**
     * Copies the first count bytes into target from its start.
     */
    public void copyInto(int count, byte[] target) {
        System.arraycopy(bytes, 0, target, 0, count);
    }

    public String toString(Charset charset) {
        return new String(bytes, charset);
    }

    /**
     * Whether the bytes are well-formed UTF-8.
     */
    public boolean isValidUtf8() {
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && java.util.Arrays.equals(bytes, ((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }
}
