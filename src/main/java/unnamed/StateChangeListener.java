package unnamed;

/**
 * The StateChangeListener contract that ValueHolder calls: only those members.
 */
public interface StateChangeListener {
}
