/*
 * Growable ring buffer of longs over a power-of-two array. head indexes the first element, tail
 * the last and size holds the count, and indices wrap with & mask instead of modulo. addLast
 * appends at the tail; pollFirst and peekFirst read from the head. readNibble and readNibble2
 * reuse the same fields, treating buffer as a byte source and tail as an entry width in bits, so
 * buffer's runtime type decides which role an instance can serve. The no-argument constructor
 * leaves buffer null and every int zero.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzek;

public final class LongRingBuffer implements ReadableBuffer, Sized {

    public int head;
    public int tail;
    public int size;
    public Object buffer;
    public int mask;

    public LongRingBuffer(int i) {
        // Capacity must be between 0 and 2^30, the largest power of two an int holds; 0 is raised
        // to 1.
        Checks.checkArgument(i >= 0 && i <= 1073741824);
        if (i == 0) {
            i = 1;
        }
        // Round the capacity up to a power of two so that mask works as modulo.
        if (Integer.bitCount(i) != 1) {
            // Example: 5 becomes 4, highestOneBit keeps 4, and the shift gives 8, so mask is 7.
            i--;
            i = Integer.highestOneBit(i) << 1;
        }
        head = 0;
        // tail starts at -1 so the first addLast lands at (-1 + 1) & mask = 0.
        tail = -1;
        size = 0;
        buffer = new long[i];
        mask = i - 1;
    }

    public void addLast(long value) {
        int count = size;
        long[] values = (long[]) buffer;
        // When full, the array doubles, and the two wrapped parts are copied so that order is
        // kept. Example: length 4 with head 3 copies slot 3 to new slot 0, then slots 0 to 2 to
        // new slots 1 to 3; head becomes 0 and tail 3.
        if (count == values.length) {
            int newCapacity = values.length << 1;
            // Doubling goes negative only past 2^30. onCapacityOverflow is called, and if it
            // returns, the value is not added.
            if (newCapacity < 0) {
                CharSequenceKt.onCapacityOverflow();
                return;
            }
            long[] grown = new long[newCapacity];
            int length = values.length;
            int start = head;
            int firstPart = length - start;
            System.arraycopy(values, start, grown, 0, firstPart);
            System.arraycopy((long[]) buffer, 0, grown, firstPart, start);
            head = 0;
            tail = size - 1;
            buffer = grown;
            newCapacity--;
            mask = newCapacity;
        }
        int i = tail = tail + 1 & mask;
        ((long[]) buffer)[i] = value;
        size++;
    }

    @Override
    public int getTagNumber() {
        return -1;
    }

    @Override
    public int getOffset() {
        return head;
    }

    /**
     * Entry width comes from tail: 8 reads an unsigned byte, 16 reads an unsigned short, and any
     * other width reads 4-bit halves. In that case size counts the entries read and mask keeps the
     * last byte.
     */
    @Override
    public int readNibble() {
        ParsableByteArray bitarray = (ParsableByteArray)buffer;
        int count = tail;
        if (count == 8) {
            return bitarray.readUnsignedByte();
        }
        if (count == 16) {
            return bitarray.readUnsignedShort();
        }
        // 4-bit entries: read a new byte for every even index, use its low half for odd ones.
        if (size++ % 2 == 0) {
            // The byte is kept in mask so the next, odd-numbered call can return its low half
            // without reading.
            return ((mask = bitarray.readUnsignedByte()) & 0xf0) >> 4;
        }
        return mask & 0xf;
    }

    public long pollFirst() {
        int i = size;
        if (i == 0)
        {
            // The 0L is reached only if throwNoSuchElement returns instead of throwing.
            ThrowUtils.throwNoSuchElement();
            return 0L;
        }
        long l = ((long[])buffer)[head];
        head = mask & head + 1;
        size = i - 1;
        return l;
    }

    public long peekFirst() {
        if (size == 0)
        {
            ThrowUtils.throwNoSuchElement();
            return 0L;
        }
        return ((long[])buffer)[head];
    }

    @Override
    public int getTagNumber2() {
        return -1;
    }

    @Override
    public int getOffset2() {
        return head;
    }

    @Override
    public int readNibble2() {
        // Same scheme as readNibble, but it reads 8-bit values through zzm and 16-bit values
        // through zzq.
        zzek bitarray = (zzek)buffer;
        int count = tail;
        if (count == 8) {
            return bitarray.zzm();
        }
        if (count == 16) {
            return bitarray.zzq();
        }
        if (size++ % 2 == 0) {
            return ((mask = bitarray.zzm()) & 0xf0) >> 4;
        }
        return mask & 0xf;
    }

    public LongRingBuffer() {
    }
}
