/*
 * A MessageBuilder subclass that only hands the given lite message to the parent constructor.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder {
    public ProtoMessageWrapper(com.google.protobuf.LiteMessageBase message) {
        super(message);
    }
}
