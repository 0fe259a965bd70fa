package unnamed;

/**
 * The ParsableBytes contract that CallbackAdapter calls: only those members.
 */
public interface ParsableBytes {
}
