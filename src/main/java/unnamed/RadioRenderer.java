package unnamed;

import android.view.View;

/**
 * The radio browse screen's renderer of the source-switch loader's outcomes (Browse3RadioFragment's
 * rendererLazy; SourceSwitchBindings calls it through AnalyticsSink 19 and BinaryFunctionReference 3
 * with the presenter's TimeoutDecision and probe action). The presenter has already applied each
 * outcome to its state (loading, the retry, the known-empty key); the renderer shows what is left
 * on the screen, the way the podcast browse screen's ShowStateSink renders its probe (DispatchingFunction 3).
 */
public final class RadioRenderer {
    public final Browse3RadioFragment fragment;

    public RadioRenderer(Browse3RadioFragment fragment) {
        this.fragment = fragment;
    }

    /** An ignored timeout shows nothing; the others log the presenter's account of it. */
    public final void renderTimeoutDecision(Object decision) {
        TimeoutDecision timeoutDecision = (TimeoutDecision) decision;
        if (timeoutDecision == null || timeoutDecision.event == ListRenderEvent.Ignore) {
            return;
        }
        Browse3RadioFragment.logDebug(timeoutDecision.message);
    }

    /** A cached probe is logged; a source known empty locally also drops the loading indicator. */
    public final void renderProbeResult(RadioSourceSwitchProbeResult result, Object action) {
        Browse3RadioFragment.logDebug("source switch cache source=" + result.sourceKey + " rows=" + result.rowCount);
        if (action == ShowState.ShowKnownEmpty) {
            ProgressMessageView progress = fragment.adapterHolder;
            if (progress != null) {
                progress.progressBar.setVisibility(View.GONE);
            }
            Browse3RadioFragment.logDebug("source switch local empty source=".concat(result.sourceKey));
        }
    }
}
