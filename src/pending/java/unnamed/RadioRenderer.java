package unnamed;

/**
 * The radio browse screen's renderer of the source-switch loader's outcomes (Browse3RadioFragment's
 * rendererLazy; SourceSwitchBindings calls it through AnalyticsSink 19 and BinaryFunctionReference 3
 * with the presenter's TimeoutDecision and probe action). The class is not in the first commit and
 * no code of the program says how an outcome is shown.
 */
public final class RadioRenderer {
    public final Browse3RadioFragment fragment;

    public RadioRenderer(Browse3RadioFragment fragment) {
        this.fragment = fragment;
    }

    public final void renderTimeoutDecision(Object decision) {
        throw new UnsupportedOperationException("RadioRenderer.renderTimeoutDecision: not in the first commit");
    }

    public final void renderProbeResult(RadioSourceSwitchProbeResult result, Object action) {
        throw new UnsupportedOperationException("RadioRenderer.renderProbeResult: not in the first commit");
    }
}
