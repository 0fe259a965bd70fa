package unnamed;

public final class CodedByteStringWrapper extends MessageBuilder {

    public CodedByteStringWrapper(com.google.protobuf.ByteString delegate) {
        super(delegate);
    }
}
