package unnamed;

/**
 * The future of a transformed result: it is completed with the mapped value of its input.
 */
public final class TransformedFuture extends ResultFuture {
}
