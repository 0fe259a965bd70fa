/*
 * Describes where the library screen should go: local media, optionally on one category, radio, or
 * the theme studio. The factories return values typed as the sealed interface.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import unnamed.MediaCategory

sealed interface LibraryDestinationRequest {
    data class Local(
        val section: MediaCategory? = null
    ) : LibraryDestinationRequest

    data object Radio : LibraryDestinationRequest

    data object ThemeStudio : LibraryDestinationRequest

    companion object {
        /**
         * A null section means local media with no specific category.
         */
        fun local(): LibraryDestinationRequest = Local()

        fun localSection(section: MediaCategory): LibraryDestinationRequest {
            return Local(section = section)
        }

        fun radio(): LibraryDestinationRequest = Radio

        fun themeStudio(): LibraryDestinationRequest = ThemeStudio
    }
}
