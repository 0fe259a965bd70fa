/*
 * Keeps one screen's UI state in a StateFlow that starts from RadioFragmentBaseUiState defaults.
 * Callers may replace the screen name from a fragment argument bundle and may read or replace the
 * overflow menu state. Every change goes through update with copy, so one field changes while the
 * other keeps its current value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel

class RadioFragmentBaseWorkViewModel : ViewModel() {

    private val _state = MutableStateFlow(RadioFragmentBaseUiState())

    val state: StateFlow<RadioFragmentBaseUiState> = _state.asStateFlow()

    companion object {
        const val ARG_PAGE_TITLE = "page_title"
    }

    /**
     * A null bundle, a missing key, or a title that is empty after trimming leaves the current
     * name unchanged. For example, "  Jazz " becomes "Jazz", while "   " is ignored.
     */
    fun applyInitialArguments(arguments: Bundle?) {
        arguments
            ?.getString(ARG_PAGE_TITLE)
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { title -> _state.update { state -> state.copy(screenName = title) } }
    }

    fun getCurrentScreenName(): String = _state.value.screenName

    fun getNowPlayingOverflowMenuState(): RadioNowPlayingOverflowMenuState =
        _state.value.nowPlayingOverflowMenuState

    fun setNowPlayingOverflowMenuState(state: RadioNowPlayingOverflowMenuState) {
        _state.update { current -> current.copy(nowPlayingOverflowMenuState = state) }
    }
}
