package unnamed;

/**
 * The title that a radio stream announces in its ICY metadata.
 */
public final class StreamTitle {
    public final String title;

    public StreamTitle(String title) {
        this.title = title;
    }
}
