/*
 * A final MessageBuilder subclass that passes the given protobuf lite message straight to its
 * superclass.
 */
package unnamed;

public final class CodedByteStringMessage extends MessageBuilder {

    public CodedByteStringMessage(com.google.protobuf.LiteMessageBase delegate) {
        super(delegate);
    }
}
