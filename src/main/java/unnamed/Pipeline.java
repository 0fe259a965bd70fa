package unnamed;

/**
 * A chain of processing steps.
 */
public final class Pipeline {
}
