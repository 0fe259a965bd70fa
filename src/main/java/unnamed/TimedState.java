/*
 * Mutable record of a flag, timestamp, count and two untyped values.
 */
package unnamed;

public final class TimedState {
    public boolean enabled;
    public long timestamp;
    public int count;
    public Object first;
    public Object second;
}
