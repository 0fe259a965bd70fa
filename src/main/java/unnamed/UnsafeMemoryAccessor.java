/*
 * Reads and writes primitives at raw object offsets through sun.misc.Unsafe. Doubles and floats
 * travel as their long and int bit patterns. Bytes and booleans go to MemoryAccess, which picks
 * its fast or slow routine from the useFastPath flag on each call. Every method switches on mode,
 * but case 0 and the default run identical code, so mode doesn't change any result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    /**
     * Held apart from the value passed to the superclass constructor.
     */
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe, 2);
        this.mode = mode;
    }

    @Override
    public final double getDouble(long offset, Object target) {
        int mode = this.mode;
        Unsafe unsafe = this.unsafe;
        switch (mode) {
            default:
                // Getters take (offset, target) while setters take (target, offset); swapping them
                // won't compile, because the types differ.
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
            case 0:
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            default:
                // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN written
                // here reads back with standard NaN bits.
                long bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
                return;
            case 0:
                bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte b) {
        switch (this.mode) {
            default:
                if (MemoryAccess.useFastPath) {
                    MemoryAccess.putByteFast(target, offset, b);
                } else {
                    MemoryAccess.putByteSlow(target, offset, b);
                }
                return;
            case 0:
                if (MemoryAccess.useFastPath) {
                    MemoryAccess.putByteFast(target, offset, b);
                } else {
                    MemoryAccess.putByteSlow(target, offset, b);
                }
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.mode) {
            default:
                // The flag is read on every call, so the chosen path follows its current value.
                return MemoryAccess.useFastPath ? MemoryAccess.getBooleanFast(offset, target) : MemoryAccess.getBooleanSlow(offset, target);
            case 0:
                return MemoryAccess.useFastPath ? MemoryAccess.getBooleanFast(offset, target) : MemoryAccess.getBooleanSlow(offset, target);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean b) {
        switch (this.mode) {
            default:
                if (MemoryAccess.useFastPath) {
                    // A boolean is stored as one byte: 1 for true, 0 for false.
                    MemoryAccess.putByteFast(target, offset, b ? (byte) 1 : (byte) 0);
                } else {
                    MemoryAccess.putByteSlow(target, offset, b ? (byte) 1 : (byte) 0);
                }

                return;
            case 0:
                if (MemoryAccess.useFastPath) {
                    MemoryAccess.putByteFast(target, offset, b ? (byte) 1 : (byte) 0);
                } else {
                    MemoryAccess.putByteSlow(target, offset, b ? (byte) 1 : (byte) 0);
                }
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // The float is stored as its 32-bit pattern; floatToIntBits also collapses NaN
                // payloads.
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            default:
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            case 0:
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
        }
    }
}
