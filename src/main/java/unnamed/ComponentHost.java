package unnamed;

/**
 * The ComponentHost contract that CallbackAdapter calls: only those members.
 */
public interface ComponentHost {
    Object component();
}
