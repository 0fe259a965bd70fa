package com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One item of a ViewModelAdapter list: its view type and layout, the holder it makes, and the
 * binding of that holder, which from here on points back at this item.
 */
public abstract class BaseViewModel<VH extends BaseViewHolder> {

    public abstract int getLayoutResId();

    public abstract int getViewType();

    public abstract VH createViewHolder(ViewGroup parent);

    /** Inflates the item's layout for parent, not yet attached to it. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
    }

    public void bindView(VH holder) {
        holder.viewModel = this;
    }

    /** A rebind with payloads; here the same as a full bind. */
    public void bindView(VH holder, int position, List payloads) {
        bindView(holder);
    }

    /** Whether other shows the same content; by default whether it equals this item. */
    public boolean areContentsEqual(Object other) {
        return equals(other);
    }
}
