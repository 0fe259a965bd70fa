package unnamed;

/**
 * Reads a local song's tags and writes edited tags back to its file and the media store.
 */
public interface MetadataEditor {
    /** The song's tag values (TagValues), or a failure result. */
    Object readMetadata(Song song) throws Exception;

    /** Writes the values the edit type covers; the result is Unit or a failure result. */
    Object writeMetadata(Song song, TagValues tagValues, EditTagsType editTagsType);
}
