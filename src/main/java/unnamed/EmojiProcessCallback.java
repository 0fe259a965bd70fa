package unnamed;

/**
 * The EmojiProcessCallback contract that TypedHolder calls: only those members.
 */
public interface EmojiProcessCallback {
}
