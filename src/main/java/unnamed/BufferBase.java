package unnamed;

/**
 * Immutable bytes over a shared array; subclasses say which part of data they cover.
 */
public abstract class BufferBase {
    public final byte[] data;

    public BufferBase(byte[] data) {
        this.data = data;
    }

    /**
     * Checks that start..end lies within size bytes and returns its length; e.g. 2, 5, 8 gives 3.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte byteAt(int index);

    public abstract byte byteAtUnchecked(int index);

    /** Copies the first count bytes into target from its start. */
    public abstract void copyTo(int count, byte[] target);

    public abstract int getOffset();

    public abstract int size();
}
