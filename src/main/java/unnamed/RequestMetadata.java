package unnamed;

/**
 * The metadata of the request that asked for a media item. {@link #EMPTY} holds none.
 */
public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
