package unnamed;

/**
 * The search text of a podcast record: the key it was typed as, with the display and original
 * names carried over from the record before.
 */
public final class LocalizedName {
    public final String key;
    public final String displayName;
    public final String originalName;

    public LocalizedName(String key, String displayName, String originalName) {
        this.key = key;
        this.displayName = displayName;
        this.originalName = originalName;
    }
}
