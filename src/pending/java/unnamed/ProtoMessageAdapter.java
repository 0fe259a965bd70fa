package unnamed;

/**
 * Adds no behaviour; the message goes straight to ProtoMessageBuilder.
 */
public final class ProtoMessageAdapter extends ProtoMessageBuilder {
    public ProtoMessageAdapter(com.google.protobuf.g message) {
        super(message);
    }
}
