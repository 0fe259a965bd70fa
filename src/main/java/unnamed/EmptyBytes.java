/*
 * Holds one shared zero-length slice for use as an empty buffer.
 */
package unnamed;

public abstract class EmptyBytes {
   public static final BufferSlice empty = new BufferSlice(new byte[0], 0, 0);
}
