package unnamed;

/**
 * Writes serialized values.
 */
public interface ValueEncoder {
    void encodeSerializableValue(ValueSerializer serializer, Object value);

    void encodeNull();

    /** Written before a non-null value of a nullable type; formats without a mark write nothing. */
    default void encodeNotNullMark() {}
}
