/*
 * Iterates over a ByteSequence one byte at a time, from index 0 up to its size.
 */
package unnamed;

public final class ByteStringIterator extends AbstractByteIterator {
    public final ByteSequence byteString;
    public int position;
    public final int size;

    public ByteStringIterator(ByteSequence byteSequence) {
        super(0);
        this.byteString = byteSequence;
        this.position = 0;
        // The size is read once at construction, so bytes beyond that count are not visited.
        this.size = byteSequence.size();
    }

    @Override
    public final byte nextByte() {
        int index = this.position;
        if (index < this.size) {
            this.position = index + 1;
            return this.byteString.byteAt(index);
        }
        // Past the end this reports no such element.
        ThrowUtils.noSuchElement();
        return 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
