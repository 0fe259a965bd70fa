package unnamed;

/**
 * The VideoErrorListener contract that MediaHelper calls: only those members.
 */
public interface VideoErrorListener {
}
