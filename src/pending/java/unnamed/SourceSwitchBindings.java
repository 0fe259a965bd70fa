package unnamed;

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
    public final BrowseFragmentLambda isAdded;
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
    public final ReceiverFunction2 reloadFromCache;
    public final ReceiverFunction2 refresh;
    public final Consumer3 fragmentCallback;
    public final ReceiverFunction2 hideMessage;
    public final BinaryFunctionReference showMessage;
    public final ReceiverFunction2 emptyMessage;
    public final ReceiverFunction2 emptyAction;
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
    // 13) also use the steps below, but no code of the program says which of the bound members
    // they are.
    public final kotlin.jvm.functions.Function1 setRefreshing = value -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.setRefreshing: not in the first commit");
    };

    public final kotlin.jvm.functions.Function2 logError = (sourceKey, error) -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.logError: not in the first commit");
    };

    public final kotlin.jvm.functions.Function0 onLoaded = () -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.onLoaded: not in the first commit");
    };

    public final kotlin.jvm.functions.Function2 reloadAction = (source, category) -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.reloadAction: not in the first commit");
    };

    public final kotlin.jvm.functions.Function0 pendingSourceProvider = () -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.pendingSourceProvider: not in the first commit");
    };

    public final kotlin.jvm.functions.Function0 pendingCategoryProvider = () -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.pendingCategoryProvider: not in the first commit");
    };

    /** The int the presenter's timeout step takes with the timeout result. */
    public final kotlin.jvm.functions.Function0 timeoutAttempt = () -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.timeoutAttempt: not in the first commit");
    };

    public final kotlin.jvm.functions.Function0 retryAction = () -> {
        throw new UnsupportedOperationException("SourceSwitchBindings.retryAction: not in the first commit");
    };
}
