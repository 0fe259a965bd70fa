/*
 * Pads every item by the same pixel count on all four sides, so two neighbouring items end up
 * twice that apart: a space of 8 leaves a 16 px gap between rows.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space (in pixels) around every item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
