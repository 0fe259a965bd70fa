/*
 * Builds the play queue for a station tapped in the radio genre screen, then asks
 * RadioQueueContextSelectionResolver which entry the visible transport should point at. resolve
 * reads the fragment's queue context provider and picks the favorites list, the top 500 list or
 * the provider's own browse context according to the selected tab. It then pairs that context with
 * the selection in a Result.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback

import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueContextSelectionResolver
import androidx.fragment.app.Fragment
import unnamed.RadioGenreFragment
import unnamed.RadioPlayContext
import unnamed.RadioQueueContextProvider

object RadioVisibleTransportQueueResolver {

    data class Result(
        val context: RadioPlayContext,
        val selection: RadioQueueContextSelectionResolver.Result
    )

    @JvmStatic
    fun resolve(fragment: Fragment, stationId: String, clickedIndex: Int): Result? {
        /**
         * Any fragment other than RadioGenreFragment yields null.
         */
        val radioFragment = fragment as? RadioGenreFragment ?: return null
        val provider = radioFragment.queueContextProvider
        val browseContext: RadioPlayContext? = if (!provider.isAvailable()) {
            null
        } else {
            val favorites = provider.favoriteStations()
            // Tab 1 shows favorites, tab 2 the top 500 list
            if (provider.selectedTab() == 1 && favorites.isNotEmpty()) {
                val startIndex = RadioQueueContextProvider.resolveStartIndex(stationId, clickedIndex, favorites)
                // The list is copied into a new ArrayList, and startIndex comes from
                // resolveStartIndex using the stationId and clickedIndex.
                RadioPlayContext(ArrayList(favorites), startIndex, "favorites", "", "", "favorites", "", "", "", "")
            } else {
                // The top 500 list is only read when the favorites branch was not taken.
                val top500 = provider.top500Stations()
                if (provider.selectedTab() == 2 && top500.isNotEmpty()) {
                    val startIndex = RadioQueueContextProvider.resolveStartIndex(stationId, clickedIndex, top500)
                    RadioPlayContext(ArrayList(top500), startIndex, "top500", "", "", "top500", "", "", "", "")
                } else {
                    provider.browseContext(stationId, clickedIndex)
                }
            }
        }
        /**
         * An unavailable provider, or a context with no items, returns null, so
         * resolveVisibleTransport is never called with an empty list.
         */
        if (browseContext == null || browseContext.items.isEmpty()) {
            return null
        }
        return Result(
            context = browseContext,
            selection = RadioQueueContextSelectionResolver.resolveVisibleTransport(
                browseContext.items,
                browseContext.startIndex,
                stationId
            )
        )
    }
}
