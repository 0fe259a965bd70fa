package unnamed;

/**
 * A saved overlay of a document: the change applied over it.
 */
public final class OverlayEntry {
    public final Object change;

    public OverlayEntry(Object change) {
        this.change = change;
    }
}
