package unnamed;

/**
 * A key of a call's or transport's attributes (ResultMetadata): keys compare by identity, and the
 * name only describes the key.
 */
public final class AttributeKey {
    public final String debugString;

    public AttributeKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}
