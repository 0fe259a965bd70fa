package unnamed;

import java.util.Set;

/**
 * The field paths (FieldPathSegments) a merge write changes. Not FieldSet, the protobuf field map.
 */
public final class FieldMask {
    public final Set paths;

    public FieldMask(Set paths) {
        this.paths = paths;
    }
}
