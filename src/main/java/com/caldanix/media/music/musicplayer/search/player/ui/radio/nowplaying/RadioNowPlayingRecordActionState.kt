/*
 * Three flags: whether the record action shows, and whether this station records or prepares.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

data class RadioNowPlayingRecordActionState(
    val recordActionVisible: Boolean,
    val recordingThisStation: Boolean,
    val preparingThisStation: Boolean,
)
