/*
 * Pairs an int index with a time in microseconds, both fixed at construction.
 */
package unnamed;

public final class TimedIndex {
    public final int index;
    public final long timeUs;

    public TimedIndex(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}
