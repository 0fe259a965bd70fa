package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * What the radio browse source switch works with (RadioSourceSwitchBinder's default case): the
 * fragment's attached and view checks, the current source key, the presenter's timeout, probe and
 * recommended-load results and the renderer that shows them, the presenter's error and state
 * resets, the network load of the recommended source, the browse view model's cache reload and
 * refresh, the message presenter, the rows-aware empty message and action, and the debug log.
 * Each member is captured when the bindings are built. The fragment's sourceSwitchController()
 * (RecommendedLoadController in RadioActionHandler) is this class.
 */
public final class SourceSwitchBindings {
    public BrowseFragmentLambda isAdded;
    public final BrowseFragmentLambda hasView;
    public final ReceiverFunction2 currentSourceKey;
    public final BinaryFunctionReference applyTimeoutResult;
    public final AnalyticsSink applyProbeResult;
    public final PlayerStateDispatcher applyRecommendedNetworkLoadResult;
    public final AnalyticsSink renderTimeoutDecision;
    public final BinaryFunctionReference renderProbeResult;
    public final ReceiverFunction2 clearErrors;
    public final ReceiverFunction resetState;
    public final AnalyticsSink requestRecommendedFromNetwork;
    public ReceiverFunction2 reloadFromCache;
    public final ReceiverFunction2 refresh;
    public Consumer3 fragmentCallback;
    public final ReceiverFunction2 hideMessage;
    public BinaryFunctionReference showMessage;
    public ReceiverFunction2 emptyMessage;
    public ReceiverFunction2 emptyAction;
    public final NoOpAction noOp;
    public final AnalyticsSink logDebug;

    public SourceSwitchBindings(BrowseFragmentLambda isAdded, BrowseFragmentLambda hasView,
            ReceiverFunction2 currentSourceKey, BinaryFunctionReference applyTimeoutResult,
            AnalyticsSink applyProbeResult, PlayerStateDispatcher applyRecommendedNetworkLoadResult,
            AnalyticsSink renderTimeoutDecision, BinaryFunctionReference renderProbeResult,
            ReceiverFunction2 clearErrors, ReceiverFunction resetState, AnalyticsSink requestRecommendedFromNetwork,
            ReceiverFunction2 reloadFromCache, ReceiverFunction2 refresh, Consumer3 fragmentCallback,
            ReceiverFunction2 hideMessage, BinaryFunctionReference showMessage, ReceiverFunction2 emptyMessage,
            ReceiverFunction2 emptyAction, NoOpAction noOp, AnalyticsSink logDebug) {
        this.isAdded = isAdded;
        this.hasView = hasView;
        this.currentSourceKey = currentSourceKey;
        this.applyTimeoutResult = applyTimeoutResult;
        this.applyProbeResult = applyProbeResult;
        this.applyRecommendedNetworkLoadResult = applyRecommendedNetworkLoadResult;
        this.renderTimeoutDecision = renderTimeoutDecision;
        this.renderProbeResult = renderProbeResult;
        this.clearErrors = clearErrors;
        this.resetState = resetState;
        this.requestRecommendedFromNetwork = requestRecommendedFromNetwork;
        this.reloadFromCache = reloadFromCache;
        this.refresh = refresh;
        this.fragmentCallback = fragmentCallback;
        this.hideMessage = hideMessage;
        this.showMessage = showMessage;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
        this.noOp = noOp;
        this.logDebug = logDebug;
    }

    // The recommended-load and switch result handlers (RadioActionHandler 15 and 22, OneArgAction
    // 13) run the bound members under these names.

    /** The fragment's refreshing flag (its one-argument callback). */
    public final kotlin.jvm.functions.Function1 setRefreshing = value -> this.fragmentCallback.invoke(value);

    /** A failed recommended network load is logged as a warning, as a failed fixed directory load is. */
    public final kotlin.jvm.functions.Function2 logError = (sourceKey, error) -> {
        AppLog.w("Browse3RadioFragment", "recommended network load failed source=" + sourceKey, (Throwable) error);
        return kotlin.Unit.INSTANCE;
    };

    /** A loaded recommended source is read again from the cache the load filled. */
    public final kotlin.jvm.functions.Function0 onLoaded = () -> this.reloadFromCache.invoke();

    /** Shows a message with its action: the rows-aware empty message and action below. */
    public final kotlin.jvm.functions.Function2 reloadAction = (message, action) -> this.showMessage.invoke(message, action);

    public final kotlin.jvm.functions.Function0 pendingSourceProvider = () -> this.emptyMessage.invoke();

    public final kotlin.jvm.functions.Function0 pendingCategoryProvider = () -> this.emptyAction.invoke();

    /**
     * The rows the list shows now (the results controller's paged adapter; none without one), which
     * the presenter's timeout step (applySourceSwitchTimeoutResult) weighs against the timeout.
     */
    public final kotlin.jvm.functions.Function0 timeoutAttempt = () -> {
        RadioPagingAdapter adapter = this.isAdded.owner.getResultsController().pagingAdapter;
        return adapter != null ? adapter.getItemCount() : 0;
    };

    /** The retry of the rows-aware empty message: its current action runs. */
    public final kotlin.jvm.functions.Function0 retryAction = () -> {
        Object action = this.emptyAction.invoke();
        if (action != null) {
            ((kotlin.jvm.functions.Function0) action).invoke();
        }
        return kotlin.Unit.INSTANCE;
    };
}
