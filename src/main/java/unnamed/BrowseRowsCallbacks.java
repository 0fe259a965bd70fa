/*
 * Gathers the browse rows' callbacks into one object whose fields are all final: the constructor
 * stores each argument unchanged in the public field of the same name, and users invoke the
 * functions later through those fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The browse rows' callbacks that BrowseFragmentValues 8 builds (the fragment's rowsCallbacks,
 * handed to LoadStateRouter): the results rows, the fragment's state checks and views, the message
 * presenter's hide, showNow and showAfterDelay, the rows-aware empty message and action, the retry
 * of the browse surface and the presenter's clearSourceSwitchErrors.
 */
public final class BrowseRowsCallbacks {
    /**
     * The one member that is an object rather than a function.
     */
    public final RadioResultsController rows;
    /**
     * Passed as a supplier, so each invoke reads the fragment's state at that moment rather than a
     * value fixed when this object was built.
     */
    public final Function0 isAdded;
    public final Function0 hasView;
    public final Function1 onLoadingShown;
    public final Function1 onLoadingHidden;
    public final Function0 hideMessage;
    public final Function2 showMessageNow;
    public final Function2 showMessageAfterDelay;
    public final Function0 emptyMessage;
    public final Function0 emptyAction;
    /**
     * The views come through suppliers too, so a caller gets whatever the supplier returns at call
     * time, which can differ after the view is recreated.
     */
    public final Function0 recyclerView;
    public final Function0 retry;
    public final Function0 progressView;
    public final Function0 emptyImage;
    public final Function0 listHolder;
    public final Function2 onRowsUpdated;
    public final Function1 onRowCount;
    public final Function0 context;
    public final Function0 clearSourceSwitchErrors;
    public final Function2 merge;

    /**
     * Arguments are positional, and twelve share the type Function0 while four share Function2, so
     * passing two of the same type in swapped order still compiles and silently swaps their roles.
     */
    public BrowseRowsCallbacks(RadioResultsController rows, Function0 isAdded, Function0 hasView, Function1 onLoadingShown,
            Function1 onLoadingHidden, Function0 hideMessage, Function2 showMessageNow, Function2 showMessageAfterDelay,
            Function0 emptyMessage, Function0 emptyAction, Function0 recyclerView, Function0 retry, Function0 progressView,
            Function0 emptyImage, Function0 listHolder, Function2 onRowsUpdated, Function1 onRowCount, Function0 context,
            Function0 clearSourceSwitchErrors, Function2 merge) {
        // Each value is stored as given, with no null check or wrapping.
        this.rows = rows;
        this.isAdded = isAdded;
        this.hasView = hasView;
        this.onLoadingShown = onLoadingShown;
        this.onLoadingHidden = onLoadingHidden;
        this.hideMessage = hideMessage;
        this.showMessageNow = showMessageNow;
        this.showMessageAfterDelay = showMessageAfterDelay;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
        this.recyclerView = recyclerView;
        this.retry = retry;
        this.progressView = progressView;
        this.emptyImage = emptyImage;
        this.listHolder = listHolder;
        this.onRowsUpdated = onRowsUpdated;
        this.onRowCount = onRowCount;
        this.context = context;
        this.clearSourceSwitchErrors = clearSourceSwitchErrors;
        this.merge = merge;
    }
}
