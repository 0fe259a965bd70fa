package unnamed;

/**
 * Told when a view animation starts, finishes or is reset.
 */
public interface ViewAnimationCallback {
    void onStart();

    void onFinish();

    void onReset();
}
