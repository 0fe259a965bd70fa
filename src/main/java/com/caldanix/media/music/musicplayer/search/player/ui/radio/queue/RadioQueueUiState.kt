/*
 * Immutable UI state for the radio queue screen: the source station list and the list shown, the
 * current station, the chosen sort and view mode, and flags for setup, dismissal and a running
 * sort.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import com.privelor.jukebox.model.Station

internal data class RadioQueueUiState(
    val initialized: Boolean = false,
    val dismissRequested: Boolean = false,
    val stateStoreKey: String = "",
    val originalQueue: List<Station> = emptyList(),
    val displayedQueue: List<Station> = emptyList(),
    val currentStationId: String? = null,
    val selectedSortId: String = "__sort_popular__",
    val selectedSortAscending: Boolean = false,
    val selectedViewMode: String = "grid_3",
    val sortOptions: List<RadioQueueOption> = emptyList(),
    val sortInProgress: Boolean = false,
)
