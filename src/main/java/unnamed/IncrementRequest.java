package unnamed;

/**
 * The value a ValueVisitor's visitArray receives.
 */
public final class IncrementRequest {
}
