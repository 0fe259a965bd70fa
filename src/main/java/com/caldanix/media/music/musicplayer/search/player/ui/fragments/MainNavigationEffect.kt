/*
 * Wraps a navigation destination as an effect. openLocalMusic builds the local-music case in one
 * call, and @JvmOverloads gives Java callers a version without the query.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import unnamed.BrowseTarget

internal sealed interface MainNavigationEffect {
    data class Open(val destination: MainNavigationDestination) : MainNavigationEffect

    companion object {
        @JvmOverloads
        fun openLocalMusic(
            destination: BrowseTarget,
            searchQuery: String = ""
        ): MainNavigationEffect = Open(
            MainNavigationDestination.LocalMusic(destination, searchQuery)
        )
    }
}
