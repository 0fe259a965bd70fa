/*
 * Maps a Browse3RadioTransientUiState to a copy made by its copy method. The copy sets showLoading
 * from source.remoteSearchInFlight, which is read at call time, and also sets forceFlag and the
 * failed query. The other arguments to copy are fixed on every call.
 */
package unnamed;

public final class StateCopyFunction implements OneArgFunction {
    public final Browse3RadioSearchLoadStateDecision source;
    public final boolean forceFlag;
    public final boolean useOverride;
    public final String overrideText;
    public final boolean isRadioSource;
    public final PageLoadState sourceType;

    public StateCopyFunction(Browse3RadioSearchLoadStateDecision state, boolean forceFlag, boolean useOverride, String overrideText, boolean overrideFlag, PageLoadState baseObj) {
        this.source = state;
        this.forceFlag = forceFlag;
        this.useOverride = useOverride;
        this.overrideText = overrideText;
        this.isRadioSource = overrideFlag;
        this.sourceType = baseObj;
    }

    @Override
    public final Object invoke(Object obj) {
        Browse3RadioTransientUiState sb = (Browse3RadioTransientUiState) obj;
        // A null input throws NullPointerException here.
        sb.getClass();
        boolean showLoading = source.remoteSearchInFlight;
        // The failed query is overrideText when useOverride is set. Otherwise it is empty when
        // isRadioSource is set and sourceType is an IdleState. Otherwise it is the state's current
        // remoteSearchFailedQuery. Example: useOverride false, isRadioSource true and an IdleState
        // give an empty query.
        String failedQuery = useOverride ? overrideText : (isRadioSource && sourceType instanceof IdleState) ? "" : sb.remoteSearchFailedQuery;
        return Browse3RadioTransientUiState.copy(sb, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, showLoading, forceFlag, failedQuery, null, 0L, 0L, null, null, false, 0, 536870911, 255);
    }
}
