/*
 * A MessageBuilder constructed directly around a given protobuf lite message.
 */
package unnamed;

public final class ProtoMessage extends MessageBuilder
{
    public ProtoMessage(final com.google.protobuf.LiteMessageBase g) {
        super(g);
    }
}
