package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Raises the error of a protocol message that cannot be parsed.
 */
public final class ProtoParseErrors {
    private ProtoParseErrors() {
    }

    public static void raise(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }
}
