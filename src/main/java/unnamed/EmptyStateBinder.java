package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The search side's empty-state and message steps that BrowseFragmentValues 25 builds (the
 * fragment's searchCallbacks()): the results rows, the message presenter's showNow, the
 * rows-aware empty message and action, the retry of the browse surface, and the two logs.
 */
public final class EmptyStateBinder {
    public final RadioResultsController rows;
    public final Function1 onStateChanged;
    public final Function2 showNow;
    public final Function0 emptyMessage;
    public final Function0 emptyAction;
    public final Function0 retryLabel;
    public final Function0 retry;
    public final Function0 reloadLocal;
    public final Function1 logWarning;
    public final Function1 logDebug;

    public EmptyStateBinder(RadioResultsController rows, Function1 onStateChanged, Function2 showNow, Function0 emptyMessage,
            Function0 emptyAction, Function0 retryLabel, Function0 retry, Function0 reloadLocal,
            Function1 logWarning, Function1 logDebug) {
        this.rows = rows;
        this.onStateChanged = onStateChanged;
        this.showNow = showNow;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
        this.retryLabel = retryLabel;
        this.retry = retry;
        this.reloadLocal = reloadLocal;
        this.logWarning = logWarning;
        this.logDebug = logDebug;
    }
}
