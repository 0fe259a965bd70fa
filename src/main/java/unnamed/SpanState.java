package unnamed;

/**
 * The values of SpanState that Joiner reads.
 */
public class SpanState {
    public int flags;
}
