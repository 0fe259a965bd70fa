/*
 * Only forwards the streaming response to the MessageBuilder constructor.
 */
package unnamed;

public final class ProtoStreamReader extends MessageBuilder {
  public ProtoStreamReader(com.google.protobuf.LiteMessageBase streamingResponse) {
    super(streamingResponse);
  }
}
