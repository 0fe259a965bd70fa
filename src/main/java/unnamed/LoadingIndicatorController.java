package unnamed;

import kotlinx.coroutines.Job;

/**
 * Shows a screen's loading view 220 ms after a load starts (CoroutineTask kind 12), unless the
 * screen's state no longer calls for it. Each step is a HostAction of the screen.
 */
public final class LoadingIndicatorController {
    public final Object viewProvider;
    public final Object isEnabled;
    public final Object currentState;
    public final Object shouldShow;
    public final Object contextProvider;
    public final Object tintProgress;
    public final Object onShown;
    public final Object onFinished;
    /** The delayed show, until it runs. */
    public Job pendingJob;

    public LoadingIndicatorController(Object viewProvider, Object isEnabled, Object currentState, Object shouldShow,
                                      Object contextProvider, Object tintProgress, Object onShown, Object onFinished) {
        this.viewProvider = viewProvider;
        this.isEnabled = isEnabled;
        this.currentState = currentState;
        this.shouldShow = shouldShow;
        this.contextProvider = contextProvider;
        this.tintProgress = tintProgress;
        this.onShown = onShown;
        this.onFinished = onFinished;
    }
}
