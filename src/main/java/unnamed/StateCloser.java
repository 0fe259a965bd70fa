package unnamed;

/**
 * Something shown for a state that is closed once the state is left.
 */
public interface StateCloser {
    void close();
}
