/*
 * Memory accessor for 32-bit Android. It narrows 64-bit addresses, offsets and lengths to int
 * before calling libcore.io.Memory for raw byte reads. Byte and boolean writes go to
 * MemoryPlatform's big- or little-endian helper, chosen by the platform byte order. Floats and
 * doubles are read and written through the inherited Unsafe as their raw int or long bit patterns.
 */
package unnamed;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class Android32MemoryAccessor extends MemoryAccessor {

    public Android32MemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe, i);
    }

    @Override
    public final void copyBytesFromAddress(long l, byte[] abyte0, long l1, long l2) {
        // Address, offset and count are cast to int, which keeps only their low 32 bits, so
        // callers must keep all three within int range.
        Memory.peekByteArray((int)l, abyte0, (int)l1, (int)l2);
    }

    @Override
    public final byte peekByte(long l) {
        return Memory.peekByte((int) l);
    }

    @Override
    public final void putByte(Object obj, long l, byte byte0) {
        if (MemoryPlatform.IS_BIG_ENDIAN) {
            MemoryPlatform.putByteBigEndian(obj, l, byte0);
            return;
        } else {
            MemoryPlatform.putByteLittleEndian(obj, l, byte0);
            return;
        }
    }

    @Override
    public final void putBoolean(Object obj, long l, boolean flag) {
        if (MemoryPlatform.IS_BIG_ENDIAN) {
            // Booleans are stored as a single byte, 1 for true and 0 for false.
            MemoryPlatform.putByteBigEndian(obj, l, flag ? (byte) 1 : (byte) 0);
            return;
        } else {
            MemoryPlatform.putByteLittleEndian(obj, l, flag ? (byte) 1 : (byte) 0);
            return;
        }
    }

    @Override
    public final boolean getBoolean(long l, Object obj) {
        if (MemoryPlatform.IS_BIG_ENDIAN) {
            return MemoryPlatform.getBooleanBigEndian(l, obj);
        } else {
            return MemoryPlatform.getBooleanLittleEndian(l, obj);
        }
    }

    @Override
    public final float getFloat(long l, Object obj) {
        // Reads 4 bytes at offset l of obj as an int and reinterprets the bits; a null obj makes l
        // an absolute address, as Unsafe defines.
        return Float.intBitsToFloat(unsafe.getInt(obj, l));
    }

    @Override
    public final double getDouble(long l, Object obj) {
        return Double.longBitsToDouble(unsafe.getLong(obj, l));
    }

    @Override
    public final void putFloat(Object obj, long l, float f) {
        // floatToIntBits folds every NaN payload to the one canonical NaN before storing.
        int i = Float.floatToIntBits(f);
        unsafe.putInt(obj, l, i);
    }

    @Override
    public final void putDouble(Object obj, long l, double d) {
        // doubleToLongBits likewise folds every NaN payload to the canonical NaN.
        long l1 = Double.doubleToLongBits(d);
        unsafe.putLong(obj, l, l1);
    }
}
