package unnamed;

/**
 * The result of a step that shows or hides the loading skeleton; it carries nothing.
 */
public final class SkeletonResult {
}
