package unnamed;

/**
 * The ICY metadata of a radio stream: the StreamTitle and StreamUrl values, when present, and the
 * raw bytes they were read from.
 */
public final class IcyStreamInfo implements MetadataFrame {
    public final String title;
    public final String url;
    public final byte[] rawMetadata;

    public IcyStreamInfo(String title, String url, byte[] rawMetadata) {
        this.title = title;
        this.url = url;
        this.rawMetadata = rawMetadata;
    }

    @Override
    public String toString() {
        return "ICY: title=\"" + title + "\", url=\"" + url + "\"";
    }
}
