package unnamed;

/**
 * Takes each collected value in order (FlowDispatcher kind 5).
 */
public interface EventQueue {
    void post(Object value);
}
