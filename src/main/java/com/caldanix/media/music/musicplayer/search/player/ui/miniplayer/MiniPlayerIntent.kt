/*
 * Inputs to the mini player: a new snapshot, a preferred source, or a request to clear.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

sealed interface MiniPlayerIntent {
    data class SnapshotChanged(val snapshot: MiniPlayerSnapshot) : MiniPlayerIntent
    data class SourcePreferred(val source: MiniPlayerSource) : MiniPlayerIntent
    data object Clear : MiniPlayerIntent
}
