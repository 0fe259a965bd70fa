package unnamed;

/**
 * An empty-list message given as text.
 */
public final class LiteralEmptyText extends EmptyMessageSpec {
    public final String text;

    public LiteralEmptyText(String text) {
        this.text = text;
    }
}
