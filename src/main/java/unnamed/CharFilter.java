package unnamed;

/**
 * A char matcher known by a fixed description.
 */
public abstract class CharFilter extends CharMatcher {
}
