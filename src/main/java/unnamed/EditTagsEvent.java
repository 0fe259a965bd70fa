package unnamed;

/**
 * Opens the tag edit dialog for a session's request, filled with the tag values read.
 */
public final class EditTagsEvent implements TagEditEvent {
    public final long trackId;
    public final EditTagsRequest source;
    public final TagValues tags;

    public EditTagsEvent(long trackId, EditTagsRequest source, TagValues tags) {
        this.trackId = trackId;
        this.source = source;
        this.tags = tags;
    }
}
