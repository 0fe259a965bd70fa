/*
 * Compares two snapshots of browse items for a list diff. Sizes come from the constructor,
 * identity is decided by itemId, content by BrowseItem.equals, and change payloads come from
 * RadioPagingAdapter.DIFF_CALLBACK. The first position argument indexes the old snapshot, and the
 * second indexes the new one.
 */
package unnamed;

public final class ListDiffCallback extends DrawableToBitmapConverter
{
    public final ItemSnapshot newItems;
    public final int newSize;
    public final ItemSnapshot oldItems;
    public final int oldSize;
    
    public ListDiffCallback(final ItemSnapshot oldItems, final ItemSnapshot newItems, final int oldSize, final int newSize) {
        super(6);
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }
    
    @Override
    public final boolean areContentsTheSame(final int n, final int n2) {
        final Object b = this.oldItems.getItem(n);
        final Object b2 = this.newItems.getItem(n2);
        // The same-reference check comes first, so two nulls match; otherwise the old item must be
        // non-null for equals to run.
        return b == b2 || ((BrowseItem)b).equals((BrowseItem)b2);
    }
    
    @Override
    public final boolean areItemsTheSame(final int n, final int n2) {
        final Object b = this.oldItems.getItem(n);
        final Object b2 = this.newItems.getItem(n2);
        // Items with equal itemId values count as the same item even when other fields differ, so
        // that areContentsTheSame can then report them as changed.
        return b == b2 || PlaybackUtils.objectsEqual(((BrowseItem)b).itemId, ((BrowseItem)b2).itemId);
    }
    
    @Override
    public final Object getChangePayload(final int n, final int n2) {
        final Object b = this.oldItems.getItem(n);
        final Object b2 = this.newItems.getItem(n2);
        if (b == b2) {
            // An identical instance gets Boolean.TRUE as its payload, without consulting the
            // shared callback.
            return true;
        }
        return RadioPagingAdapter.DIFF_CALLBACK.getChangePayload(b, b2);
    }
    
    @Override
    public final int getNewListSize() {
        return this.newSize;
    }
    
    @Override
    public final int getOldListSize() {
        return this.oldSize;
    }
}
