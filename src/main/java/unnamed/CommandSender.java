package unnamed;

/**
 * The CommandSender contract that DispatchRunnable5 calls: only those members.
 */
public interface CommandSender {
}
