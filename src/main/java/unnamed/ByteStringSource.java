/*
 * Passes a LiteMessageBase straight to MessageBuilder and adds no behaviour of its own.
 */
package unnamed;

public final class ByteStringSource extends MessageBuilder {
    public ByteStringSource(com.google.protobuf.LiteMessageBase gVar) {
        super(gVar);
    }
}
