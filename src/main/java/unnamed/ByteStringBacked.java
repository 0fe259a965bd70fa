/*
 * A MessageBuilder that only passes the given lite message to its superclass constructor.
 */
package unnamed;

public final class ByteStringBacked extends MessageBuilder {
   public ByteStringBacked(com.google.protobuf.LiteMessageBase message) {
      super(message);
   }
}
