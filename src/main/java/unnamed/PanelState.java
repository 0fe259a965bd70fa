package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the podcast browse state panel (EmptyMessageResolver) reads from the fragment and its list:
 * the context, whether the fragment is added, the list's item and skeleton-row counts, and the
 * skeleton, retry and result-count actions.
 */
public final class PanelState {
    public final Function0 context;
    public final Function0 isViewActive;
    public final Function0 itemCount;
    public final Function0 skeletonRows;
    public final Function0 onClear;
    public final Function1 setLoadingState;
    public final Function0 retry;
    public final Function1 onResultCount;

    public PanelState(Function0 context, Function0 isViewActive, Function0 itemCount, Function0 skeletonRows, Function0 onClear, Function1 setLoadingState, Function0 retry, Function1 onResultCount) {
        this.context = context;
        this.isViewActive = isViewActive;
        this.itemCount = itemCount;
        this.skeletonRows = skeletonRows;
        this.onClear = onClear;
        this.setLoadingState = setLoadingState;
        this.retry = retry;
        this.onResultCount = onResultCount;
    }
}
