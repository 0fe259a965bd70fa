package unnamed

import com.privelor.jukebox.model.Station

/**
 * The station lists of the radio genre screen as play queues: its favourites and top 500 tabs,
 * and for the genre tab the related or featured list that holds the clicked station, the list
 * the screen itself plays from.
 */
class RadioQueueContextProvider(private val fragment: RadioGenreFragment) {

    fun isAvailable(): Boolean = fragment.isAdded && fragment.view != null

    /** 0 genres, 1 favourites, 2 top 500. */
    fun selectedTab(): Int = fragment.currentTab

    fun favoriteStations(): List<Station> = fragment.favoritesItems.filterIsInstance<Station>()

    fun top500Stations(): List<Station> = fragment.topItems.filterIsInstance<Station>()

    /** The related list when it holds the station, else the featured list when it does, else none. */
    fun browseContext(stationId: String, clickedIndex: Int): RadioPlayContext? {
        val related = fragment.relatedItems.filterIsInstance<Station>()
        val featured = fragment.featuredItems.filterIsInstance<Station>()
        val stations = listOf(related, featured).firstOrNull { list -> list.any { it.getStationId() == stationId } }
            ?: return null
        return RadioPlayContext(ArrayList(stations), resolveStartIndex(stationId, clickedIndex, stations), "genre", "", "", "genre", "", "", "", "")
    }

    companion object {
        /**
         * The clicked position when the station is there, else the station's first position, else
         * the clicked position kept inside the list.
         */
        @JvmStatic
        fun resolveStartIndex(stationId: String, clickedIndex: Int, stations: List<Station>): Int {
            if (stations.getOrNull(clickedIndex)?.getStationId() == stationId) return clickedIndex
            val found = stations.indexOfFirst { it.getStationId() == stationId }
            return if (found >= 0) found else clickedIndex.coerceIn(0, maxOf(stations.size - 1, 0))
        }
    }
}
