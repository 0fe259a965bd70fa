package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The radio browse screen's renderer of the source-switch loader's outcomes (Browse3RadioFragment's
 * rendererLazy; SourceSwitchBindings calls it through AnalyticsSink 19 and BinaryFunctionReference 3
 * with the presenter's TimeoutDecision and probe action). The probe step is the one the first
 * commit's DispatchingFunction 3 runs on its ShowStateSink (this renderer under another name): its
 * log is the fragment's debug log, its loading flag the presenter's, and its reset the known-empty
 * load state of the source.
 */
public final class RadioRenderer {
    public final Browse3RadioFragment fragment;

    public RadioRenderer(Browse3RadioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The presenter has already acted on the timeout (loading cleared after rendered rows; the
     * source marked failed and the retry dispatched). The decision's message is logged; rendered
     * rows drop any message, and a retry shows the tap-to-retry message with the screen's retry.
     */
    public final void renderTimeoutDecision(Object decision) {
        TimeoutDecision timeout = (TimeoutDecision) decision;
        switch (timeout.event) {
            case RowsRendered:
                Browse3RadioFragment.logDebug(timeout.message);
                fragment.getMessagePresenter().hide();
                break;
            case ShowRetry:
                Browse3RadioFragment.logDebug(timeout.message);
                fragment.getMessagePresenter().showMessage(fragment.getString(R.string.radio_browse_tap_to_retry), () -> {
                    fragment.retryCurrentBrowseSurface();
                    return kotlin.Unit.INSTANCE;
                });
                break;
            default:
                break;
        }
    }

    /**
     * Ordinal 0 of the probe action only logs. ShowKnownEmpty clears the loading flag and puts the
     * source in the empty load state, as a known local empty source is rendered
     * (PlayerStateDispatcher 4's KnownLocalEmpty), then logs the empty local result.
     */
    public final void renderProbeResult(RadioSourceSwitchProbeResult result, Object action) {
        String sourceKey = result.sourceKey;
        Browse3RadioFragment.logDebug("source switch cache source=" + sourceKey + " rows=" + result.rowCount);
        if ((ShowState) action == ShowState.ShowKnownEmpty) {
            BrowseRepository repository = fragment.getPresenter().getRepository();
            repository.setLoading(false);
            repository.setLoadState(LoadState.Empty, sourceKey, "load-state-knownlocalempty");
            Browse3RadioFragment.logDebug("source switch local empty source=".concat(sourceKey));
        }
    }
}
