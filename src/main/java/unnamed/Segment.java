package unnamed;

/**
 * A run of bytes in a buffer's circular list of segments: data[pos, limit) is readable.
 */
public final class Segment {
    /**
     * Bytes a segment holds.
     */
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * True when another segment or byte string also reads data, so it must not be written or recycled.
     */
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        this(new byte[SIZE], 0, 0, false);
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }

    /**
     * Unlinks this segment and returns the one after it, or null when it was the only one.
     */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Links segment in after this one and returns it.
     */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
