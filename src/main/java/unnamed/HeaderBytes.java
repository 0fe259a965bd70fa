/*
 * Wraps a byte array, giving the base class a copy of the first 25 bytes, while getBytes returns
 * the full original array.
 */
package unnamed;

import java.util.Arrays;

public final class HeaderBytes extends ByteBase {
    public final byte[] data;

    public HeaderBytes(byte[] bytes) {
        // copyOfRange pads with zeros when the input is shorter than 25 bytes.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.data;
    }
}
