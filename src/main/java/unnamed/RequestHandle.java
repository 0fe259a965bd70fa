package unnamed;

/**
 * One image load request: it starts, pauses and clears, and reports its state.
 */
public interface RequestHandle {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    /**
     * Whether a resource, even a placeholder's, was set on the target.
     */
    boolean isResourceSet();

    /**
     * Whether other would load the same thing into the same target the same way.
     */
    boolean isEquivalentTo(RequestHandle other);
}
