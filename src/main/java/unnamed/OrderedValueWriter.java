/*
 * Writes typed values into the OrderedCodeBuffer kept in writerHolder.first, so that the bytes
 * compare in the same order as the values. Every method has two mirrored branches: order 0 uses
 * the ascending writers, and any other order uses the descending writers or bitwise complement,
 * which reverses the sort. Byte strings and strings end with a raw 0 then 1 pair, and
 * writeMaxMarker writes two raw 0xFF bytes.
 */
package unnamed;

import com.google.common.math.IntMath;
import com.google.protobuf.ByteString;

import java.math.RoundingMode;

public final class OrderedValueWriter extends BaseAdapterItem {
   /**
    * Only its first slot is used, and it must hold an OrderedCodeBuffer or every write fails on
    * the cast.
    */
   public final MultiRoleHolder writerHolder;
   // 0 writes ascending, any other value writes descending (inverted bytes).
   public final int order;

   public OrderedValueWriter(MultiRoleHolder writerHolder, int order) {
      this.order = order;
      this.writerHolder = writerHolder;
   }

   @Override
   public final void writeBytes(ByteString bytes) {
      int order = this.order;
      MultiRoleHolder holder = this.writerHolder;
      switch (order) {
         case 0: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            for (int i = 0; i < bytes.size(); ++i) {
               buffer.writeByteAscending(bytes.byteAt(i));
            }

            // The terminator goes through the raw writer rather than writeByteAscending, which the
            // content bytes use.
            buffer.writeRawAscending((byte)0);
            buffer.writeRawAscending((byte)1);
            return;
         }
         default: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            for (int i = 0; i < bytes.size(); ++i) {
               buffer.writeByteDescending(bytes.byteAt(i));
            }

            buffer.writeRawDescending((byte)0);
            buffer.writeRawDescending((byte)1);
            return;
         }
      }
   }

   @Override
   public final void writeDouble(double value) {
      int order = this.order;
      long signMask = Long.MIN_VALUE;
      MultiRoleHolder holder = this.writerHolder;
      switch(order) {
         case 0: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            long bits = Double.doubleToLongBits(value);
            // Maps the double's bits to an unsigned order: negative values have all bits inverted,
            // others only the sign bit flipped. For 1.0 the bits 0x3FF0000000000000 become
            // 0xBFF0000000000000, while -Infinity, 0xFFF0000000000000, becomes 0x000FFFFFFFFFFFFF.
            long encoded = bits ^ (bits < 0L ? -1L : signMask);
            int bitLength = 64 - Long.numberOfLeadingZeros(encoded);
            RoundingMode rounding = RoundingMode.UP;
            // Byte count with leading zero bytes dropped: 64 bits gives 8, 52 bits gives 7, and an
            // encoded 0 gives 0. The length byte is written first, so shorter, smaller values sort
            // earlier.
            int length = IntMath.divide(bitLength, 8, rounding);
            // Reserves the length byte plus the payload before writing straight into the backing
            // array.
            buffer.ensureAvailable(length + 1);
            byte[] data = buffer.buffer;
            int start = buffer.position;
            int next = buffer.position = start + 1;
            data[start] = (byte)length;
            // Fills the payload from its last byte backwards, taking the low 8 bits each round, so
            // the value ends up big-endian. The loop stops once index drops below the position
            // just after the length byte.
            int index = next + length - 1;
            int position;

            while(true) {
               position = buffer.position;
               if (index < position) {
                  break;
               }

               buffer.buffer[index] = (byte)(encoded & 255L);
               encoded >>>= 8;
               index--;
            }

            // The loop leaves position unchanged, so it is advanced past the payload here.
            buffer.position = position + length;
            return;
         }
         default: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            long bits = Double.doubleToLongBits(value);
            long encoded = bits ^ (bits < 0L ? -1L : signMask);
            int bitLength = 64 - Long.numberOfLeadingZeros(encoded);
            RoundingMode rounding = RoundingMode.UP;
            int length = IntMath.divide(bitLength, 8, rounding);
            buffer.ensureAvailable(length + 1);
            byte[] data = buffer.buffer;
            int start = buffer.position;
            int next = buffer.position = start + 1;
            // Descending stores the complement of the length and of every payload byte, so larger
            // values compare smaller.
            data[start] = (byte)(~length);
            int index = next + length - 1;
            int position;

            while(true) {
               position = buffer.position;
               if (index < position) {
                  break;
               }

               buffer.buffer[index] = (byte)((int)(~(encoded & 255L)));
               encoded >>>= 8;
               index--;
            }

            buffer.position = position + length;
            return;
         }
      }
   }

   @Override
   public final void writeMaxMarker() {
      int order = this.order;
      MultiRoleHolder holder = this.writerHolder;
      switch (order) {
         case 0: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            // Writes two raw 0xFF bytes; the descending branch writes them through the descending
            // raw writer instead.
            buffer.writeRawAscending((byte)-1);
            buffer.writeRawAscending((byte)-1);
            return;
         }
         default: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            buffer.writeRawDescending((byte)-1);
            buffer.writeRawDescending((byte)-1);
            return;
         }
      }
   }

   @Override
   public final void writeLong(long value) {
      int order = this.order;
      MultiRoleHolder holder = this.writerHolder;
      switch (order) {
         case 0:
            ((OrderedCodeBuffer)holder.first).writeSignedLong(value);
            return;
         default:
            ((OrderedCodeBuffer)holder.first).writeSignedLong(~value);
            return;
      }
   }

   @Override
   public final void writeString(String value) {
      int order = this.order;
      MultiRoleHolder holder = this.writerHolder;
      switch (order) {
         case 0: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            int length = value.length();

            for (int i = 0; i < length; i++) {
               char ch = value.charAt(i);
               // Encodes the string as UTF-8 by hand, one char or surrogate pair at a time.
               if (ch < 128) {
                  buffer.writeByteAscending((byte)ch);
               } else if (ch < 2048) {
                  // 960 is 0x3C0, and the byte cast keeps 0xC0 plus the top five bits. For 'é',
                  // U+00E9, this gives 0xC3 then 0xA9.
                  buffer.writeByteAscending((byte)(ch >>> 6 | 960));
                  buffer.writeByteAscending((byte)(ch & 63 | 128));
               } else if (ch >= '\ud800' && '\udfff' >= ch) {
                  // A surrogate pair becomes one code point written as four bytes, and i is
                  // advanced past the low half.
                  int codePoint = Character.codePointAt(value, i);
                  i++;
                  buffer.writeByteAscending((byte)(codePoint >>> 18 | 240));
                  buffer.writeByteAscending((byte)(codePoint >>> 12 & 63 | 128));
                  buffer.writeByteAscending((byte)(codePoint >>> 6 & 63 | 128));
                  buffer.writeByteAscending((byte)(codePoint & 63 | 128));
               } else {
                  // 480 is 0x1E0, and the cast keeps the 0xE0 lead byte plus the top four bits of
                  // the char.
                  buffer.writeByteAscending((byte)(ch >>> 12 | 480));
                  buffer.writeByteAscending((byte)(ch >>> 6 & 63 | 128));
                  buffer.writeByteAscending((byte)(ch & 63 | 128));
               }
            }

            buffer.writeRawAscending((byte)0);
            buffer.writeRawAscending((byte)1);
            return;
         }
         default: {
            OrderedCodeBuffer buffer = (OrderedCodeBuffer)holder.first;
            int length = value.length();

            for (int i = 0; i < length; i++) {
               char ch = value.charAt(i);
               if (ch < 128) {
                  buffer.writeByteDescending((byte)ch);
               } else if (ch < 2048) {
                  buffer.writeByteDescending((byte)(ch >>> 6 | 960));
                  buffer.writeByteDescending((byte)(ch & 63 | 128));
               } else if (ch >= '\ud800' && '\udfff' >= ch) {
                  int codePoint = Character.codePointAt(value, i);
                  i++;
                  buffer.writeByteDescending((byte)(codePoint >>> 18 | 240));
                  buffer.writeByteDescending((byte)(codePoint >>> 12 & 63 | 128));
                  buffer.writeByteDescending((byte)(codePoint >>> 6 & 63 | 128));
                  buffer.writeByteDescending((byte)(codePoint & 63 | 128));
               } else {
                  buffer.writeByteDescending((byte)(ch >>> 12 | 480));
                  buffer.writeByteDescending((byte)(ch >>> 6 & 63 | 128));
                  buffer.writeByteDescending((byte)(ch & 63 | 128));
               }
            }

            buffer.writeRawDescending((byte)0);
            buffer.writeRawDescending((byte)1);
            return;
         }
      }
   }
}
