package unnamed;

/**
 * The ResourceHandle contract that RadioBlacklistUi and ResourceHolder call: only those members.
 */
public interface ResourceHandle {
    void close();
}
