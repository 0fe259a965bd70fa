package unnamed;

/**
 * Marks the synthetic constructors and methods that fill in default arguments; callers pass null.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
