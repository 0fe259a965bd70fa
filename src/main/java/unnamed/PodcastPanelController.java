package unnamed;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The podcast browse state panel's controller, built lazily by EmptyMessageResolver (its
 * lazyStateHolder): the list's skeleton view mode and skeleton-row setter, the known-local-empty
 * reset, the source reset (the retry action), the panel's spinner, message and panel hiders, the
 * panel shown now or once the current load ends, the empty message and action of a source and the
 * empty message of a personal tab, the retry label, the result count reporter, the load state
 * notification and the load failure logger.
 */
public final class PodcastPanelController {
    public final Function0 applySkeletonViewMode;
    public final Function0 clearKnownLocalEmptySource;
    public final ZeroArgAction resetSource;
    public final Function1 setSkeletonRows;
    public final Function0 hideLoading;
    public final Function0 clearPanelMessage;
    public final Function0 hideStatePanel;
    public final Function2 showStatePanelNow;
    public final Function2 showStatePanelAfterDelay;
    public final Function1 emptyMessageForSource;
    public final Function1 emptyActionForSource;
    public final Function1 emptyMessageForPersonalSource;
    public final String retryLabel;
    public final Function1 reportResultCount;
    public final Function2 notifyLoadState;
    public final Function2 logLoadFailure;

    public PodcastPanelController(Function0 applySkeletonViewMode, Function0 clearKnownLocalEmptySource, ZeroArgAction resetSource, Function1 setSkeletonRows, Function0 hideLoading, Function0 clearPanelMessage, Function0 hideStatePanel, Function2 showStatePanelNow, Function2 showStatePanelAfterDelay, Function1 emptyMessageForSource, Function1 emptyActionForSource, Function1 emptyMessageForPersonalSource, String retryLabel, Function1 reportResultCount, Function2 notifyLoadState, Function2 logLoadFailure) {
        this.applySkeletonViewMode = applySkeletonViewMode;
        this.clearKnownLocalEmptySource = clearKnownLocalEmptySource;
        this.resetSource = resetSource;
        this.setSkeletonRows = setSkeletonRows;
        this.hideLoading = hideLoading;
        this.clearPanelMessage = clearPanelMessage;
        this.hideStatePanel = hideStatePanel;
        this.showStatePanelNow = showStatePanelNow;
        this.showStatePanelAfterDelay = showStatePanelAfterDelay;
        this.emptyMessageForSource = emptyMessageForSource;
        this.emptyActionForSource = emptyActionForSource;
        this.emptyMessageForPersonalSource = emptyMessageForPersonalSource;
        this.retryLabel = retryLabel;
        this.reportResultCount = reportResultCount;
        this.notifyLoadState = notifyLoadState;
        this.logLoadFailure = logLoadFailure;
    }

    /** Rows arrived: the spinner, the waiting message and the panel go. */
    public final void reset() {
        this.hideLoading.invoke();
        this.clearPanelMessage.invoke();
        this.hideStatePanel.invoke();
    }

