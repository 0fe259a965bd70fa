package unnamed;

/**
 * The row DispatchingClickListener 5 was clicked on: the item it shows. Like SelectableItemAdapter, nothing in the
 * program builds it; it holds only the member that case reads.
 */
public final class SelectableItemViewHolder {
    public final Object item;

    public SelectableItemViewHolder(Object item) {
        this.item = item;
    }
}
