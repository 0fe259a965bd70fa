/*
 * Turns mini player intents into a new UI state. A clear intent resets everything, a preference
 * intent changes only the stored preference, and a snapshot intent picks one media side and
 * rebuilds the state from it. Host mode decides the side directly, except in automatic mode.
 * There, remote primacy, active playback or loading, and then preferences are checked in a fixed
 * order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

internal class MiniPlayerReducer {
    fun reduce(
        state: MiniPlayerUiState,
        intent: MiniPlayerIntent,
    ): MiniPlayerUiState = when (intent) {
        // EMPTY replaces the whole state, so no earlier field carries over, the preference
        // included.
        MiniPlayerIntent.Clear -> MiniPlayerUiState.EMPTY
        is MiniPlayerIntent.SourcePreferred -> state.copy(
            preferredSource = intent.source.normalizedPreference(),
        )

        is MiniPlayerIntent.SnapshotChanged -> reduceSnapshot(state, intent.snapshot)
    }

    private fun reduceSnapshot(
        state: MiniPlayerUiState,
        snapshot: MiniPlayerSnapshot,
    ): MiniPlayerUiState {
        val selected = selectMedia(state, snapshot)
        // Even with nothing to show, the snapshot's preference (NONE becomes LOCAL) and its sleep
        // timer label are kept.
        if (!selected.available) {
            return MiniPlayerUiState.EMPTY.copy(
                preferredSource = snapshot.preferredSource.normalizedPreference(),
                sleepTimerLabel = snapshot.sleepTimerLabel,
            )
        }
        return MiniPlayerUiState(
            visible = true,
            source = selected.source,
            preferredSource = selected.source,
            title = selected.title,
            subtitle = selected.subtitle,
            artworkKey = selected.artworkKey,
            isPlaying = selected.isPlaying,
            isLoading = selected.isLoading,
            canSkipPrevious = selected.canSkipPrevious,
            canSkipNext = selected.canSkipNext,
            contentDescription = selected.contentDescription,
            sleepTimerLabel = snapshot.sleepTimerLabel,
        )
    }

    private fun selectMedia(
        state: MiniPlayerUiState,
        snapshot: MiniPlayerSnapshot,
    ): MiniPlayerMediaState = when (snapshot.hostMode) {
        // Forced modes return their side even when it is unavailable, which then yields the empty
        // state.
        MiniPlayerHostMode.LOCAL_ONLY -> snapshot.local
        MiniPlayerHostMode.RADIO_ONLY,
        MiniPlayerHostMode.PODCAST_ONLY,
            -> snapshot.remote

        MiniPlayerHostMode.AUTO -> selectAutomaticMedia(state, snapshot)
    }

    private fun selectAutomaticMedia(
        state: MiniPlayerUiState,
        snapshot: MiniPlayerSnapshot,
    ): MiniPlayerMediaState {
        val local = snapshot.local
        val remote = snapshot.remote
        if (remote.available && snapshot.remotePlaybackPrimary) return remote
        // Order matters. If local is playing while remote is loading, this check and the next both
        // fail, so the choice falls to preference.
        if (local.available && local.isPlaying && !remote.isPlaying && !remote.isLoading) return local
        if (remote.available && (remote.isPlaying || remote.isLoading) && !local.isPlaying) return remote
        if (local.available && remote.available) {
            // Snapshot preference first, then the currently shown source, then the stored preference.
            val preferred = snapshot.preferredSource.takeIf { it != MiniPlayerSource.NONE }
                ?: state.source.takeIf { it != MiniPlayerSource.NONE }
                ?: state.preferredSource
            return if (preferred.isRemote) remote else local
        }
        return when {
            local.available -> local
            remote.available -> remote
            else -> MiniPlayerMediaState()
        }
    }

    /**
     * Maps NONE to LOCAL, so a preference stored through this is never NONE.
     */
    private fun MiniPlayerSource.normalizedPreference(): MiniPlayerSource =
        takeIf { it != MiniPlayerSource.NONE } ?: MiniPlayerSource.LOCAL
}
