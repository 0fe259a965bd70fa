package unnamed;

/**
 * The RenderListener contract that MediaHelper calls: only those members.
 */
public interface RenderListener {
}
