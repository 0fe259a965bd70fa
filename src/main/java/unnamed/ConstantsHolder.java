/*
 * Holds a constant MODE of 0, set in a static initializer that also reads
 * MemoryAccess.ENDIAN_MARKER.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int MODE;

    static {
        MODE = 0;
        int constantPoolLength = MemoryAccess.ENDIAN_MARKER;
    }
}
