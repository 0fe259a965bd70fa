package unnamed;

/**
 * Writes values of one type to an encoder and reads them back from a decoder, as its descriptor
 * describes them.
 */
public interface ValueSerializer {
    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);

    SerialDescriptor getDescriptor();
}
