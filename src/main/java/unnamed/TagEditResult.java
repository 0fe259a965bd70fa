package unnamed;

import java.util.Map;

/**
 * The fields the user set in the tag editor, for the item being edited.
 */
public final class TagEditResult {
    public final Object target;
    public final Map fieldValues;

    public TagEditResult(Object target, Map fieldValues) {
        this.target = target;
        this.fieldValues = fieldValues;
    }
}
