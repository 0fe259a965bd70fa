package unnamed;

/**
 * A text given either as a resource id or as a raw string.
 */
public interface StringValue {
}
