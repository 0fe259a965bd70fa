package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccess {
    public static final int ENDIAN_MARKER;

    static {
        ENDIAN_MARKER = 0;
        // References libcore.io.Memory while the class is initialised.
        Class<Memory> memoryClass = Memory.class;
    }
}
