/*
 * Keeps the grid layout of a results RecyclerView in step with the current view mode, both while
 * browsing and while searching. The span count comes from the mode and the screen width: the local
 * displayMode applies while searching and the host's browse mode otherwise. updateLayoutManager
 * installs a new GridLayoutManager whose span-size lookup combines every adapter. Adapters and
 * views are assigned from outside and may be null, so each method checks before use, and layout
 * work waits until recyclerView is set. Mode changes run in one order: push the mode into the
 * adapters, rebuild the layout manager, animate the list, then tell the host through
 * updateModeAction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

public final class GridSpanController {
    /**
     * Supplies the context, the search-active and browse-mode providers, and the mode-updated
     * callback.
     */
    public final PodcastBrowseResultsUi host;
    /**
     * Mode applied while searching; browsing uses the host's browseViewMode instead. Starts at
     * GRID3.
     */
    public DisplayMode displayMode;
    public int spanCount;
    public RadioPagingAdapter verticalSpanAdapter;
    public GridAdapter horizontalAdapter;
    public GridAdapter verticalAdapter;
    public GridAdapter horizontalEvenAdapter;
    public RadioPagingAdapter horizontalEvenSpanAdapter;
    public SpanCalculator spanCalculator;
    public FocusSafeRecyclerView recyclerView;
    public IconImageButton scrollTopButton;

    public GridSpanController(PodcastBrowseResultsUi podcastBrowseResultsUi) {
        this.host = podcastBrowseResultsUi;
        this.displayMode = DisplayMode.GRID3;
    }

    /**
     * Rebuilds the layout from scratch on each call; returns quietly while recyclerView is still
     * null.
     */
    public final void updateLayoutManager() {
        PodcastBrowseResultsUi podcastBrowseResultsUi = this.host;
        ReferenceInvoker referenceInvoker = podcastBrowseResultsUi.context;
        FocusSafeRecyclerView focusSafeRecyclerView = this.recyclerView;
        if (focusSafeRecyclerView == null) {
            return;
        }
        // The breakpoint level, derived from the active mode and the current screenWidthDp,
        // becomes both the manager's span count and an input to the lookup.
        int breakpointLevel = DisplayUtils.getBreakpointLevel(((Boolean) podcastBrowseResultsUi.isSearchActive.invoke()).booleanValue() ? this.displayMode : (DisplayMode) podcastBrowseResultsUi.browseViewMode.invoke(), ((Context) referenceInvoker.invoke()).getResources().getConfiguration().screenWidthDp);
        GridAdapter gridAdapter = this.horizontalAdapter;
        GridAdapter gridAdapter2 = this.verticalAdapter;
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        SpanCalculator calculator = this.spanCalculator;
        GridAdapter gridAdapter3 = this.horizontalEvenAdapter;
        RadioPagingAdapter radioPagingAdapter2 = this.horizontalEvenSpanAdapter;
        GridLayoutManager gridLayoutManager = new GridLayoutManager((Context) referenceInvoker.invoke(), breakpointLevel);
        // The wrappers are built even around null adapters; any nulls are passed on as they are.
        SizeLookupAdapter horizontalLookup = new SizeLookupAdapter(gridAdapter, 0);
        SizeLookupAdapter verticalLookup = new SizeLookupAdapter(gridAdapter2, 1);
        PagingSpanAdapter verticalSpan = new PagingSpanAdapter(radioPagingAdapter, 1);
        SpanFunction spanFunction = new SpanFunction(17, calculator);
        SizeLookupAdapter horizontalEvenLookup = new SizeLookupAdapter(gridAdapter3, 2);
        PagingSpanAdapter horizontalEvenSpan = new PagingSpanAdapter(radioPagingAdapter2, 2);
        // The lookup gets the same span count as the manager, so item sizes and the column count
        // agree.
        gridLayoutManager.setSpanSizeLookup(new CompositeSpanSizeLookup(breakpointLevel, horizontalLookup, verticalLookup, verticalSpan, spanFunction, horizontalEvenLookup, horizontalEvenSpan));
        focusSafeRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Applies displayMode to the four search-side adapters and then rebuilds; does nothing while
     * browsing.
     */
    public final void applyConfigurationChange() {
        if (!((Boolean) this.host.isSearchActive.invoke()).booleanValue()) {
            return;
        }
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        if (radioPagingAdapter != null) {
            radioPagingAdapter.setViewMode(this.displayMode);
        }
        RadioPagingAdapter radioPagingAdapter2 = this.horizontalEvenSpanAdapter;
        if (radioPagingAdapter2 != null) {
            radioPagingAdapter2.setViewMode(this.displayMode);
        }
        GridAdapter gridAdapter = this.verticalAdapter;
        if (gridAdapter != null) {
            gridAdapter.setLayoutMode(this.displayMode);
        }
        GridAdapter gridAdapter2 = this.horizontalEvenAdapter;
        if (gridAdapter2 != null) {
            gridAdapter2.setLayoutMode(this.displayMode);
        }
        // Rebuilt only after the adapters carry the new mode, so the new lookup sizes items by it.
        updateLayoutManager();
        RadioUtils2.animateViewPress(this.recyclerView);
        this.host.updateModeAction.invoke();
    }

    /**
     * True only when the host reports both that it is attached and that it has a view.
     */
    public final boolean isLayoutEnabled() {
        return (Boolean) this.host.isAttached.invoke() && (Boolean) this.host.hasView.invoke();
    }

    /**
     * Browse counterpart of applyConfigurationChange. It reads the host's browse mode into the
     * paged list and the browse placeholders, then runs the same rebuild, animate and notify
     * steps.
     */
    public final void refreshLayout() {
        PodcastBrowseResultsUi podcastBrowseResultsUi = this.host;
        PodcastBrowseInvoker podcastBrowseInvoker = podcastBrowseResultsUi.browseViewMode;
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        if (radioPagingAdapter != null) {
            radioPagingAdapter.setViewMode((DisplayMode) podcastBrowseInvoker.invoke());
        }
        GridAdapter gridAdapter = this.horizontalAdapter;
        if (gridAdapter != null) {
            gridAdapter.setLayoutMode((DisplayMode) podcastBrowseInvoker.invoke());
        }
        updateLayoutManager();
        RadioUtils2.animateViewPress(this.recyclerView);
        podcastBrowseResultsUi.updateModeAction.invoke();
    }

    /**
     * When z is true the list scrolls smoothly; otherwise the jump is posted to the view's message
     * queue. The scroll-to-top button hides in both cases, and with no recyclerView nothing
     * happens at all.
     */
    public final void scrollToTop(boolean z) {
        FocusSafeRecyclerView focusSafeRecyclerView = this.recyclerView;
        if (focusSafeRecyclerView != null) {
            if (z) {
                focusSafeRecyclerView.smoothScrollToPosition(0);
            } else {
                focusSafeRecyclerView.post(new TaskRunnable5(7, focusSafeRecyclerView));
            }
            IconImageButton iconImageButton = this.scrollTopButton;
            if (iconImageButton != null) {
                iconImageButton.setVisibility(View.GONE);
            }
        }
    }

    /** Items of the browse (primary) paged list. */
    public final int primaryItemCount() {
        RadioPagingAdapter adapter = this.verticalSpanAdapter;
        // Returns 0 until the adapter is assigned; the three counts below follow the same rule.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** Placeholder tiles the local search results show. */
    public final int localSearchSkeletonItemCount() {
        GridAdapter adapter = this.verticalAdapter;
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** Placeholder tiles the remote search results show. */
    public final int remoteSearchSkeletonItemCount() {
        GridAdapter adapter = this.horizontalEvenAdapter;
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** Placeholder rows the browse list shows while its source loads. */
    public final int localSearchSkeletonRows() {
        GridAdapter adapter = this.horizontalAdapter;
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** The browse placeholders take the browse list's layout. */
    public final void applyBrowseSkeletonViewMode() {
        GridAdapter adapter = this.horizontalAdapter;
        if (adapter != null) {
            adapter.setLayoutMode((DisplayMode) this.host.browseViewMode.invoke());
        }
    }

    /** Retries the browse list's failed page load. */
    public final void retryPrimary() {
        RadioPagingAdapter adapter = this.verticalSpanAdapter;
        if (adapter != null) {
            // The paged adapter's holder is cast to DataHolder; with no pending cancellable this
            // does nothing.
            Cancellable retry = ((DataHolder) adapter.pagingCore.holder).cancellable;
            if (retry != null) {
                retry.cancel();
            }
        }
    }

    /** Search results show: the remote results header, the search layout. */
    public final void applySearchResultsPresentation() {
        SpanCalculator header = this.spanCalculator;
        if (header != null) {
            // The header is made visible before the layout is rebuilt.
            header.setVisible(true);
        }
        updateLayoutManager();
    }

    /** Back to browsing: the browse layout again (ReferenceInvoker kind 20 inlines it). */
    public final void restoreBrowseResultsPresentation() {
        // Runs the same steps as refreshLayout, with nothing added.
        refreshLayout();
    }

    /** Hides the remote results header and placeholders. */
    public final void hideRemoteSearchChrome() {
        SpanCalculator header = this.spanCalculator;
        if (header != null) {
            header.setVisible(false);
        }
        GridAdapter remote = this.horizontalEvenAdapter;
        if (remote != null) {
            // Placeholders are cleared by setting the count to zero; the adapter itself stays in
            // place.
            remote.setItemCount(0);
        }
    }

    /** Animates the list in after its source changed. */
    public final void animateSourceSwitch() {
        PlaybackHelper.animateListIn(this.recyclerView);
    }

    /** Jumps to the top at once. */
    public final void scrollImmediatelyToTop() {
        FocusSafeRecyclerView focusSafeRecyclerView = this.recyclerView;
        if (focusSafeRecyclerView != null) {
            // Unlike scrollToTop, this has no animation and no posting, and it leaves the
            // scroll-to-top button as it is.
            focusSafeRecyclerView.scrollToPosition(0);
        }
    }
}
