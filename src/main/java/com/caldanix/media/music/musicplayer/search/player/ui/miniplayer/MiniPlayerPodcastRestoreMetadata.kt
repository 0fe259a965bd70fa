/*
 * Groups a show's identity, title, feed address and empty-episode label as one value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

internal data class MiniPlayerPodcastRestoreMetadata(
    val showId: String,
    val showTitle: String,
    val feedUrl: String,
    val emptyEpisodeLabel: String,
)
