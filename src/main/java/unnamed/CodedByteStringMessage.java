package unnamed;

public final class CodedByteStringMessage extends MessageBuilder {

    public CodedByteStringMessage(com.google.protobuf.g delegate) {
        super(delegate);
    }
}
