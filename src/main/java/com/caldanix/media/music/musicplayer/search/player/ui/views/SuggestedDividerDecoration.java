/*
 * Adds 4 dp horizontal insets to grid items in a RecyclerView, chosen by each item's view type and
 * its span index.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerItemDecoration;

public final class SuggestedDividerDecoration extends RecyclerItemDecoration {

    private final int spacing;

    public SuggestedDividerDecoration(Resources resources) {

        super();
        // 4 dp converted to pixels and rounded; at density 2.75 this gives 11 px.
        spacing = Math.round(4.0F * resources.getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {

        // Each of these calls throws NullPointerException on a null argument before any other work
        // is done.
        rect.getClass();
        view.getClass();
        recyclerView.getClass();
        state.getClass();
        // The list must use a GridLayoutManager; any other manager makes this cast throw.
        GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
        int spanIndex =
                lm.getSpanSizeLookup().getSpanIndex(recyclerView.getChildAdapterPosition(view), lm.getSpanCount());
        int itemViewType = recyclerView.getChildViewHolder(view).getItemViewType();
        // View type 13 is inset on both sides; view type 15 only on the outer columns
        if (itemViewType != 13) {
            if (itemViewType == 15) {
                // Index 0 gets a left inset and index 3 a right one, so a type 15 item at index 1
                // or 2 gets none. Other view types keep the zeroed rect that RecyclerView passes
                // in.
                if (spanIndex == 0) {
                    rect.left = spacing;
                }
                if (spanIndex == 3) {
                    rect.right = spacing;
                }
            }
        } else {
            rect.left = rect.right = spacing;
        }
    }
}
