package unnamed;

/**
 * Set by an extractor's read when it needs the input to continue from another byte position.
 */
public final class PositionHolder {
    public long position;
}
