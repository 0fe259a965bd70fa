/*
 * Routes a click on a skin editor list row to the static click handler of the adapter that built
 * that row. A kind number set at construction picks the handler. One listener class serves four
 * adapters, so the adapter and item given to the constructor must match the kind, or the casts in
 * onClick throw ClassCastException.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.GradientTheme;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public AdapterClickListener(RecyclerView.Adapter gVar, Object obj, int i) {
        this.kind = i;
        this.adapter = gVar;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 go to the accent, font colour and gradient handlers. Every other value,
        // not only 3, goes to the image preset handler.
        switch (this.kind) {
            case 0:
                SkinFragment.AccentOptionAdapter.onItemViewClicked((SkinFragment.AccentOptionAdapter) this.adapter, (SkinFragment.AccentOptionItem) this.item, view);
                return;
            case 1:
                SkinFragment.FontColorAdapter.onItemViewClicked((SkinFragment.FontColorAdapter) this.adapter, (SkinFragment.FontColorItem) this.item, view);
                return;
            case 2:
                SkinFragment.GradientThemeAdapter.onItemViewClicked((SkinFragment.GradientThemeAdapter) this.adapter, (GradientTheme) this.item, view);
                return;
            default:
                SkinFragment.ImagePresetAdapter.onItemViewClicked((SkinFragment.ImagePresetAdapter) this.adapter, (SkinFragment.ImagePresetItem) this.item, view);
                return;
        }
    }
}
