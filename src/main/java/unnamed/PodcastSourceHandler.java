/*
 * Sends podcast browse events to a PodcastBrowseFragment through one OneArgFunction whose kind,
 * set at construction, decides how invoke treats its argument; every branch returns Unit.INSTANCE.
 * Kind 0 selects a personal source, kind 1 selects or refreshes a playlist, kinds 2 and 5 refresh
 * the result count, kind 3 grows the grid span, kind 4 checks a loaded personal browse state
 * against the live selection before showing it, and any other kind attaches a progress view. Each
 * branch casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

// Handles podcast browse events; kind selects which event this instance handles.
public final class PodcastSourceHandler implements OneArgFunction {
    /**
     * Fixed for each instance; negative values and values above 5 reach the default branch.
     */
    public final int kind;
    public final PodcastBrowseFragment fragment;

    public PodcastSourceHandler(final PodcastBrowseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object obj) {
        PodcastSource playlistSource = PodcastSource.PLAYLISTS;
        Unit unit = Unit.INSTANCE;
        PodcastBrowseFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                PodcastSource source = (PodcastSource) obj;
                // getClass() calls on arguments and fields throw NullPointerException when the
                // value is null.
                source.getClass();
                fragment.getPlayerController().selectPersonalSource(source);
                return unit;
            }

            case 1: {
                PodcastPlaylist playlist = (PodcastPlaylist) obj;
                playlist.getClass();
                PodcastSourceController controller = fragment.getPlayerController();
                controller.getClass();
                long id = playlist.id;
                PodcastRecord listState = ((SearchViewState) controller.playerHolder.invoke()).record;
                // Selecting the playlist already shown only refreshes it. With the live record on
                // PLAYLISTS and playlist 7, an event for 7 calls refreshPersonal and returns; an
                // event for 9 records the new selection with reason select_playlist, keeps the
                // current selected podcast list, then notifies onSourceSelected.
                if (listState.source == playlistSource) {
                    Long selectedId = listState.playlistId;
                    if (selectedId != null && selectedId.longValue() == id) {
                        controller.refreshPersonal();
                        return unit;
                    }
                }
                controller.applyStateUpdate(playlistSource, Long.valueOf(id), "select_playlist", (java.util.List) listState.selectedPodcast);
                controller.callbacks.onSourceSelected.invoke(playlistSource, Long.valueOf(id));
                return unit;
            }

            case 2: {
                ((Integer) obj).getClass();
                fragment.getMenuHolder().updateResultCount();
                return unit;
            }

            case 3: {
                int intValue = ((Integer) obj).intValue();
                GridSpanController gridController = fragment.getListHolder();
                gridController.getClass();
                FocusSafeRecyclerView recyclerView = gridController.recyclerView;
                // The span grows only when the recycler exists, the count is positive and no
                // children are laid out yet. Each accepted call raises spanCount by one and
                // applies it later through a post to the view.
                if (recyclerView != null && intValue > 0 && recyclerView.getChildCount() <= 0) {
                    // Checked after the recycler tests, so spanCount stays unchanged when layout
                    // is disabled.
                    if (!gridController.isLayoutEnabled()) {
                        return unit;
                    }
                    // Example: with spanCount 2, a count of 5 and an empty recycler, spanCount
                    // becomes 3. The value 3 is posted together with the host's hasView result,
                    // which is read at this point.
                    int span = ++gridController.spanCount;
                    boolean layoutEnabled = ((Boolean) gridController.host.hasView.invoke()).booleanValue();
                    FocusSafeRecyclerView rv = gridController.recyclerView;
                    if (rv != null) {
                        rv.post(new GridSpanTask(span, gridController, rv, layoutEnabled, 0));
                    }
                }
                return unit;
            }

            case 4: {
                PodcastPersonalBrowseState state = (PodcastPersonalBrowseState) obj;
                PodcastSourceController controller = fragment.getPlayerController();
                PersonalBindingConfig callbacks = controller.callbacks;
                // Null states and states not yet loaded are ignored before any callback runs.
                if (state == null) {
                    return unit;
                }
                Long requestedId = state.requestedPlaylistId;
                Long stateSelectedId = state.selectedPlaylistId;
                PodcastSource source = state.source;
                if (!state.loaded) {
                    return unit;
                }
                PodcastRecord liveState = ((SearchViewState) controller.playerHolder.invoke()).record;
                PodcastSource liveSource = liveState.source;
                Long liveSelectedId = liveState.playlistId;
                // A loaded state is dropped unless it is for the live source. For PLAYLISTS, the
                // live playlist id must also equal the requested id or the selected id, and two
                // nulls count as equal. Example: live PLAYLISTS id 5 with requested 5 and selected
                // 6 passes; live id 7 fails and nothing is shown.
                boolean matchesLiveSelection = liveSource == source
                        && (source != PodcastSource.PLAYLISTS
                            || Objects.equals(liveSelectedId, requestedId)
                            || Objects.equals(liveSelectedId, stateSelectedId));
                if (!matchesLiveSelection) {
                    return unit;
                }
                BrowseViewModel2 viewModel = controller.viewModel;
                viewModel.getClass();
                SourceLoadResult pendingResult = viewModel.getState().pendingSelection;
                if (pendingResult != null) {
                    PodcastSource pendingSource = pendingResult.source;
                    // A pending selection for another source, or for a different playlist than the
                    // one requested, is discarded and treated as absent from here on.
                    if (pendingSource != source
                            || pendingSource == PodcastSource.PLAYLISTS
                                && !Objects.equals(pendingResult.playlistId, requestedId)) {
                        pendingResult = null;
                    }
                    if (pendingResult != null) {
                        // Updates the UI state with a compare-and-set retry loop
                        MutableStateFlow stateCell = (MutableStateFlow) viewModel.stateStore.flow;
                        Object current;
                        SearchViewState uiState;
                        // Each attempt reads the latest value and rebuilds from it, so a value
                        // another writer set in between is reduced again rather than overwritten.
                        do {
                            current = stateCell.getValue();
                            uiState = (SearchViewState) current;
                            uiState.getClass();
                        } while (!stateCell.compareAndSet(current,
                                StateReducers.reduceStationState(uiState,
                                new StateUpdateLambda(SearchUiState.copy(uiState.searchState,
                                null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 4095)))));
                    }
                }
                // With no pending selection the logged reason is state, and a null selected id is
                // logged as 0.
                String reason = pendingResult != null ? pendingResult.reason : "state";
                long selectedIdForLog = stateSelectedId != null ? stateSelectedId.longValue() : 0L;
                int itemCount = state.items.size();
                AppLog.d("PodcastBrowseSourceSelection",
                        "personal podcast loaded reason=" + reason
                                + " source=" + source
                                + " playlist=" + selectedIdForLog
                                + " rows=" + itemCount);
                // The callbacks run in this order: hide loading, show the state, state updated,
                // then header. The pending selection's flags then decide whether the source is
                // selected again and whether a refresh follows; with no pending selection, neither
                // runs.
                callbacks.hideLoading.invoke();
                callbacks.showPersonal.invoke(state);
                callbacks.onStateUpdated.invoke();
                callbacks.updateHeader.invoke();
                if (pendingResult != null && pendingResult.reselectSource) {
                    callbacks.onSourceSelected.invoke(source, stateSelectedId);
                }
                if (pendingResult != null && pendingResult.notifyUpdated) {
                    callbacks.onRefresh.invoke();
                }
                return unit;
            }

            case 5: {
                ((Integer) obj).getClass();
                fragment.getMenuHolder().updateResultCount();
                return unit;
            }

            default: {
                ProgressMessageView progressView = (ProgressMessageView) obj;
                progressView.getClass();
                EmptyMessageResolver browseView = fragment.getGridController();
                browseView.getClass();
                // Replaces any listener set earlier, so the grid controller keeps only the latest
                // view.
                browseView.listener = progressView;
                return unit;
            }
        }
    }
}
