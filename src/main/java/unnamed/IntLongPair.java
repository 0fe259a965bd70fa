/*
 * Immutable holder for an int position and a long time in milliseconds.
 */
package unnamed;

public final class IntLongPair {
    public final int position;
    public final long timeMillis;

    public IntLongPair(int position, long timeMillis) {
        this.position = position;
        this.timeMillis = timeMillis;
    }
}
