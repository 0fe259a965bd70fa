package com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one ViewModelAdapter item. BaseViewModel.bindView sets viewModel to the item
 * bound last; recycle runs when the adapter lets the holder go.
 */
public class BaseViewHolder<VM extends BaseViewModel> extends RecyclerView.ViewHolder {
    public VM viewModel;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The item is no longer shown: the reference to it is dropped. */
    public void recycle() {
        viewModel = null;
    }
}
