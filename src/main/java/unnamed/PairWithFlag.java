/*
 * Holds a left and a right StreamSource plus an enabled flag, all set once in the constructor.
 */
package unnamed;

public final class PairWithFlag {
    public final StreamSource leftStream;
    public final StreamSource rightStream;
    public final boolean enabled;

    public PairWithFlag(StreamSource leftStream, StreamSource rightStream, boolean enabled) {
        this.leftStream = leftStream;
        this.rightStream = rightStream;
        this.enabled = enabled;
    }
}
