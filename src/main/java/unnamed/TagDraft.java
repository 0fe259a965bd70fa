package unnamed;

import java.util.Map;

/**
 * The tag values loaded for editing, by field.
 */
public final class TagDraft {
    public final Map values;

    public TagDraft(Map values) {
        this.values = values;
    }
}
