package unnamed;

/**
 * A numeric code paired with a label. Without an equals override, comparison is by identity.
 */
public final class IdentifiedName {
    public final int code;
    public final String label;

    public IdentifiedName(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
