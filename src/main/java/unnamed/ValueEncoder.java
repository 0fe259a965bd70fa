package unnamed;

/**
 * Writes serialized values.
 */
public interface ValueEncoder {
    void encodeSerializableValue(ValueSerializer serializer, Object value);

    void encodeNull();
}