    /**
     * Follows the list's refresh load state (loadState, with loadedRows rows) for the selected
     * source. state is the screen's search and loading state (its known-empty and deferred-empty
     * source), personalSource the open personal tab or null, reconnecting whether a source
     * selection still waits for its load, personalLoaded whether the personal tab's load finished,
     * and clearDeferredEmpty ends a deferral (of the key given, or any when null).
     */
    public final Object bindLoadState(PageLoadState loadState, int loadedRows, BrowseEntry selection, int resultCount, SearchUiState state, PodcastSource personalSource, boolean reconnecting, boolean personalLoaded, Function1 clearDeferredEmpty) {
        String metaKey = selection.sourceKey;
        boolean hasSource = personalSource != null;
        boolean knownEmpty;
        // A source counts as known-empty only when no rows loaded and its key equals the
        // stored known-empty key. Any loaded row overrides it.
        if (loadedRows == 0) {
            metaKey.getClass();
            knownEmpty = metaKey.equals(state.knownEmptySourceKey);
        } else {
            knownEmpty = false;
        }
        // An empty result for the source is shown only after the deferral window has passed
        boolean emptyDeferred = false;
        // Deferral is checked only for an idle, non-reconnecting, zero-row load that is
        // not already known empty.
        if (loadedRows == 0 && loadState instanceof IdleState && !reconnecting && !knownEmpty) {
            long nowMs = SystemClock.elapsedRealtime();
            metaKey.getClass();
            String deferredKey = state.deferredEmptySourceKey;
            if (deferredKey != null) {
                // A deferral belongs to one source. A selected source, a reconnect or a
                // different key drops it, which is the clearDeferredEmpty call with null.
                if (!hasSource && !reconnecting && metaKey.equals(deferredKey)) {
                    // The elapsed time is measured with elapsedRealtime, so
                    // deferredEmptySinceMs must come from the same clock. With since at
                    // 1000 ms and a 500 ms delay, now at 1400 keeps deferring and now at
                    // 1500 clears it.
                    if (nowMs - state.deferredEmptySinceMs >= state.deferredEmptyDelayMs) {
                        clearDeferredEmpty.invoke(deferredKey);
                    } else {
                        emptyDeferred = true;
                    }
                } else {
                    clearDeferredEmpty.invoke(null);
                }
            }
        }
        BrowsePanelMode viewMode = BrowsePanelMode.Hide;
        ViewStatePlan updates;
        // Checks run in priority order: reconnecting wins over loaded rows, rows win over
        // known-empty, then come loading, error and idle states.
        if (reconnecting) {
            updates = new ViewStatePlan(((loadState instanceof PageLoadingState) || resultCount > 0) ? viewMode : BrowsePanelMode.SearchReady, 0, 28);
        } else if (loadedRows > 0) {
            updates = new ViewStatePlan(viewMode, 0, 16);
        } else if (knownEmpty) {
            updates = new ViewStatePlan(BrowsePanelMode.KnownLocalEmpty, 0, 28);
        } else if (loadState instanceof PageLoadingState) {
            updates = new ViewStatePlan(BrowsePanelMode.InitialLoading, 8, 28);
        } else if (loadState instanceof PageErrorState) {
            updates = new ViewStatePlan(BrowsePanelMode.InitialError, 0, 20);
        } else {
            // Any load state other than loading, error or idle reaches noBranchMatched and
            // returns null.
            if (!(loadState instanceof IdleState)) {
                BranchErrors.noBranchMatched();
                return null;
            }
            if (emptyDeferred) {
                updates = new ViewStatePlan(BrowsePanelMode.EmptyDeferred, 8, 28);
            } else if (hasSource && !personalLoaded) {
                updates = new ViewStatePlan(viewMode, 0, 12);
            } else {
                updates = new ViewStatePlan(BrowsePanelMode.EmptyReady, 0, 12);
            }
        }
        // The skeleton rows, show and hide are applied before the mode-specific calls, and the
        // load state notification comes last.
        this.setSkeletonRows.invoke(updates.progressVisibility);
        if (updates.show) {
            this.hideLoading.invoke();
        }
        if (updates.hide) {
            this.clearPanelMessage.invoke();
        }
        // Branches follow BrowsePanelMode's declaration order, so reordering its constants
        // changes which calls fire.
        switch (updates.mode.ordinal()) {
            case 0:
                this.reportResultCount.invoke(loadedRows);
                break;
            case 1:
                this.clearKnownLocalEmptySource.invoke();
                this.showStatePanelNow.invoke(this.emptyMessageForSource.invoke(selection), this.emptyActionForSource.invoke(selection));
                break;
            case 2:
                this.hideStatePanel.invoke();
                this.applySkeletonViewMode.invoke();
                break;
            case 3:
                this.showStatePanelNow.invoke(this.retryLabel, this.resetSource);
                if (loadState instanceof PageErrorState) {
                    this.logLoadFailure.invoke(selection, ((PageErrorState) loadState).error);
                }
                break;
            case 4:
                this.hideStatePanel.invoke();
                break;
            case 5:
                CharSequence label;
                // The caption falls back to the source's message when there is no personal tab or
                // its message is null. The action is passed only when no personal tab is open.
                if (personalSource == null || (label = (CharSequence) this.emptyMessageForPersonalSource.invoke(personalSource)) == null) {
                    label = (CharSequence) this.emptyMessageForSource.invoke(selection);
                }
                this.showStatePanelAfterDelay.invoke(label, personalSource == null ? this.emptyActionForSource.invoke(selection) : null);
                break;
            case 6:
                this.hideStatePanel.invoke();
                break;
            default:
                BranchErrors.noBranchMatched();
                return null;
        }
        if (updates.notifyItem) {
            this.notifyLoadState.invoke(selection, loadedRows);
        }
        return kotlin.Unit.INSTANCE;
    }
}
