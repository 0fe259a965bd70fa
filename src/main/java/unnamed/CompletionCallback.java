package unnamed;

/**
 * Told when an animation or effect has finished.
 */
public interface CompletionCallback {
    void complete();
}
