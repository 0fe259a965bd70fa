/*
 * Static helpers that forward byte writes and boolean reads to MemoryPlatform, each in a
 * big-endian and a little-endian form. useFastPath exposes MemoryPlatform.IS_BIG_ENDIAN for
 * callers to test. Initialising the class also touches libcore.io.Memory.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccess {
    /**
     * Fixed at 0 in the static block.
     */
    public static final int ENDIAN_MARKER;

    static {
        ENDIAN_MARKER = 0;
        // References libcore.io.Memory while the class is initialised.
        Class<Memory> memoryClass = Memory.class;
    }

    /** Whether the big-endian byte path is taken: MemoryPlatform.IS_BIG_ENDIAN. */
    public static final boolean useFastPath = MemoryPlatform.IS_BIG_ENDIAN;

    /**
     * The "Fast" methods map to the big-endian MemoryPlatform calls and the "Slow" ones to the
     * little-endian calls. put takes the target first, while get takes the offset first.
     */
    public static void putByteFast(Object target, long offset, byte value) {
        MemoryPlatform.putByteBigEndian(target, offset, value);
    }

    public static void putByteSlow(Object target, long offset, byte value) {
        MemoryPlatform.putByteLittleEndian(target, offset, value);
    }

    public static boolean getBooleanFast(long offset, Object target) {
        return MemoryPlatform.getBooleanBigEndian(offset, target);
    }

    public static boolean getBooleanSlow(long offset, Object target) {
        return MemoryPlatform.getBooleanLittleEndian(offset, target);
    }
}
