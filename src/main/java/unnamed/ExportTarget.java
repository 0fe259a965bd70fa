package unnamed;

/** Where a recording is exported to: the Music or the Ringtones collection of the media store. */
public enum ExportTarget {
    Music("Music/"),
    Ringtone("Ringtones/");

    /** The media store folder (RELATIVE_PATH) the copy lands in. */
    public final String folder;

    ExportTarget(String folder) {
        this.folder = folder;
    }
}
