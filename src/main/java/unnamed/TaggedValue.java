package unnamed;

/**
 * Holds either a String (kind 1) or a {@link MediaRoute} (kind 2).
 */
public final class TaggedValue {

    public final Object value;
    public final int kind;

    public TaggedValue(Object value) {
        this.value = value;
        if (value instanceof String) {
            this.kind = 1;
            return;
        }
        // null and every other type are rejected. The throw ends the constructor if that call
        // returns.
        if (!(value instanceof MediaRoute)) {
            Preconditions2.throwIllegalArgument();
            throw null;
        }
        this.kind = 2;
    }

}
