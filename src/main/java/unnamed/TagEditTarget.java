package unnamed;

/**
 * The item the tag editor is open for.
 */
public final class TagEditTarget {
    public final Object target;

    public TagEditTarget(Object target) {
        this.target = target;
    }
}
