/*
 * A MessageBuilder seeded with the given default message instance, adding no behavior.
 */
package unnamed;

public final class ProtoMessageHolder extends MessageBuilder {
    public ProtoMessageHolder(com.google.protobuf.LiteMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
