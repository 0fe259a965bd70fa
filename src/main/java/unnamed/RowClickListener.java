/*
 * Routes a tap on a list row to one of the holder's three callbacks, chosen by the kind that is
 * fixed at construction.
 */
package unnamed;

import android.view.View;

/** A tap on a local music list row: 0 play, 1 shuffle, 2 overflow menu, 3 the row itself. */
public final class RowClickListener implements View.OnClickListener {
    public final RowViewHolder holder;
    public final Media item;
    public final int kind;

    public RowClickListener(RowViewHolder holder, Media item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                holder.onAction.invoke(item, LibraryAction.PLAY);
                break;
            case 1:
                holder.onAction.invoke(item, LibraryAction.SHUFFLE);
                break;
            // Only the menu callback also receives the tapped view.
            case 2:
                holder.onMenu.invoke(view, item);
                break;
            // Any kind other than 0, 1 or 2, including 3, opens the item itself through
            // holder.onClick.
            default:
                holder.onClick.invoke(item);
                break;
        }
    }
}
