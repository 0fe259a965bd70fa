package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte-sized writes and reads where only whole ints can be accessed: the byte is placed in, or
 * taken from, the int that holds it, in big- or little-endian order.
 */
public final class MemoryPlatform {
    private static final Unsafe UNSAFE = unsafe();

    /** Whether this machine stores the high byte of an int first. */
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private MemoryPlatform() {
    }

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = (((int) ~offset) & 3) << 3;
        int output = UNSAFE.getInt(target, intOffset) & ~(255 << shift);
        UNSAFE.putInt(target, intOffset, output | ((value & 255) << shift));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = (((int) offset) & 3) << 3;
        int output = UNSAFE.getInt(target, intOffset) & ~(255 << shift);
        UNSAFE.putInt(target, intOffset, output | ((value & 255) << shift));
    }

    private static byte getByteBigEndian(Object target, long offset) {
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 255);
    }

    private static byte getByteLittleEndian(Object target, long offset) {
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) & 255);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return getByteBigEndian(target, offset) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return getByteLittleEndian(target, offset) != 0;
    }
}
