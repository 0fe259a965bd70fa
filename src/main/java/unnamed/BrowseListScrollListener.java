package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The radio browse list's scroll listener (the fragment's ScrollListener kind 0, a name the pager listener interface
 * holds): each scroll updates the scroll-to-top action through the layout controller.
 */
public final class BrowseListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ViewLayoutController controller;

    public BrowseListScrollListener(int kind, ViewLayoutController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.controller.scrollAction.invoke();
    }
}
