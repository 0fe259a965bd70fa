/*
 * MessageBuilder wrapping a protobuf lite message, adding nothing to its base class.
 */
package unnamed;

public final class LiteralProtoWrapper extends MessageBuilder {
    public LiteralProtoWrapper(com.google.protobuf.LiteMessageBase message) {
        super(message);
    }
}
