/*
 * Message builder subclass that only hands a lite message's default instance to its superclass
 * constructor.
 */
package unnamed;

public final class LiteMessageWrapper extends MessageBuilder {
    public LiteMessageWrapper(com.google.protobuf.LiteMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
