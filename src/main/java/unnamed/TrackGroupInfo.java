package unnamed;

/**
 * A group of tracks that carry the same content in different formats, such as one stream at several bitrates.
 */
public final class TrackGroupInfo {
    public final String id;
    public final int length;
    /**
     * Track type of the formats: 1 audio, 2 video, 3 text, -1 unknown.
     */
    public final int type;
    public final ActionWrapper[] formats;

    public TrackGroupInfo(String id, ActionWrapper... formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException("A track group needs at least one format");
        }
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        int trackType = MimeTypeUtils.getTrackType(formats[0].mimeType);
        this.type = trackType != -1 ? trackType : MimeTypeUtils.getTrackType(formats[0].containerMimeType);
    }
}
