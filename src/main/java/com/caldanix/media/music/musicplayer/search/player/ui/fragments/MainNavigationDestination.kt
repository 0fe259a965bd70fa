/*
 * Targets of main navigation; local music carries a browse target and an optional search query.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import unnamed.BrowseTarget

internal sealed interface MainNavigationDestination {
    data class LocalMusic(
        val destination: BrowseTarget,
        val searchQuery: String = ""
    ) : MainNavigationDestination
}
