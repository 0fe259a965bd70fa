package unnamed;

import java.util.Map;

/**
 * The tag values read for editing (TagValues), by the id of the song they were read from.
 */
public final class TagDraft {
    public final Map values;

    public TagDraft(Map values) {
        this.values = values;
    }
}
