package unnamed;

/**
 * The TransportTarget contract that CallbackAdapter and EventRetryJob call: only those members.
 */
public interface TransportTarget {
}
