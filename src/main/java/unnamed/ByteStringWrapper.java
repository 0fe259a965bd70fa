/*
 * Wraps a protobuf lite message by passing it straight to the MessageBuilder constructor.
 */
package unnamed;

public final class ByteStringWrapper extends MessageBuilder {
  public ByteStringWrapper(com.google.protobuf.LiteMessageBase value) {
    super(value);
  }
}
