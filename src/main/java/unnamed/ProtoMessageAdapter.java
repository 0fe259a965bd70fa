package unnamed;

/**
 * Adds no behaviour; the message goes straight to MessageBuilder.
 */
public final class ProtoMessageAdapter extends MessageBuilder {
    public ProtoMessageAdapter(com.google.protobuf.LiteMessageBase message) {
        super(message);
    }
}
