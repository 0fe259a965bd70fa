package unnamed;

/**
 * The ActivityResultHandler contract that ValueHolder calls: only those members.
 */
public interface ActivityResultHandler {
}
