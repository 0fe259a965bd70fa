package unnamed;

/**
 * HTTP/2 settings received from or sent to the peer: ten slots, with a bit in mask for each one
 * that is set.
 */
public final class PeerSettings {
    public int mask;
    public final int[] values = new int[10];

    /**
     * Sets setting id to value; ids outside the ten slots are ignored.
     */
    public PeerSettings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            mask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /**
     * The peer's initial stream window (id 7), or 65535 when it sent none.
     */
    public int getInitialWindowSize() {
        return (mask & 1 << 7) != 0 ? values[7] : 65535;
    }

    /**
     * The largest frame payload the peer accepts (id 5), or defaultValue when it sent none.
     */
    public int getMaxFrameSize(int defaultValue) {
        return (mask & 1 << 5) != 0 ? values[5] : defaultValue;
    }
}
