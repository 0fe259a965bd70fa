/*
 * Coordinates picking a browse source by calling, in a fixed order, callbacks that the constructor
 * receives; the class keeps no other state. selectCategory runs for a category chip and may
 * continue into selectSource. selectSource reads the current entry, session and two supplier
 * values, asks cacheDecider for a Browse3RadioTransition, and lets its sourceChanged,
 * showInitialSkeleton and reloadSameSourceFromCache flags switch optional steps on between steps
 * that run every time, logging one or two lines.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class SourceSelector {

    public final BrowseFragmentLambda finishAction;
    public final OneArgFunction sourceSelectedCallback;
    public final OneArgFunction validator;
    public final ZeroArgAction emptyAdapterAction;
    public final Function5 cacheDecider;
    public final ZeroArgAction sourceSupplier;
    public final BrowseFragmentLambda modeHolder;
    public final Function2 applyAction;
    public final ZeroArgAction prepareAction;
    public final BrowseFragmentLambda preloadAction;
    public final Function3 cachePolicy;
    public final OneArgFunction reloadTrigger;
    public final BrowseFragmentLambda primarySupplier;
    public final OneArgFunction warnLogger;
    public final ZeroArgAction clearAction;
    public final BrowseFragmentLambda finalizeAction;
    public final ZeroArgAction refreshAction;
    public final ZeroArgAction postAction;
    public final Function1 startAction;
    public final ZeroArgAction syncAction;
    public final OneArgFunction updateAction;
    public final ZeroArgAction resetAction;
    public final OneArgFunction bootstrapAction;
    public final OneArgFunction sourceCommitAction;
    public final BrowseFragmentLambda sessionHolder;
    public final ZeroArgAction prepareListener;
    public final ZeroArgAction fallbackSupplier;
    public final BrowseFragmentLambda secondarySupplier;
    public final OneArgFunction traceLogger;
    public final OneArgFunction logger;
    /** Leaves the local-only mode when a browse category is picked. */
    public final ZeroArgAction localModeExit;

    public SourceSelector(ZeroArgAction sourceSupplier, BrowseFragmentLambda sessionHolder, BrowseFragmentLambda modeHolder, BrowseFragmentLambda primarySupplier, BrowseFragmentLambda secondarySupplier, ZeroArgAction fallbackSupplier, ZeroArgAction prepareAction, OneArgFunction bootstrapAction, Function1 startAction, ZeroArgAction resetAction, Function3 cachePolicy, OneArgFunction warnLogger, ZeroArgAction localModeExit, OneArgFunction traceLogger, Function5 cacheDecider, ZeroArgAction clearAction, OneArgFunction sourceSelectedCallback, OneArgFunction reloadTrigger, OneArgFunction sourceCommitAction, ZeroArgAction emptyAdapterAction, ZeroArgAction refreshAction, BrowseFragmentLambda preloadAction, ZeroArgAction syncAction, BrowseFragmentLambda finishAction, ZeroArgAction prepareListener, OneArgFunction validator, OneArgFunction updateAction, Function2 applyAction, ZeroArgAction postAction, BrowseFragmentLambda finalizeAction, OneArgFunction logger) {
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
        this.localModeExit = localModeExit;
    }

    /**
     * A category chip was picked: local-only mode ends, and a category other than the selected one
     * (traceLogger asks the presenter) loads its source.
     */
    public final void selectCategory(MusicCategory category) {
        // Runs before the check, so local-only mode ends even when the category does not trigger a
        // load.
        localModeExit.invoke();
        // The callback's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException.
        if ((Boolean) traceLogger.invoke(category)) {
            // false means refreshAction is skipped for category picks.
            selectSource(false);
        }
    }

    public final void selectSource(boolean refresh) {
        this.prepareAction.invoke();
        // The same TRUE is passed to bootstrapAction, startAction and, when a skeleton is shown,
        // reloadTrigger.
        Boolean flag = Boolean.TRUE;
        this.bootstrapAction.invoke(flag);
        this.startAction.invoke(flag);
        var entry = (BrowseEntry) sourceSupplier.invoke();
        var sessionId = sessionHolder.invoke();
        String key = entry.key;
        // Throws NullPointerException when the entry's key is null, before the decider or any
        // change step runs; prepare, bootstrap and start have already run by then.
        key.getClass();
        var primary = primarySupplier.invoke();
        var secondary = secondarySupplier.invoke();
        // Passed to cacheDecider as its fifth argument, boxed because Function5 takes objects.
        Long timeoutMs = 18000L;
        var browse3State = (Browse3RadioTransition) cacheDecider.invoke(entry, sessionId, primary, secondary, timeoutMs);
        boolean sourceChanged = browse3State.sourceChanged;
        // Only a changed source clears and announces its key, clear first; a same-source call
        // skips both and also skips finishAction further down.
        if (sourceChanged) {
            this.clearAction.invoke();
            this.sourceSelectedCallback.invoke(key);
        }
        if (browse3State.showInitialSkeleton) {
            this.reloadTrigger.invoke(flag);
        }
        // Runs for every selection, after the clear and skeleton steps and before the cache
        // reload, whatever the flags say.
        sourceCommitAction.invoke(entry);
        if (browse3State.reloadSameSourceFromCache) {
            emptyAdapterAction.invoke();
            // For key radio the message reads: reload same source from cache source=radio
            // reason=empty_adapter.
            var logger = "reload same source from cache source=" + key + " reason=empty_adapter";
            this.logger.invoke(logger);
        }
        // Refresh comes after the commit and before preload and sync.
        if (refresh) {
            refreshAction.invoke();
        }
        preloadAction.invoke();
        syncAction.invoke();
        if (sourceChanged) {
            finishAction.invoke();
        }
        prepareListener.invoke();
        // validator gets the changed flag boxed and must return a ValidationResult; updateAction
        // then runs whether or not the result is valid.
        var validationResult = (ValidationResult) validator.invoke(sourceChanged);
        updateAction.invoke(entry);
        // Only a valid result makes applyAction run, with the entry and the result's value.
        if (validationResult.valid) {
            var value = validationResult.value;
            this.applyAction.invoke(entry, value);
        }
        postAction.invoke();
        finalizeAction.invoke();
        // modeHolder's result is concatenated as text, so key radio with mode local logs select
        // source=radio mode=local, and a null mode logs mode=null.
        var logger2 = "select source=" + key + " mode=" + modeHolder.invoke();
        this.logger.invoke(logger2);
    }
}
