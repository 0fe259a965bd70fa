package unnamed;

/**
 * The ServiceConnection2 contract that MultiPurposeTask calls: only those members.
 */
public interface ServiceConnection2 {
}
