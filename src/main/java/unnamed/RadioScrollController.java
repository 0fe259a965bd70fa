package unnamed;

/**
 * Resets the radio list's scroll state and scrolls back to a selection (Browse1 kind 0). Nothing
 * implements it.
 */
public interface RadioScrollController {
    void reset();

    void restore(Object selection);
}
