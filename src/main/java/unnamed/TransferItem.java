package unnamed;

/**
 * An item being moved between libraries.
 */
public final class TransferItem {
    public final long id;

    public TransferItem(long id) {
        this.id = id;
    }
}
