package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the radio browse screen's results list (also named ListBinder by the fragment's
 * pagingAdapterFactory()): the paged station adapter built for the current layout mode with its
 * load-state footer (ActionDispatcher 1 sets them up), and the grid the rows are laid out in.
 */
public final class RadioResultsController {
    public final Function0 recyclerSupplier;
    /** Row click and long click of the paged adapter. */
    public final OneArgFunction pagingCore;
    public final Function2 uiDispatcher;
    public DisplayMode layoutMode = DisplayMode.LIST;
    public RadioPagingAdapter pagingAdapter;
    public ProgressTracker tracker;
    public RadioListAdapter footerAdapter;
    public ConcatAdapter subscription;
    public GridAdapter gridAdapter;
    public RecyclerView.Adapter extraAdapter;

    public RadioResultsController(Function0 recyclerSupplier, OneArgFunction pagingCore, Function2 uiDispatcher) {
        this.recyclerSupplier = recyclerSupplier;
        this.pagingCore = pagingCore;
        this.uiDispatcher = uiDispatcher;
    }

    /**
     * True only when the list shows the footer-wrapped adapter and the position is past the paged
     * rows, so the load-state footer takes the whole row.
     */
    /** The rows the paged list shows (none before its adapter is set). */
    public final int count() {
        return this.pagingAdapter == null ? 0 : this.pagingAdapter.getItemCount();
    }

    public final boolean isFullSpanAdapterPosition(int position) {
        RadioPagingAdapter adapter = this.pagingAdapter;
        RecyclerView list = (RecyclerView) this.recyclerSupplier.invoke();
        return adapter != null && list != null && list.getAdapter() == this.subscription && position >= adapter.getItemCount();
    }

    /** A grid with as many columns as the layout mode has at the list's screen width. */
    public final GridLayoutManager createLayoutManager() {
        RecyclerView list = (RecyclerView) this.recyclerSupplier.invoke();
        final int spanCount = DisplayUtils.getBreakpointLevel(this.layoutMode, list.getResources().getConfiguration().screenWidthDp);
        GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isFullSpanAdapterPosition(position) ? spanCount : 1;
            }
        });
        return layoutManager;
    }

    /** The rows and the footer take the mode, and the list is laid out again in it. */
    public final void applyLayoutMode(DisplayMode mode) {
        this.layoutMode = mode;
        if (this.pagingAdapter != null) {
            this.pagingAdapter.setViewMode(mode);
        }
        if (this.tracker != null) {
            this.tracker.setLayoutMode(mode);
        }
        RecyclerView list = (RecyclerView) this.recyclerSupplier.invoke();
        if (list != null) {
            list.setLayoutManager(createLayoutManager());
        }
    }
}
