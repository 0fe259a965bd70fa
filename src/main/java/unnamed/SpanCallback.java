package unnamed;

/**
 * The SpanCallback contract that Joiner calls: only those members.
 */
public interface SpanCallback {
}
