package unnamed;

/**
 * The legacy source of a podcast record (LegacySourceInfo): its source key, the title and the
 * empty message (originalName) that the screen's arguments give; a new key carries the other two
 * over from the record before.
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
