package unnamed;

/**
 * The StreamConsumer contract that TypedHolder calls: only those members.
 */
public interface StreamConsumer {
}
