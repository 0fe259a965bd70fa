/*
 * Holds the title and artist used to look up lyrics.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata

internal data class RecordingLyricsQuery(
    val title: String,
    val artist: String
)
