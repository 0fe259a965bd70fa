package unnamed;

/**
 * Decides what happens to an empty-state message: given its key, whether one is showing, the
 * current value and a delay in milliseconds, it returns a MessageDecision.
 */
public interface MessagePolicy {
    Object decide(Object key, Object showing, Object value, Object delayMs);
}
