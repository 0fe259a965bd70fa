package unnamed;

import java.util.List;

/**
 * A write that sets the fields of mask to value's and leaves the document's other fields, then
 * applies the field transforms (the field paths of server timestamps).
 */
public final class MergeMutation {
    public final DocumentId key;
    public final UserDataReader.ParsedFields value;
    public final FieldMask mask;
    public final WritePrecondition precondition;
    public final List transforms;

    public MergeMutation(DocumentId key, ParsedObject value, FieldMask mask, WritePrecondition precondition, List transforms) {
        this.key = key;
        this.value = (UserDataReader.ParsedFields) value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
