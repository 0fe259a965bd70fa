package unnamed;

/** SuspendBlocks kind 0's input: the item list shown before and the one to show now. No code of the program builds that kind. */
public final class ListDiffer {
    public final ItemList previous;
    public final ItemList current;

    public ListDiffer(ItemList previous, ItemList current) {
        this.previous = previous;
        this.current = current;
    }
}
