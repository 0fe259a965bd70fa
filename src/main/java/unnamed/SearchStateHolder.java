/*
 * Holds the browse and search screen state in one MutableStateFlow, seeded with defaults:
 * DisplayMode.GRID3 and SortMode.POPULAR, a global "music" category, region "US" and language
 * "en", an idle transient state, empty station sets and the LOCAL search tab. The same flow is
 * exposed for writing as state and wrapped read-only in stateFlow, and getState reads its current
 * value.
 */
package unnamed;

import java.util.Set;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SearchStateHolder {

    public final MutableStateFlow _state;
    public final ReadOnlyStateFlow stateFlow;
    /** The same flow as _state, under the name the fragment reads. */
    public final MutableStateFlow state;

    public SearchStateHolder() {
        // Display and sort modes appear twice; the search state below copies the first pair.
        Browse3RadioUiState selectionState = new Browse3RadioUiState(DisplayMode.GRID3, SortMode.POPULAR, DisplayMode.GRID3, SortMode.POPULAR, CategoryKind.GLOBAL, new MusicCategory("music", "music", Integer.valueOf(R.string.radio_chip_music), null, 8), "US", "en", false, null, null, EmptyList.INSTANCE, "__all__", null, EmptyMapHolder.EMPTY, new RadioNavigationConfigState("search_music", "global", "music", "", "", null, null, false, null, null, -1));
        Browse3RadioTransientUiState browse3RadioTransientUiState = new Browse3RadioTransientUiState(0, 0, LoadState.Idle, null, null, null, false, null, null, null, 0, 0, false, null, null, null, null, null, false, EmptyList.INSTANCE, null, null, null, EmptyList.INSTANCE, null, EmptyMapHolder.EMPTY, "", "", "", false, false, "", null, 0, 0, null, new BrowseLanguagePickerRenderState(31, null, null, null), false, false, 0);
        Set stationSets = Collections.emptySet();
        // The one immutable empty set fills both slots, which is fine because it can never change.
        StationSetHolder stationSetHolder = new StationSetHolder(stationSets, stationSets);
        // The search flags and queries are copied from the transient state, so both parts start
        // out agreeing.
        boolean z = browse3RadioTransientUiState.remoteSearchInFlight;
        boolean z2 = browse3RadioTransientUiState.remoteSearchRefreshObserved;
        TabKind tabKind = TabKind.LOCAL;
        DisplayMode displayMode = selectionState.displayMode;
        SortMode sortMode = selectionState.sortMode;
        String str = browse3RadioTransientUiState.activeSearchQuery;
        String str2 = browse3RadioTransientUiState.pendingRemoteSearchQuery;
        String str3 = browse3RadioTransientUiState.pendingRemoteSearchScope;
        // The search query starts as an empty string.
        this._state = StationUtils.wrapNullable(new Browse3RadioBrowseState(selectionState, browse3RadioTransientUiState, new PersonalUiState(stationSetHolder, null, null, null, "", null, EmptyList.INSTANCE, 1), new BrowseSearchState("", tabKind, false, displayMode, sortMode, str, str2, str3, z, z2)));
        this.state = _state;
        // Readers can use stateFlow; writes must go through _state or state.
        this.stateFlow = new ReadOnlyStateFlow(_state);
    }

    public final Browse3RadioBrowseState getState() {
        // The cast holds as long as only Browse3RadioBrowseState values are stored in the flow.
        return (Browse3RadioBrowseState) _state.getValue();
    }
}
