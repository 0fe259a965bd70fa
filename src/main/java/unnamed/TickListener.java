package unnamed;

/**
 * The TickListener contract that MediaHelper calls: only those members.
 */
public interface TickListener {
}
