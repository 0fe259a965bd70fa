package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The set of field paths a change touches. EMPTY means no field is masked.
 */
public final class FieldMaskSet {
    public static final FieldMaskSet EMPTY = new FieldMaskSet(Collections.emptySet());
    public final Set fields;

    public FieldMaskSet(Set fields) {
        this.fields = fields;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldMaskSet && fields.equals(((FieldMaskSet) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
