/*
 * Records the current episode event counter in the browse view model's state, then emits an
 * episode count event; it does nothing if the fragment is not added.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
public final class EpisodeCountUpdater {
    public final PodcastBrowseFragment fragment;

    public EpisodeCountUpdater(PodcastBrowseFragment browse3Fragment) {
        this.fragment = browse3Fragment;
    }

    public final void updateEpisodeCount(final EpisodeCountInfo episodeCountInfo) {
        PodcastBrowseFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            BrowseViewModel2 browseViewModel = fragment.getBrowseViewModel();
            long eventCount = PodcastEpisodeCountCache.eventCounter.get();
            final StateStore stateStore = browseViewModel.stateStore;
            final MutableStateFlow stateCell = (MutableStateFlow) stateStore.flow;
            Object value;
            SearchViewState searchState2;
            // Compare-and-set loop: the state is re-read and the copy rebuilt until no concurrent
            // writer has changed it in between, so other updates are not overwritten.
            do {
                value = stateCell.getValue();
                SearchViewState searchState = (SearchViewState) value;
                searchState2 = StateReducers.reduceStationState(searchState, new StateUpdateLambda(SearchUiState.copy(searchState.searchState, null, null, null, false, false, null, 0L, 0L, null, null, 0L, eventCount, null, 6143)));
            } while (!stateCell.compareAndSet(value, searchState2));
            // Emitted only after the state write, carrying the given info under the tag
            // episode_count_event.
            browseViewModel.emit(new ViewEventWrapper(new ScreenEvent(episodeCountInfo, "episode_count_event")));
        }
    }
}
