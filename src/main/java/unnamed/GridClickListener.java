/*
 * Sends a grid card tap to one of the holder's callbacks, chosen by kind: play and shuffle both go
 * to onAction with their LibraryAction, and the overflow goes to onMenu.
 */
package unnamed;

import android.view.View;

/** A tap on a local music grid card: 0 play, 1 shuffle, 2 overflow menu, 3 the card itself. */
public final class GridClickListener implements View.OnClickListener {
    public final LocalMusicGridViewHolder holder;
    public final Media item;
    public final int kind;

    public GridClickListener(LocalMusicGridViewHolder holder, Media item, int kind) {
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
            case 2:
                // Only the menu callback gets the tapped view, passed ahead of the item.
                holder.onMenu.invoke(view, item);
                break;
            // Any kind besides 0, 1 and 2 lands here, not only 3.
            default:
                holder.onClick.invoke(item);
                break;
        }
    }
}
