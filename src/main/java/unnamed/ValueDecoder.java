package unnamed;

/**
 * Reads serialized values.
 */
public interface ValueDecoder {
    /** False when the next value is a null mark. */
    boolean decodeNotNullMark();

    Object decodeSerializableValue(ValueSerializer serializer);
}
