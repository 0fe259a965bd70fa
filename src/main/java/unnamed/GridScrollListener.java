package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling the podcast browse list shows its scroll-to-top button once the list is off its top,
 * and hides it back at the top.
 */
public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final GridSpanController controller;

    public GridScrollListener(int kind, GridSpanController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View scrollTop = this.controller.scrollTopButton;
        if (scrollTop != null) {
            scrollTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        }
    }
}
