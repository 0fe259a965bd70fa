package unnamed;

/**
 * The list contract SeekableRandomAccessList implements; it names no member.
 */
public interface ResizableList {
}
