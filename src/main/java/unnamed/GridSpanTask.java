package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted to the podcast list after its span count was raised: rebuilds the grid layout with the
 * new count, unless a later change superseded it or the grid is switched off.
 */
public final class GridSpanTask implements Runnable {
    public final int span;
    public final GridSpanController controller;
    public final RecyclerView recyclerView;
    public final boolean layoutEnabled;
    public final int kind;

    public GridSpanTask(int span, GridSpanController controller, RecyclerView recyclerView, boolean layoutEnabled, int kind) {
        this.span = span;
        this.controller = controller;
        this.recyclerView = recyclerView;
        this.layoutEnabled = layoutEnabled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GridSpanController controller = this.controller;
        if (this.layoutEnabled && controller.spanCount == this.span && controller.recyclerView == this.recyclerView) {
            controller.updateLayoutManager();
        }
    }
}
