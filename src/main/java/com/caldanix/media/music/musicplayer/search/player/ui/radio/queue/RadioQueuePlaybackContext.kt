/*
 * Holds the radio queue's source and navigation details as plain strings, each defaulting to
 * empty, so a context can be built with only some fields set.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

internal data class RadioQueuePlaybackContext(
    val sourceType: String = "",
    val genreId: String = "",
    val subGenreId: String = "",
    val navigationTargetType: String = "",
    val navigationTargetKey: String = "",
    val navigationTitle: String = "",
    val navigationSubtitle: String = "",
    val navigationFilterId: String = "",
    val navigationEmptyMessage: String = "",
)
