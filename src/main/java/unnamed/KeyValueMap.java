package unnamed;

/**
 * The KeyValueMap contract that TaskRunnable4 calls: only those members.
 */
public interface KeyValueMap {
    void put(String p0, String p1);
}
