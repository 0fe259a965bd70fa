package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The podcast browse state panel's controller, built lazily by EmptyMessageResolver (its
 * lazyStateHolder): whether the view is active, the list's item count, the panel's hide, clear
 * and show actions, the empty message and retry action of a source or personal tab, the retry
 * label, the skeleton-row setter, the caption loader and the load failure logger.
 */
public final class PodcastPanelController {
    public final Function0 isViewActive;
    public final Function0 clearKnownLocalEmptySource;
    public final Function0 resetSource;
    public final Function0 itemCount;
    public final Function0 hideLoading;
    public final Function0 clearPanelMessage;
    public final Function0 hideStatePanel;
    public final Function2 showStatePanelNow;
    public final Function2 showStatePanelAfterDelay;
    public final Function1 emptyMessageForSource;
    public final Function1 emptyActionForSource;
    public final Function1 emptyMessageForPersonalSource;
    public final String retryLabel;
    public final Function1 setLoadingState;
    public final Function2 loadWithCaption;
    public final Function2 logLoadFailure;

    public PodcastPanelController(Function0 isViewActive, Function0 clearKnownLocalEmptySource, Function0 resetSource, Function0 itemCount, Function0 hideLoading, Function0 clearPanelMessage, Function0 hideStatePanel, Function2 showStatePanelNow, Function2 showStatePanelAfterDelay, Function1 emptyMessageForSource, Function1 emptyActionForSource, Function1 emptyMessageForPersonalSource, String retryLabel, Function1 setLoadingState, Function2 loadWithCaption, Function2 logLoadFailure) {
        this.isViewActive = isViewActive;
        this.clearKnownLocalEmptySource = clearKnownLocalEmptySource;
        this.resetSource = resetSource;
        this.itemCount = itemCount;
        this.hideLoading = hideLoading;
        this.clearPanelMessage = clearPanelMessage;
        this.hideStatePanel = hideStatePanel;
        this.showStatePanelNow = showStatePanelNow;
        this.showStatePanelAfterDelay = showStatePanelAfterDelay;
        this.emptyMessageForSource = emptyMessageForSource;
        this.emptyActionForSource = emptyActionForSource;
        this.emptyMessageForPersonalSource = emptyMessageForPersonalSource;
        this.retryLabel = retryLabel;
        this.setLoadingState = setLoadingState;
        this.loadWithCaption = loadWithCaption;
        this.logLoadFailure = logLoadFailure;
    }

    /** Rows arrived: the spinner, the waiting message and the panel go. */
    public final void reset() {
        this.hideLoading.invoke();
        this.clearPanelMessage.invoke();
        this.hideStatePanel.invoke();
    }

    /**
     * Follows the list's refresh load state for the current source (or personal tab, when one is
     * open): while the first page loads on an empty list the placeholders show; a failure is
     * logged and, with nothing listed, offers a retry; a finished load with rows clears the panel
     * (and the remembered local-empty source), and one without rows shows the empty message.
     */
    public final void bindLoadState(LoadStateSnapshot states, int itemCount, BrowseEntry source, PodcastSource personalSource) {
        if (!(Boolean) this.isViewActive.invoke() || states == null || states.source == null) {
            return;
        }
        Object refresh = states.source.head;
        if (refresh instanceof LoadingState2) {
            if (itemCount <= 0) {
                this.setLoadingState.invoke(8);
            }
        } else if (refresh instanceof ErrorState2) {
            this.setLoadingState.invoke(0);
            this.hideLoading.invoke();
            this.logLoadFailure.invoke(source, ((ErrorState2) refresh).error);
            if (itemCount <= 0) {
                this.showStatePanelNow.invoke(this.retryLabel, this.resetSource);
            }
        } else if (refresh instanceof IdleState) {
            this.setLoadingState.invoke(0);
            if (itemCount > 0) {
                this.clearKnownLocalEmptySource.invoke();
                reset();
            } else if (((IdleState) refresh).enabled) {
                CharSequence message = personalSource != null
                        ? (CharSequence) this.emptyMessageForPersonalSource.invoke(personalSource)
                        : (CharSequence) this.emptyMessageForSource.invoke(source);
                this.showStatePanelAfterDelay.invoke(message, personalSource != null ? null : this.emptyActionForSource.invoke(source));
            }
        }
    }
}
