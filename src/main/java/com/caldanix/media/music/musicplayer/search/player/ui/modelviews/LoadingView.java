/*
 * A list model for a loading row. It inflates list_item_loading and binds no data, so all loading
 * rows look the same and differ only by view type.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewHolder;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewModel;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

public final class LoadingView extends BaseViewModel<LoadingView.ViewHolder> {

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_loading;
    }

    @Override
    public int getViewType() {
        // This view type gives loading rows their own holder pool. It differs from the values used
        // by the other rows here.
        return 29;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // A null parent fails here with NullPointerException before anything is inflated.
        // requireNonNull then fails fast if createView returns null.
        parent.getClass();
        return new ViewHolder(Objects.requireNonNull(createView(parent)));
    }

    public static final class ViewHolder extends BaseViewHolder<LoadingView> {
        public ViewHolder(View itemView) {
            super(Objects.requireNonNull(itemView));
        }

        @Override
        public String toString() {
            return "LoadingView.ViewHolder";
        }
    }
}
