package unnamed;

/**
 * The ReadableBuffer contract that LongRingBuffer calls: only those members.
 */
public interface ReadableBuffer {
    int getTagNumber();

    int getOffset();

    int readNibble();
}
