package unnamed;

/**
 * The CallbackRegistry contract that DataUtils calls: only those members.
 */
public interface CallbackRegistry {
    void add(CallbackWrapper wrapper);
}
