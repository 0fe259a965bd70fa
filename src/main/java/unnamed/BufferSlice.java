/*
 * Views a window of a shared byte array as a buffer. The constructor checks the window against the
 * array. byteAt bounds-checks indices against the window length, while the unchecked read and the
 * copy add the offset to reach the backing data.
 */
package unnamed;

public final class BufferSlice extends BufferBase {
   public final int offset;
   public final int length;

   public BufferSlice(byte[] bytes, int offset, int length) {
      super(bytes);
      // Passes the end index offset + length with the array size, so the window is checked before
      // any field is set.
      BufferBase.checkRange(offset, offset + length, bytes.length);
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final byte byteAt(int index) {
      int size = this.length;
      // Indices are relative to the window, from 0 to length - 1. For example, with length 3 both
      // -1 and 3 are rejected, each with its own message.
      if (index < 0 || index >= size) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringFormatter.formatWithInt(index, "Index < 0: "));
         } else {
            throw new ArrayIndexOutOfBoundsException(AppUtils2.concatWithInts(index, size, "Index > length: ", ", "));
         }
      } else {
         return this.byteAtUnchecked(index);
      }
   }

   @Override
   public final void copyTo(int count, byte[] target) {
      // Copies count bytes from the window's first byte to the start of target; count is not
      // compared with length here.
      System.arraycopy(this.data, this.offset, target, 0, count);
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   @Override
   public final byte byteAtUnchecked(int index) {
      return this.data[this.offset + index];
   }

   @Override
   public final int size() {
      return this.length;
   }
}
