package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The radio browse screen's recommended-source loading and source switch (its
 * sourceSwitchController()): the results of the network load, the switch probe and the switch
 * timeout are handled by RadioActionHandler 15, 21 and 22 with these steps; OneArgAction 13
 * retries.
 */
public final class RecommendedLoadController {
    public final Function0 contextProvider;
    public final Function0 sourceKeyProvider;
    public final Function0 categoryKeyProvider;
    public final Function0 pendingSourceProvider;
    public final Function0 pendingCategoryProvider;
    /** Decides what a network load result means: (result, source key, category key) to a RecommendedAction. */
    public final Function3 resultResolver;
    public final Function1 setRefreshing;
    public final Function0 onLoaded;
    public final Function0 clearError;
    public final Function2 reloadAction;
    public final Function2 logError;
    public final Function1 logInfo;
    public final Function1 probeStateProvider;
    public final Function2 applySourceSwitchProbe;
    public final Function2 timeoutStateResolver;
    public final Function1 applyTimeoutState;
    public final Function0 retryAction;

    public RecommendedLoadController(Function0 contextProvider, Function0 sourceKeyProvider, Function0 categoryKeyProvider, Function0 pendingSourceProvider, Function0 pendingCategoryProvider, Function3 resultResolver, Function1 setRefreshing, Function0 onLoaded, Function0 clearError, Function2 reloadAction, Function2 logError, Function1 logInfo, Function1 probeStateProvider, Function2 applySourceSwitchProbe, Function2 timeoutStateResolver, Function1 applyTimeoutState, Function0 retryAction) {
        this.contextProvider = contextProvider;
        this.sourceKeyProvider = sourceKeyProvider;
        this.categoryKeyProvider = categoryKeyProvider;
        this.pendingSourceProvider = pendingSourceProvider;
        this.pendingCategoryProvider = pendingCategoryProvider;
        this.resultResolver = resultResolver;
        this.setRefreshing = setRefreshing;
        this.onLoaded = onLoaded;
        this.clearError = clearError;
        this.reloadAction = reloadAction;
        this.logError = logError;
        this.logInfo = logInfo;
        this.probeStateProvider = probeStateProvider;
        this.applySourceSwitchProbe = applySourceSwitchProbe;
        this.timeoutStateResolver = timeoutStateResolver;
        this.applyTimeoutState = applyTimeoutState;
        this.retryAction = retryAction;
    }
}
