/*
 * Runnable that does one of two things to a pending item, chosen by kind: kind 0 applies the
 * item's visibility to its view, and any other kind removes the item from both the active and the
 * pending sets.
 */
package unnamed;

public final class PendingViewTask implements Runnable {
    public final int kind;
    public final ActiveItemSets itemSets;
    public final PendingItem item;

    public PendingViewTask(ActiveItemSets activeItemSets, PendingItem pendingItem, int i) {
        this.kind = i;
        this.itemSets = activeItemSets;
        this.item = pendingItem;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PendingItem pendingItem = this.item;
        ActiveItemSets activeItemSets = this.itemSets;
        switch (i) {
            case 0:
                // Skips items no longer active, so a task that runs after removal does nothing.
                if (activeItemSets.activeItems.contains(pendingItem)) {
                    LogMessageBuilder.applyVisibility(pendingItem.visibility, pendingItem.viewHolder.getView());
                    return;
                }
                return;
            default:
                activeItemSets.activeItems.remove(pendingItem);
                activeItemSets.pendingItems.remove(pendingItem);
                return;
        }
    }
}
