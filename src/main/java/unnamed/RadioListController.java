package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the radio browse list's grid (FragmentSupplier 2, the fragment's browseStateLazy) in step
 * with the active view mode and the screen width: the span count follows the breakpoint level,
 * full-span rows (headers, footers) take the whole row. It is also the screen's layout-manager
 * binder and theme controller (themeController()/layoutHolder()).
 */
public final class RadioListController {
    public final Browse3RadioFragment fragment;
    public final Function0 isAdded;
    public final Function0 contextProvider;
    public final Function0 rootView;
    public final Function0 emptyImage;
    public final Function0 recyclerView;
    public final Function0 progressView;
    public final Function0 scrollTopButton;
    public final ChipBarActions searchView;
    public final SearchInputController searchInput;
    public final Function0 activeViewMode;
    public final Function0 screenWidthDp;
    public final Function1 isFullSpanPosition;
    public final Function0 updateSearchTabUi;

    public RadioListController(Browse3RadioFragment fragment, Function0 isAdded, Function0 contextProvider, Function0 rootView, Function0 emptyImage, Function0 recyclerView, Function0 progressView, Function0 scrollTopButton, ChipBarActions searchView, SearchInputController searchInput, Function0 activeViewMode, Function0 screenWidthDp, Function1 isFullSpanPosition, Function0 updateSearchTabUi) {
        this.fragment = fragment;
        this.isAdded = isAdded;
        this.contextProvider = contextProvider;
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.scrollTopButton = scrollTopButton;
        this.searchView = searchView;
        this.searchInput = searchInput;
        this.activeViewMode = activeViewMode;
        this.screenWidthDp = screenWidthDp;
        this.isFullSpanPosition = isFullSpanPosition;
        this.updateSearchTabUi = updateSearchTabUi;
    }

    /**
     * Does nothing while the fragment is not added or has no list. Builds a new GridLayoutManager
     * on every call, with as many columns as the active mode has at this screen width.
     */
    public final void applyLayoutManager() {
        RecyclerView list = (RecyclerView) this.recyclerView.invoke();
        if (list == null || !((Boolean) this.isAdded.invoke()).booleanValue()) {
            return;
        }
        final int spanCount = DisplayUtils.getBreakpointLevel((DisplayMode) this.activeViewMode.invoke(), ((Integer) this.screenWidthDp.invoke()).intValue());
        GridLayoutManager layoutManager = new GridLayoutManager((Context) this.contextProvider.invoke(), spanCount);
        final Function1 fullSpan = this.isFullSpanPosition;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((Boolean) fullSpan.invoke(Integer.valueOf(position))).booleanValue() ? spanCount : 1;
            }
        });
        list.setLayoutManager(layoutManager);
    }

    /** Lays the rows out again for the current mode and brings the search tabs up to date. */
    public final void applyTheme() {
        applyLayoutManager();
        RadioUtils2.animateViewPress((RecyclerView) this.recyclerView.invoke());
        this.updateSearchTabUi.invoke();
    }

    /** applyTheme under the name the fragment's results render calls. */
    public final void render() {
        applyTheme();
    }

    /** applyTheme under the name the fragment's theme change calls. */
    public final void refreshTheme() {
        applyTheme();
    }
}
