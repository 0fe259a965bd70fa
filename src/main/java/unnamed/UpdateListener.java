package unnamed;

/**
 * The UpdateListener contract that CallbackAdapter and ConfigContinuation call: only those members.
 */
public interface UpdateListener {
}
