/*
 * Pairs an option id with its display label as a value type.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

data class RadioQueueOption(
    val id: String,
    val label: String
)
