package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs source selection as a fixed sequence of injected steps. Each field is one step, so
 * reordering the calls changes behaviour.
 */
public final class SourceSelector {

    public final BrowseFragmentLambda finishAction;
    public final AnalyticsSink sourceSelectedCallback;
    public final AnalyticsSink validator;
    public final ReceiverFunction2 emptyAdapterAction;
    public final ActionInvoker2 cacheDecider;
    public final ReceiverFunction2 sourceSupplier;
    public final BrowseFragmentLambda modeHolder;
    public final SwitchingFunction applyAction;
    public final ReceiverFunction2 prepareAction;
    public final BrowseFragmentLambda preloadAction;
    public final PlayerStateDispatcher cachePolicy;
    public final Consumer3 reloadTrigger;
    public final BrowseFragmentLambda primarySupplier;
    public final AnalyticsSink warnLogger;
    public final ReceiverFunction2 clearAction;
    public final BrowseFragmentLambda finalizeAction;
    public final ReceiverFunction2 refreshAction;
    public final ReceiverFunction2 postAction;
    public final Function1 startAction;
    public final ReceiverFunction2 syncAction;
    public final AnalyticsSink updateAction;
    public final ReceiverFunction2 resetAction;
    public final AnalyticsSink bootstrapAction;
    public final AnalyticsSink sourceCommitAction;
    public final BrowseFragmentLambda sessionHolder;
    public final ReceiverFunction2 prepareListener;
    public final ReceiverFunction2 fallbackSupplier;
    public final BrowseFragmentLambda secondarySupplier;
    public final AnalyticsSink traceLogger;
    public final AnalyticsSink logger;

    public SourceSelector(ReceiverFunction2 sourceSupplier, BrowseFragmentLambda sessionHolder, BrowseFragmentLambda modeHolder, BrowseFragmentLambda primarySupplier, BrowseFragmentLambda secondarySupplier, ReceiverFunction2 fallbackSupplier, ReceiverFunction2 prepareAction, AnalyticsSink bootstrapAction, Function1 startAction, ReceiverFunction2 resetAction, PlayerStateDispatcher cachePolicy, AnalyticsSink warnLogger, ReceiverFunction2 unusedAction, AnalyticsSink traceLogger, ActionInvoker2 cacheDecider, ReceiverFunction2 clearAction, AnalyticsSink sourceSelectedCallback, Consumer3 reloadTrigger, AnalyticsSink sourceCommitAction, ReceiverFunction2 emptyAdapterAction, ReceiverFunction2 refreshAction, BrowseFragmentLambda preloadAction, ReceiverFunction2 syncAction, BrowseFragmentLambda finishAction, ReceiverFunction2 prepareListener, AnalyticsSink validator, AnalyticsSink updateAction, SwitchingFunction applyAction, ReceiverFunction2 postAction, BrowseFragmentLambda finalizeAction, AnalyticsSink logger) {
        this.sourceSupplier = sourceSupplier;
        this.sessionHolder = sessionHolder;
        this.modeHolder = modeHolder;
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
        this.fallbackSupplier = fallbackSupplier;
        this.prepareAction = prepareAction;
        this.bootstrapAction = bootstrapAction;
        this.startAction = startAction;
        this.resetAction = resetAction;
        this.cachePolicy = cachePolicy;
        this.warnLogger = warnLogger;
        this.traceLogger = traceLogger;
        this.cacheDecider = cacheDecider;
        this.clearAction = clearAction;
        this.sourceSelectedCallback = sourceSelectedCallback;
        this.reloadTrigger = reloadTrigger;
        this.sourceCommitAction = sourceCommitAction;
        this.emptyAdapterAction = emptyAdapterAction;
        this.refreshAction = refreshAction;
        this.preloadAction = preloadAction;
        this.syncAction = syncAction;
        this.finishAction = finishAction;
        this.prepareListener = prepareListener;
        this.validator = validator;
        this.updateAction = updateAction;
        this.applyAction = applyAction;
        this.postAction = postAction;
        this.finalizeAction = finalizeAction;
        this.logger = logger;
    }

    /**
     * refresh only decides whether refreshAction runs; the other branches follow the cacheDecider
     * result.
     */
    public final void selectSource(boolean refresh) {
        this.prepareAction.invoke();
        Boolean flag = Boolean.TRUE;
        // Bootstrap and start get TRUE on every selection, before the source entry is read.
        this.bootstrapAction.invoke(flag);
        this.startAction.invoke(flag);
        var entry = (BrowseEntry) sourceSupplier.invoke();
        var sessionId = sessionHolder.invoke();
        String key = entry.key;
        // An entry with a null key throws NullPointerException here, before any decision, callback
        // or log uses the key.
        key.getClass();
        var primary = primarySupplier.invoke();
        var secondary = secondarySupplier.invoke();
        // Timeout handed to cacheDecider: 18000 ms, i.e. 18 seconds.
        Long timeoutMs = 18000L;
        // This result drives every later branch. sourceChanged clears, notifies and later
        // finishes. showInitialSkeleton triggers the reload, and reloadSameSourceFromCache empties
        // the adapter.
        var browse3State = (Browse3RadioTransition) cacheDecider.invoke(entry, sessionId, primary, secondary, timeoutMs);
        boolean sourceChanged = browse3State.sourceChanged;
        if (sourceChanged) {
            this.clearAction.invoke();
            this.sourceSelectedCallback.invoke(key);
        }
        if (browse3State.showInitialSkeleton) {
            this.reloadTrigger.invoke(flag);
        }
        // The entry is committed in every case, after any clear for a new source and before any
        // cache reload.
        sourceCommitAction.invoke(entry);
        if (browse3State.reloadSameSourceFromCache) {
            emptyAdapterAction.invoke();
            var logger = "reload same source from cache source=" + key + " reason=empty_adapter";
            this.logger.invoke(logger);
        }
        if (refresh) {
            refreshAction.invoke();
        }
        preloadAction.invoke();
        syncAction.invoke();
        if (sourceChanged) {
            finishAction.invoke();
        }
        prepareListener.invoke();
        // The validator is told whether the source changed. applyAction runs only on a valid
        // result, using its value.
        var validationResult = (ValidationResult) validator.invoke(sourceChanged);
        updateAction.invoke(entry);
        if (validationResult.valid) {
            var value = validationResult.value;
            this.applyAction.invoke(entry, value);
        }
        postAction.invoke();
        finalizeAction.invoke();
        // Logged last, so the mode shown is the one left after every step ran.
        var logger2 = "select source=" + key + " mode=" + modeHolder.invoke();
        this.logger.invoke(logger2);
    }
}
