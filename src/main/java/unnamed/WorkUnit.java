package unnamed;

/**
 * The WorkUnit contract that CallbackAdapter calls: only those members.
 */
public interface WorkUnit {
    Object execute();
}
