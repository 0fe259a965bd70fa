package unnamed;

/**
 * The list adapter DispatchingClickListener 5 reports a row click to, through its item-click callback. No code of
 * the program builds kind 5 or this adapter (their maker is missing); it holds only the member that
 * case reads.
 */
public final class SelectableItemAdapter {
    public final OneArgFunction onItemClick;

    public SelectableItemAdapter(OneArgFunction onItemClick) {
        this.onItemClick = onItemClick;
    }
}
