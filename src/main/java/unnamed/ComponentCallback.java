package unnamed;

/**
 * The ComponentCallback contract that CallbackAdapter calls: only those members.
 */
public interface ComponentCallback {
}
