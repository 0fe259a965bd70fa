/*
 * Encodes a string as UTF-8 into a slice of a byte array, and decodes a UTF-8 byte range back into
 * a string. The variant picks the strategy for both. Variant 0 indexes the array directly and
 * decodes by hand with strict validation. Any other value writes through UnsafeMemory at long
 * positions and decodes with the JDK String constructor and a shared charset. Both encoders return
 * the index just past the last byte written. They reject unpaired surrogates with SurrogateError
 * and report a lack of space separately.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Processor extends Utf8Codec {
   public final int variant;

   public Utf8Processor(int variant) {
      this.variant = variant;
   }

   @Override
   public final int encodeUtf8(final String text, final byte[] out, final int offset, final int length) {
      switch (this.variant) {
      case 0: {
         int textLength = text.length();
         // limit is one past the last writable index, so offset 10 with length 5 gives 15.
         int limit = length + offset;
         int index;
         // ASCII fast path
         for (index = 0; index < textLength; index++) {
            int position = index + offset;
            // The limit check stops even an ASCII run at the end of the slice; the general loop
            // below then reports the overflow.
            if (position >= limit) {
               break;
            }
            char c = text.charAt(index);
            if (c >= '\u0080') {
               break;
            }
            out[position] = (byte) c;
         }
         int position;
         if (index == textLength) {
            // For "abc" written at offset 10 the result is 13.
            position = offset + textLength;
         } else {
            position = offset + index;
            for (; index < textLength; index++) {
               char c = text.charAt(index);
               if (c < '\u0080' && position < limit) {
                  out[position] = (byte) c;
                  position++;
               } else if (c < '\u0800' && position <= limit - 2) {
                  int next = position + 1;
                  out[position] = (byte) (c >>> 6 | 0x3c0);
                  position += 2;
                  out[next] = (byte) (c & 0x3f | 0x80);
               } else {
                  // This branch catches a surrogate, or any char needing three bytes when fewer
                  // than three remain.
                  if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                     // With at least four bytes free, only a valid surrogate pair is written;
                     // anything else throws SurrogateError.
                     if (position <= limit - 4) {
                        int lowIndex = index + 1;
                        if (lowIndex != text.length()) {
                           char low = text.charAt(lowIndex);
                           if (Character.isSurrogatePair(c, low)) {
                              int codePoint = Character.toCodePoint(c, low);
                              // The pair's code point takes four bytes: 0x1F600 gives F0 9F 98 80.
                              out[position] = (byte) (codePoint >>> 18 | 0xf0);
                              out[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                              int last = position + 3;
                              out[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                              position += 4;
                              out[last] = (byte) (codePoint & 0x3f | 0x80);
                              // The index moves to the low surrogate, and the loop increment then
                              // steps past it.
                              index = lowIndex;
                              continue;
                           }
                           index = lowIndex;
                        }
                        throw new SurrogateError(--index, textLength);
                     }
                     // With too little room, a surrogate that does not form a valid pair is
                     // reported as a surrogate error before the space failure.
                     if ('\ud800' <= c && c <= '\udfff') {
                        int lowIndex = index + 1;
                        if (lowIndex == text.length() || !Character.isSurrogatePair(c, text.charAt(lowIndex))) {
                           throw new SurrogateError(index, textLength);
                        }
                     }
                     EncodingErrors.failWriting(c, position);
                     return 0;
                  }
                  // Other chars up to 0xFFFF take three bytes: '€' (0x20AC) gives E2 82 AC.
                  out[position] = (byte) (c >>> 12 | 0x1e0);
                  int last = position + 2;
                  out[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                  position += 3;
                  out[last] = (byte) (c & 0x3f | 0x80);
               }
            }
         }
         return position;
      }
      default: {
         // Positions are longs because UnsafeMemory.putByte takes a long position; otherwise they
         // track the same indexes as variant 0.
         long position = offset;
         long limit = length + position;
         int textLength = text.length();
         // Any text with more chars than bytes available can never fit, and neither can a slice
         // running past the array's end, so both are rejected up front.
         if (textLength > length || out.length - length < offset) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(--textLength) + " at index " + (offset + length));
         }
         int index = 0;
         // ASCII fast path
         while (index < textLength) {
            char c = text.charAt(index);
            if (c >= '\u0080') {
               break;
            }
            UnsafeMemory.putByte(out, position, (byte) c);
            index++;
            position += 1L;
         }
         if (index != textLength) {
            for (; index < textLength; index++) {
               char c = text.charAt(index);
               if (c < '\u0080' && position < limit) {
                  UnsafeMemory.putByte(out, position, (byte) c);
                  position += 1L;
               } else {
                  int current;
                  if (c < '\u0800' && position <= limit - 2L) {
                     current = index;
                     long next = position + 1L;
                     UnsafeMemory.putByte(out, position, (byte) (c >>> 6 | 0x3c0));
                     position += 2L;
                     UnsafeMemory.putByte(out, next, (byte) (c & 0x3f | 0x80));
                  } else {
                     current = index;
                     // This branch is reached for a surrogate, or when a three-byte char no longer
                     // fits.
                     if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
                        if (position <= limit - 4L) {
                           index = current + 1;
                           if (index != textLength) {
                              char low = text.charAt(index);
                              if (Character.isSurrogatePair(c, low)) {
                                 int codePoint = Character.toCodePoint(c, low);
                                 UnsafeMemory.putByte(out, position, (byte) (codePoint >>> 18 | 0xf0));
                                 UnsafeMemory.putByte(out, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                 long last = position + 3L;
                                 UnsafeMemory.putByte(out, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                 position += 4L;
                                 UnsafeMemory.putByte(out, last, (byte) (codePoint & 0x3f | 0x80));
                                 // The continue skips the reset below, so the loop increment moves
                                 // past the consumed low surrogate.
                                 continue;
                              }
                           } else {
                              index = current;
                           }
                           throw new SurrogateError(--index, textLength);
                        }
                        if ('\ud800' <= c && c <= '\udfff') {
                           int lowIndex = current + 1;
                           if (lowIndex == textLength || !Character.isSurrogatePair(c, text.charAt(lowIndex))) {
                              throw new SurrogateError(current, textLength);
                           }
                        }
                        // A char that fits no remaining space ends encoding with the char and its
                        // position in the message.
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
                     }
                     UnsafeMemory.putByte(out, position, (byte) (c >>> 12 | 0x1e0));
                     long last = position + 2L;
                     UnsafeMemory.putByte(out, position + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                     position += 3L;
                     UnsafeMemory.putByte(out, last, (byte) (c & 0x3f | 0x80));
                  }
                  // Restores the index for every branch except the surrogate pair, which continues
                  // earlier.
                  index = current;
               }
            }
         }
         // The long position is narrowed back to an int array index.
         return (int) position;
      }
      }
   }

   @Override
   public final String decodeUtf8(final byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
      switch (this.variant) {
      case 0: {
         // The three values are ORed so a single sign test catches any negative one. With length
         // 10, index 8 and size 5, the third value is -3 and the call throws.
         if ((index | size | bytes.length - index - size) < 0) {
            String message = String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length),
                  Integer.valueOf(index), Integer.valueOf(size));
            throw new ArrayIndexOutOfBoundsException(message);
         }
         int limit = index + size;
         // Each byte yields at most one char, and four-byte sequences yield two chars, so size
         // chars always suffice.
         char[] chars = new char[size];
         int count = 0;
         // ASCII fast path
         while (index < limit) {
            byte b = bytes[index];
            if (b < 0) {
               break;
            }
            index++;
            chars[count] = (char) b;
            count++;
         }
         while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            // ASCII bytes met after a multi-byte sequence are copied in a tight run until the next
            // non-ASCII byte.
            if (first >= 0) {
               int pos = count + 1;
               chars[count] = (char) first;
               while (next < limit) {
                  byte b = bytes[next];
                  if (b < 0) {
                     break;
                  }
                  next++;
                  chars[pos] = (char) b;
                  pos++;
               }
               count = pos;
               index = next;
               continue;
            }
            // Signed bytes below -32 are leads up to 0xDF. Leads below -62 (0xC2) are rejected,
            // since they are continuation bytes or overlong forms. C3 A9 decodes to 0xE9.
            if (first < -32) {
               // two-byte sequence
               if (next >= limit) {
                  throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
               }
               index += 2;
               byte second = bytes[next];
               int pos = count + 1;
               if (first < -62 || MediaUtils2.isUtf8LeadByte(second)) {
                  throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
               }
               chars[count] = (char) (second & 0x3f | (first & 0x1f) << 6);
               count = pos;
               continue;
            }
            if (first < -16) {
               // three-byte sequence
               if (next >= limit - 1) {
                  // Two more bytes must remain; next >= limit - 1 means fewer than two do.
                  throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
               }
               int thirdIndex = index + 2;
               byte second = bytes[next];
               index += 3;
               byte third = bytes[thirdIndex];
               int pos = count + 1;
               // Besides the continuation checks, lead 0xE0 with a second byte below 0xA0 is
               // rejected as overlong. Lead 0xED with a second byte of at least 0xA0 is rejected
               // because it would encode a surrogate.
               if (MediaUtils2.isUtf8LeadByte(second) || first == -32 && second < -96 || first == -19 && second >= -96
                     || MediaUtils2.isUtf8LeadByte(third)) {
                  throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
               }
               chars[count] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
               count = pos;
               continue;
            }
            // four-byte sequence, written as a surrogate pair
            if (next >= limit - 2) {
               throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
            }
            byte second = bytes[next];
            int fourthIndex = index + 3;
            byte third = bytes[index + 2];
            index += 4;
            byte fourth = bytes[fourthIndex];
            int pos = count + 1;
            // The shifted-sum test rejects leads above 0xF4, overlong 0xF0 forms with a second
            // byte below 0x90, and 0xF4 forms above U+10FFFF.
            if (MediaUtils2.isUtf8LeadByte(second) || second + 112 + (first << 28) >> 30 != 0
                  || MediaUtils2.isUtf8LeadByte(third) || MediaUtils2.isUtf8LeadByte(fourth)) {
               throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
            }
            int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
            // Adding 55232 (0xD7C0) to cp >>> 10 yields the high surrogate, and 56320 (0xDC00)
            // plus the low ten bits yields the low one. For 0x1F600 that gives D83D DE00.
            chars[count] = (char) ((codePoint >>> 10) + 55232);
            chars[pos] = (char) ((codePoint & 0x3ff) + 56320);
            count += 2;
         }
         // count may be less than size, because multi-byte sequences produce fewer chars than
         // bytes.
         return new String(chars, 0, count);
      }
      default: {
         Charset charset = CharsetHolder.charset;
         String decoded = new String(bytes, index, size, charset);
         // A replacement char may come from bad input or from real input, so the result is
         // re-encoded and compared with the original bytes. Input that legitimately contains
         // U+FFFD round-trips and is accepted.
         if (decoded.indexOf(65533) >= 0 && !Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
         } else {
            return decoded;
         }
      }
      }
   }
}
