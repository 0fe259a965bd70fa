package unnamed;

import android.view.View;

/** A long press on a local music grid card (kind 1) or list row (kind 2) hands the row on. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object holder;
    public final Media item;
    public final int kind;

    public ItemLongClickListener(Object holder, Media item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        OneArgFunction onLongClick = kind == 1 ? ((LocalMusicGridViewHolder) holder).onLongClick : ((RowViewHolder) holder).onLongClick;
        onLongClick.invoke(item);
        return true;
    }
}
