package unnamed;

/**
 * The ServiceImpl contract that CallbackAdapter calls: only those members.
 */
public interface ServiceImpl {
}
