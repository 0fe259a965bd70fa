package unnamed;

/**
 * A stream of values a repository task reads.
 */
public final class ValueStream {
}
