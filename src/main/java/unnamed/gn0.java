package unnamed;

/**
 * Which side of a two-flow combine sent the latest value.
 */
public enum gn0 {
    INITIAL,
    RECEIVER,
    OTHER
}
