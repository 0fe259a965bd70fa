package unnamed;

import java.util.List;

/**
 * Asks to edit the tags of songIds as one item of the given type. relatedIds is a second id list,
 * empty for requests made from the library.
 */
public final class EditTagsRequest {
    public final String label;
    public final EditTagsType type;
    public final List songIds;
    public final List relatedIds;

    public EditTagsRequest(String label, EditTagsType type, List songIds, List relatedIds) {
        this.label = label;
        this.type = type;
        this.songIds = songIds;
        this.relatedIds = relatedIds;
    }
}
