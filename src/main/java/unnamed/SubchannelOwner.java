package unnamed;

/**
 * The owner an IndexedHolder pairs with its indices.
 */
public interface SubchannelOwner {
}
