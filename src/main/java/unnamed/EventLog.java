package unnamed;

/**
 * The EventLog contract that TimestampedMessageTask calls: only those members.
 */
public interface EventLog {
    void add(String p0, long p1);

    void finish(String p0);
}
