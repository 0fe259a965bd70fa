/*
 * Drives personal-source selection for the radio browse screen through injected callbacks; it
 * keeps no state of its own, and every step is a function field set once in the constructor. A
 * selection builds a SelectionRequest, with sourceSelectionRequest for a source or
 * playlistSelectionRequest for a saved playlist. It then hides the search workflow, writes the
 * request into the presenter state with applySelectionState and asks loadState for its rows.
 * Clearing first asks applySourceClear and tidies the screen only when that reports true.
 */
package unnamed;

import kotlin.collections.EmptyList;

/**
 * The radio browse screen's personal sources (recordings, favourites, playlists): selects and
 * clears them through the presenter, loads their stations and shows their state in the list.
 * handlePersonalStateChanged and handlePersonalChipProfileChanged run in ActionHandler kinds 0
 * and 1, the retry in ThunkDispatcher kind 3.
 */
public final class PersonalController {
    public final BrowsePanelSupplier currentSource;
    public final BrowsePanelSupplier playlistId;
    public final BrowsePanelSupplier chipGroup;
    public final BrowsePanelSupplier isActive;
    public final BrowsePanelSupplier isAttached;
    public final BrowsePanelSupplier hasView;
    public final ActionHandler applySourceSelection;
    public final SwitchingFunction applyPlaylistSelection;
    public final ActionHandler sourceSelectionRequest;
    public final SwitchingFunction playlistSelectionRequest;
    public final ActionHandler resolveState;
    public final ActionHandler applySelectionState;
    public final ActionHandler applySourceClear;
    public final ContextProvider2 hideSearchWorkflow;
    public final ContextProvider2 clearState;
    public final ActionInvoker2 loadState;
    public final BrowseFragmentAccessor scrollToTop;
    public final Consumer3 setRefreshing;
    public final BrowseFragmentAccessor refreshUi;
    public final ContextProvider2 hideEmptyState;
    public final SwitchingFunction showEmptyState;
    public final ContextProvider2 emptyStateText;
    public final ContextProvider2 emptyStateAction;
    public final BrowseFragmentAccessor failedStateText;
    public final ContextProvider2 refreshChipProfile;
    public final Consumer3 submitRows;
    public final BrowsePanelSupplier onRefreshed;
    public final Consumer3 showMessage;
    public final ActionHandler log;
    public final SwitchingFunction trackSelection;
    public final Consumer3 afterSelection;

    /**
     * Arguments are stored in the order given with no null checks, so a null callback fails only
     * when a method first calls it.
     */
    public PersonalController(BrowsePanelSupplier currentSource, BrowsePanelSupplier playlistId, BrowsePanelSupplier chipGroup,
            BrowsePanelSupplier isActive, BrowsePanelSupplier isAttached, BrowsePanelSupplier hasView,
            ActionHandler applySourceSelection, SwitchingFunction applyPlaylistSelection, ActionHandler sourceSelectionRequest,
            SwitchingFunction playlistSelectionRequest, ActionHandler resolveState, ActionHandler applySelectionState,
            ActionHandler applySourceClear, ContextProvider2 hideSearchWorkflow, ContextProvider2 clearState,
            ActionInvoker2 loadState, BrowseFragmentAccessor scrollToTop, Consumer3 setRefreshing,
            BrowseFragmentAccessor refreshUi, ContextProvider2 hideEmptyState, SwitchingFunction showEmptyState,
            ContextProvider2 emptyStateText, ContextProvider2 emptyStateAction, BrowseFragmentAccessor failedStateText,
            ContextProvider2 refreshChipProfile, Consumer3 submitRows, BrowsePanelSupplier onRefreshed, Consumer3 showMessage,
            ActionHandler log, SwitchingFunction trackSelection, Consumer3 afterSelection) {
        this.currentSource = currentSource;
        this.playlistId = playlistId;
        this.chipGroup = chipGroup;
        this.isActive = isActive;
        this.isAttached = isAttached;
        this.hasView = hasView;
        this.applySourceSelection = applySourceSelection;
        this.applyPlaylistSelection = applyPlaylistSelection;
        this.sourceSelectionRequest = sourceSelectionRequest;
        this.playlistSelectionRequest = playlistSelectionRequest;
        this.resolveState = resolveState;
        this.applySelectionState = applySelectionState;
        this.applySourceClear = applySourceClear;
        this.hideSearchWorkflow = hideSearchWorkflow;
        this.clearState = clearState;
        this.loadState = loadState;
        this.scrollToTop = scrollToTop;
        this.setRefreshing = setRefreshing;
        this.refreshUi = refreshUi;
        this.hideEmptyState = hideEmptyState;
        this.showEmptyState = showEmptyState;
        this.emptyStateText = emptyStateText;
        this.emptyStateAction = emptyStateAction;
        this.failedStateText = failedStateText;
        this.refreshChipProfile = refreshChipProfile;
        this.submitRows = submitRows;
        this.onRefreshed = onRefreshed;
        this.showMessage = showMessage;
        this.log = log;
        this.trackSelection = trackSelection;
        this.afterSelection = afterSelection;
    }

