package unnamed;

import java.util.List;

/**
 * The parsed form of a document write: the data, the field mask of a merge (null for an
 * overwrite), and the field transforms collected while parsing.
 */
public final class ParsedSetData {
    public final ParsedObject data;
    public final FieldMask mask;
    public final List transforms;

    public ParsedSetData(ParsedObject data, FieldMask mask, List transforms) {
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }
}
