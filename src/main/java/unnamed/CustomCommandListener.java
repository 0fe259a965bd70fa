package unnamed;

/**
 * The CustomCommandListener contract that SessionTask calls: only those members.
 */
public interface CustomCommandListener {
}
