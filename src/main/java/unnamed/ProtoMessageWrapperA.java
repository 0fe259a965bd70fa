/*
 * Passes a LiteMessageBase message straight to MessageBuilder's constructor and adds nothing else.
 */
package unnamed;

public final class ProtoMessageWrapperA extends MessageBuilder {
    public ProtoMessageWrapperA(com.google.protobuf.LiteMessageBase message) {
        super(message);
    }


}
