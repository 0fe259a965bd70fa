package unnamed;

/**
 * The ComponentRef contract that CallbackAdapter calls: only those members.
 */
public interface ComponentRef {
    Object get();
}
