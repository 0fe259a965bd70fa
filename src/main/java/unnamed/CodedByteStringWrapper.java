package unnamed;

public final class CodedByteStringWrapper extends MessageBuilder {

    public CodedByteStringWrapper(com.google.protobuf.g delegate) {
        super(delegate);
    }
}
