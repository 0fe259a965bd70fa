package unnamed;

/**
 * The values of EmojiMetadata that TypedHolder reads.
 */
public class EmojiMetadata {
    public int flags;
}
