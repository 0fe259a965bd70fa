/*
 * A MessageBuilder subclass that only forwards its LiteMessageBase message upward.
 */
package unnamed;

public final class ProtoMessageWrapperB extends MessageBuilder {
    public ProtoMessageWrapperB(com.google.protobuf.LiteMessageBase message) {
        super(message);
    }
}
