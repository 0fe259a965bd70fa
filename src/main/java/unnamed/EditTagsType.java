package unnamed;

/**
 * What a tag edit covers. Only a song shows the per-track fields; an artist also hides the album
 * field.
 */
public enum EditTagsType {
    SONG(true, true),
    ALBUM(false, true),
    ARTIST(false, false);

    public final boolean showTrackFields;
    public final boolean showAlbumField;

    EditTagsType(boolean showTrackFields, boolean showAlbumField) {
        this.showTrackFields = showTrackFields;
        this.showAlbumField = showAlbumField;
    }
}
