package unnamed;

/**
 * Byte stores at a long position within an array.
 */
public final class UnsafeMemory {
    private UnsafeMemory() {
    }

    public static void putByte(byte[] target, long position, byte value) {
        target[(int) position] = value;
    }
}
