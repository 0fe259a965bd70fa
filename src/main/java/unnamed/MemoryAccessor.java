package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and raw memory through Unsafe. Subclasses choose how doubles, floats,
 * bytes and booleans are stored on their platform.
 */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;
    public final int kind;

    public MemoryAccessor(Unsafe unsafe, int kind) {
        this.unsafe = unsafe;
        this.kind = kind;
    }

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public final int getInt(Object target, long offset) {
        return unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public final Object getObject(Object target, long offset) {
        return unsafe.getObject(target, offset);
    }

    public final void putObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }

    /** The byte at a raw address. */
    public byte peekByte(long address) {
        return unsafe.getByte(address);
    }

    /** Copies length bytes from a raw address into target from targetIndex. */
    public void copyBytesFromAddress(long address, byte[] target, long targetIndex, long length) {
        unsafe.copyMemory(null, address, target, Unsafe.ARRAY_BYTE_BASE_OFFSET + targetIndex, length);
    }
}
