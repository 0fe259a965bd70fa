/*
 * Carries one reading of player state into the reducer. By default it describes automatic mode
 * with local and radio sides, and @JvmOverloads gives Java callers shorter constructors.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

data class MiniPlayerSnapshot @JvmOverloads constructor(
    val hostMode: MiniPlayerHostMode = MiniPlayerHostMode.AUTO,
    val local: MiniPlayerMediaState = MiniPlayerMediaState(source = MiniPlayerSource.LOCAL),
    val remote: MiniPlayerMediaState = MiniPlayerMediaState(source = MiniPlayerSource.RADIO),
    val remotePlaybackPrimary: Boolean = false,
    val preferredSource: MiniPlayerSource = MiniPlayerSource.LOCAL,
    val sleepTimerLabel: String = "",
)
