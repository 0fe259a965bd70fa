/*
 * Immutable pair of a long timestamp and an int size.
 */
package unnamed;

public final class TimedSize {
    public final long timestamp;
    public final int size;

    public TimedSize(long timestamp, int size) {
        this.timestamp = timestamp;
        this.size = size;
    }
}
