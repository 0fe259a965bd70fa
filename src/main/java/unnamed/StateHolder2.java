package unnamed;

/**
 * Holds a screen's state.
 */
public interface StateHolder2 {
}
