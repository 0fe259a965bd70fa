package unnamed;

/**
 * The BrowserItemKind contract that AppUtils4 calls: only those members.
 */
public interface BrowserItemKind {
    Object ordinal();
}
