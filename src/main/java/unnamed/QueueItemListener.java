package unnamed;

/**
 * The QueueItemListener contract that SessionTask calls: only those members.
 */
public interface QueueItemListener {
}
