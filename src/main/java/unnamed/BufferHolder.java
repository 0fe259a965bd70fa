package unnamed;

/**
 * Three reusable buffers that a caller grows and puts back between calls.
 */
public final class BufferHolder {
    public Object first;
    public Object second;
    public Object third;

    public BufferHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
