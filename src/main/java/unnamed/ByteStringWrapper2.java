/*
 * Adds nothing beyond passing the given message to MessageBuilder's constructor.
 */
package unnamed;

public final class ByteStringWrapper2
extends MessageBuilder {
    public ByteStringWrapper2(com.google.protobuf.LiteMessageBase g) {
        super(g);
    }
}
