package unnamed;

public final class ProtoMessageWrapperB extends MessageBuilder {
    public ProtoMessageWrapperB(com.google.protobuf.g message) {
        super(message);
    }
}
