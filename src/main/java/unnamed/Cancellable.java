package unnamed;

/**
 * Something in progress that can be called off, such as a paging data's loads.
 */
public interface Cancellable {
    void cancel();
}
