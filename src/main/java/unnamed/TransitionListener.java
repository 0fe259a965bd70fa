package unnamed;

/**
 * Told of a transition's progress.
 */
public interface TransitionListener {
    void onTransitionStart(TransitionItem transition);

    void onTransitionEnd(TransitionItem transition);

    void onTransitionCancel(TransitionItem transition);

    void onTransitionPause();

    void onTransitionResume();

    /** Start, told when a transition that runs in reverse may differ; the default is onTransitionStart. */
    default void dispatchTransitionStart(TransitionItem transition) {
        onTransitionStart(transition);
    }

    /** End, with the same default. */
    default void dispatchTransitionEnd(TransitionItem transition) {
        onTransitionEnd(transition);
    }
}
