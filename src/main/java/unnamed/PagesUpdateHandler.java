/*
 * Bundles the functions and the resolver that the radio browse list's pages-updated handling
 * reads. Each is held in a final field that the constructor sets once and that never changes
 * afterwards. The class itself invokes none of them, so all of its behaviour lives in the
 * functions passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the radio browse list does when its paging adapter reports updated pages (Browse1 4): the
 * fragment's stationHolder (OneArgAction 15 builds it, under the name BrowseBindings there, with
 * these parts in this order).
 */
public final class PagesUpdateHandler {
    /**
     * Each Function0 field takes no argument when invoked, and each Function1 field takes one
     * argument.
     */
    public final Function0 currentSource;
    public final Function0 loadedSource;
    public final Function0 switchTarget;
    public final Function0 isSearching;
    public final Function0 isLoading;
    /**
     * This field takes one argument, unlike the no-argument source getters above it.
     */
    public final Function1 matchesPendingSource;
    /** The presenter's pagesUpdatedDecision reference. */
    public final TimedTask stateResolver;
    public final Function0 clearSourceSwitch;
    public final Function0 onPendingMatched;
    public final Function0 stopRefreshing;
    public final Function0 onPendingMissed;
    public final Function1 setEmptyVisible;
    public final Function1 onRowCount;
    public final Function0 onRowsMatched;
    /**
     * This field is a Function2, so whoever invokes it must pass two arguments.
     */
    public final Function2 trackUpdate;
    public final Function1 updateRowCount;
    public final Function0 scrollToTop;
    public final Function1 notifyUpdated;
    public final Function0 hideLoading;
    public final Function1 onSourceRowsReady;
    /**
     * This field is also a Function2 and takes two arguments, while the query getters after it
     * take none.
     */
    public final Function2 applyQuery;
    public final Function0 queryText;
    public final Function0 queryFilter;
    public final Function1 log;

    /**
     * Many parameters share the same Function type, so the compiler cannot catch two swapped
     * arguments. They must come in exactly this order, which matches the field order. No argument
     * is checked for null.
     */
    public PagesUpdateHandler(Function0 currentSource, Function0 loadedSource, Function0 switchTarget,
            Function0 isSearching, Function0 isLoading, Function1 matchesPendingSource, TimedTask stateResolver,
            Function0 clearSourceSwitch, Function0 onPendingMatched, Function0 stopRefreshing,
            Function0 onPendingMissed, Function1 setEmptyVisible, Function1 onRowCount, Function0 onRowsMatched,
            Function2 trackUpdate, Function1 updateRowCount, Function0 scrollToTop, Function1 notifyUpdated,
            Function0 hideLoading, Function1 onSourceRowsReady, Function2 applyQuery, Function0 queryText,
            Function0 queryFilter, Function1 log) {
        // Each argument is stored as given, with no copying or wrapping.
        this.currentSource = currentSource;
        this.loadedSource = loadedSource;
        this.switchTarget = switchTarget;
        this.isSearching = isSearching;
        this.isLoading = isLoading;
        this.matchesPendingSource = matchesPendingSource;
        this.stateResolver = stateResolver;
        this.clearSourceSwitch = clearSourceSwitch;
        this.onPendingMatched = onPendingMatched;
        this.stopRefreshing = stopRefreshing;
        this.onPendingMissed = onPendingMissed;
        this.setEmptyVisible = setEmptyVisible;
        this.onRowCount = onRowCount;
        this.onRowsMatched = onRowsMatched;
        this.trackUpdate = trackUpdate;
        this.updateRowCount = updateRowCount;
        this.scrollToTop = scrollToTop;
        this.notifyUpdated = notifyUpdated;
        this.hideLoading = hideLoading;
        this.onSourceRowsReady = onSourceRowsReady;
        this.applyQuery = applyQuery;
        this.queryText = queryText;
        this.queryFilter = queryFilter;
        this.log = log;
    }
}
