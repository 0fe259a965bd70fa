package unnamed;

/**
 * A user's artwork choice: the source type and, for file sources, the image path.
 */
public final class CustomArtworkRecord {
    public final int kind;
    public final String path;

    public CustomArtworkRecord(int kind, String path) {
        this.kind = kind;
        this.path = path;
    }
}
