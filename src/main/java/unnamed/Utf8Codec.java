package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

/**
 * Encodes text to UTF-8 bytes and decodes them back.
 */
public abstract class Utf8Codec {
    /**
     * Writes text into out from offset, using at most length bytes; returns the index after the
     * last byte written.
     */
    public abstract int encodeUtf8(String text, byte[] out, int offset, int length);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException;
}
