package unnamed

import com.privelor.jukebox.model.Station

/**
 * A station list handed to the playback queue with where it came from: the index to start at, the
 * source and genre it was browsed from and how its screen is reached again.
 */
class RadioPlayContext(
    @JvmField val stations: List<Station>,
    @JvmField val startIndex: Int,
    @JvmField val sourceType: String,
    @JvmField val genreId: String,
    @JvmField val subGenreId: String,
    @JvmField val navigationTargetType: String,
    @JvmField val navigationTargetKey: String,
    @JvmField val sapId: String,
    @JvmField val saiId: String,
    @JvmField val plateKey: String
) {
    val items: List<Station> get() = stations
}
