package unnamed;

/**
 * The TaskBase contract that TaskRunner calls: only those members.
 */
public interface TaskBase {
    void interrupt();
}
