package unnamed;

import java.util.List;

/**
 * A write that replaces the whole document with value, then applies the field transforms (the
 * field paths of server timestamps).
 */
public final class OverwriteMutation {
    public final DocumentId key;
    public final UserDataReader.ParsedFields value;
    public final WritePrecondition precondition;
    public final List transforms;

    public OverwriteMutation(DocumentId key, ParsedObject value, WritePrecondition precondition, List transforms) {
        this.key = key;
        this.value = (UserDataReader.ParsedFields) value;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
