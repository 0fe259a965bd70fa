/*
 * Adds nothing to MessageBuilder; its constructor only forwards the protobuf lite message to the
 * superclass.
 */
package unnamed;

public final class CodedByteStringWrapper extends MessageBuilder {

    public CodedByteStringWrapper(com.google.protobuf.LiteMessageBase delegate) {
        super(delegate);
    }
}