    /** Leaves the personal source, if one is selected, for the browse source. */
    public final void clearPersonalSource() {
        // applySourceClear gets FALSE, and its Boolean answer gates the clean-up; on false nothing
        // is cleared, hidden or logged, so a call with no personal source selected has no visible
        // effect.
        if (((Boolean) this.applySourceClear.invoke(Boolean.FALSE)).booleanValue()) {
            this.clearState.invoke();
            this.hideEmptyState.invoke();
            this.setRefreshing.invoke(Boolean.FALSE);
            this.log.invoke("personal source cleared");
        }
    }

    /** Opens a personal source (the favourites from the radio navigation), leaving any search. */
    public final void selectPersonalSource(PlaylistSource source) {
        // The search is hidden first, then the request is built, applied and loaded, and tracking
        // runs last with a null playlist, since a plain source carries none.
        this.hideSearchWorkflow.invoke();
        // The callback's result is cast to SelectionRequest, so it must return one or this throws
        // ClassCastException.
        applySelection((SelectionRequest) this.sourceSelectionRequest.invoke(source));
        this.trackSelection.invoke(source, null);
    }

    /** Puts a selection request into the presenter's state, then loads its rows (handlePersonalStateChanged shows them). */
    public final void applySelection(SelectionRequest request) {
        // The state is written before loadState runs, so the request sits in the presenter's state
        // before its rows are asked for; this is the only load call here, and it always passes
        // TRUE as the fourth argument.
        this.applySelectionState.invoke(request);
        this.loadState.invoke(request.source, request.playlistId, request.items, Boolean.TRUE, request.title);
    }

    public final void refreshPersonalChipProfile() {
        this.refreshChipProfile.invoke();
    }

    /** Reopens the personal source (and playlist) a restored state names; without one nothing happens. */
    public final void selectInitialSource(Browse3RadioBrowseState state) {
        // state.selection is read without a null check, so a restored state must carry a
        // selection.
        Browse3RadioUiState selection = state.selection;
        PlaylistSource source = selection.personalSource;
        if (source == null) {
            return;
        }
        // A playlist request is built only for PLAYLISTS with a non-null playlistId, and it gets
        // an empty item list. For example, PLAYLISTS with id 42 takes the playlist path, while
        // PLAYLISTS with a null id, or any other source, falls back to the plain source request.
        Object request = (source == PlaylistSource.PLAYLISTS && selection.playlistId != null)
                ? this.playlistSelectionRequest.invoke(selection.playlistId, EmptyList.INSTANCE)
                : this.sourceSelectionRequest.invoke(source);
        // Unlike selectPersonalSource, restoring does not call trackSelection; it writes a log
        // line with the source and playlist id instead, printing null when there is no playlist.
        this.hideSearchWorkflow.invoke();
        applySelection((SelectionRequest) request);
        this.log.invoke("personal source restored source=" + source + " playlist=" + selection.playlistId);
    }
}
