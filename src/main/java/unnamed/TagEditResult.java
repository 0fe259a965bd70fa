package unnamed;

/**
 * The fields the user set in the tag editor, for the item being edited.
 */
public final class TagEditResult {
    public final Object target;
    public final FieldValues fieldValues;

    public TagEditResult(Object target, FieldValues fieldValues) {
        this.target = target;
        this.fieldValues = fieldValues;
    }
}
