package unnamed;

/**
 * The values of OutboundStream that TaggedWrapper reads.
 */
public class OutboundStream {
    public Object descriptor;

    public Object hasPayload;

    public Object state;
}
