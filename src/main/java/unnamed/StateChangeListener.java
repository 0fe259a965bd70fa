package unnamed;

/**
 * A listener told of a new state.
 */
public interface StateChangeListener {
    void onStateChanged(int newState);
}
