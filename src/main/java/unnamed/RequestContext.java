package unnamed;

/**
 * The arguments a subchannel is created from.
 */
public final class RequestContext {
    public final Object addresses;
    public final ResultMetadata attributes;

    public RequestContext(Object addresses, ResultMetadata attributes) {
        this.addresses = addresses;
        this.attributes = attributes;
    }
}
