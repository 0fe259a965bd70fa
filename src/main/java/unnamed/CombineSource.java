package unnamed;

/**
 * Which side of a two-flow combine sent the latest value.
 */
public enum CombineSource {
    INITIAL,
    RECEIVER,
    OTHER
}
