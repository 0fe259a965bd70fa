package unnamed;

/**
 * A request whose processing was put off; it goes back to the queue.
 */
public final class DeferredOutcome {
}
