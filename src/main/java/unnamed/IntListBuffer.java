package unnamed;

/**
 * The IntListBuffer contract that PlaybackHelpers calls: only those members.
 */
public interface IntListBuffer {
    void addInt(int p0);
}
