/*
 * Holds a shared flags constant fixed at zero.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtil
{
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
