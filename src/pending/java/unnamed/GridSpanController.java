package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

/**
 * Keeps the grid layout of the podcast results list in step with the display mode and the screen
 * width.
 */
public final class GridSpanController {
    public final PodcastBrowseResultsUi host;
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
     * Does nothing until recyclerView is set. Builds a new GridLayoutManager on every call, so any
     * earlier span lookup is dropped.
     */
    public final void updateLayoutManager() {
        PodcastBrowseResultsUi podcastBrowseResultsUi = this.host;
        ReferenceInvoker referenceInvoker = podcastBrowseResultsUi.contextSupplier;
        FocusSafeRecyclerView focusSafeRecyclerView = this.recyclerView;
        if (focusSafeRecyclerView == null) {
            return;
        }
        // The mode comes from this controller's own displayMode only when the host uses its own
        // mode; otherwise it comes from the host's provider.
        int breakpointLevel = DisplayUtils.getBreakpointLevel(((Boolean) podcastBrowseResultsUi.usesOwnMode.invoke()).booleanValue() ? this.displayMode : (DisplayMode) podcastBrowseResultsUi.displayModeProvider.invoke(), ((Context) referenceInvoker.invoke()).getResources().getConfiguration().screenWidthDp);
        GridAdapter gridAdapter = this.horizontalAdapter;
        GridAdapter gridAdapter2 = this.verticalAdapter;
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        SpanCalculator calculator = this.spanCalculator;
        GridAdapter gridAdapter3 = this.horizontalEvenAdapter;
        RadioPagingAdapter radioPagingAdapter2 = this.horizontalEvenSpanAdapter;
        referenceInvoker.invoke();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(breakpointLevel);
        SizeLookupAdapter horizontalLookup = new SizeLookupAdapter(gridAdapter, 0);
        SizeLookupAdapter verticalLookup = new SizeLookupAdapter(gridAdapter2, 1);
        PagingSpanAdapter verticalSpan = new PagingSpanAdapter(radioPagingAdapter, 1);
        SpanFunction spanFunction = new SpanFunction(17, calculator);
        SizeLookupAdapter horizontalEvenLookup = new SizeLookupAdapter(gridAdapter3, 2);
        PagingSpanAdapter horizontalEvenSpan = new PagingSpanAdapter(radioPagingAdapter2, 2);
        // The composite lookup wraps the adapters held at this moment, some of which may still be
        // null.
        gridLayoutManager.setSpanSizeLookup(new CompositeSpanSizeLookup(breakpointLevel, horizontalLookup, verticalLookup, verticalSpan, spanFunction, horizontalEvenLookup, horizontalEvenSpan));
        focusSafeRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Ignored unless the host uses its own mode. The adapters receive the mode before the layout
     * manager is rebuilt, because the new span lookups wrap those same adapters.
     */
    public final void applyConfigurationChange() {
        if (!((Boolean) this.host.usesOwnMode.invoke()).booleanValue()) {
            return;
        }
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        if (radioPagingAdapter != null) {
            radioPagingAdapter.setDisplayMode(this.displayMode);
        }
        RadioPagingAdapter radioPagingAdapter2 = this.horizontalEvenSpanAdapter;
        if (radioPagingAdapter2 != null) {
            radioPagingAdapter2.setDisplayMode(this.displayMode);
        }
        GridAdapter gridAdapter = this.verticalAdapter;
        if (gridAdapter != null) {
            gridAdapter.setDisplayMode(this.displayMode);
        }
        GridAdapter gridAdapter2 = this.horizontalEvenAdapter;
        if (gridAdapter2 != null) {
            gridAdapter2.setDisplayMode(this.displayMode);
        }
        updateLayoutManager();
        RadioUtils2.animateViewPress(this.recyclerView);
        this.host.onLayoutChanged.invoke();
    }

    public final boolean isLayoutEnabled() {
        // The grid is enabled only when it is both switched on and supported.
        return (Boolean) this.host.gridEnabled.invoke() && (Boolean) this.host.gridSupported.invoke();
    }

    /**
     * Applies the provider's mode to the vertical span and horizontal adapters, then rebuilds the
     * layout.
     */
    public final void refreshLayout() {
        PodcastBrowseResultsUi podcastBrowseResultsUi = this.host;
        PodcastBrowseInvoker podcastBrowseInvoker = podcastBrowseResultsUi.displayModeProvider;
        RadioPagingAdapter radioPagingAdapter = this.verticalSpanAdapter;
        if (radioPagingAdapter != null) {
            radioPagingAdapter.setDisplayMode((DisplayMode) podcastBrowseInvoker.invoke());
        }
        GridAdapter gridAdapter = this.horizontalAdapter;
        if (gridAdapter != null) {
            gridAdapter.setDisplayMode((DisplayMode) podcastBrowseInvoker.invoke());
        }
        updateLayoutManager();
        RadioUtils2.animateViewPress(this.recyclerView);
        podcastBrowseResultsUi.onLayoutChanged.invoke();
    }

    public final void scrollToTop(boolean z) {
        FocusSafeRecyclerView focusSafeRecyclerView = this.recyclerView;
        if (focusSafeRecyclerView != null) {
            // Scrolls smoothly when z is true; otherwise a posted task runs on the view's next
            // message.
            if (z) {
                focusSafeRecyclerView.smoothScrollToPosition(0);
            } else {
                focusSafeRecyclerView.post(new TaskRunnable5(7, focusSafeRecyclerView));
            }
            IconImageButton iconImageButton = this.scrollTopButton;
            if (iconImageButton != null) {
                // The scroll-to-top button is hidden (GONE) after either kind of scroll.
                iconImageButton.setVisibility(8);
            }
        }
    }
}
