/*
 * Runs one of three suspend jobs for station details and favorites, chosen by caseId. Cases 0 and
 * 1 use a StationDetailsModel and two stations; case 2 uses a FavoriteSource and an item. Each job
 * does its work inside withContext on an injected context. It then pushes the outcome through a
 * dispatch callback or an update call rather than returning it.
 */
package unnamed

import com.privelor.jukebox.model.Station
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Suspend blocks for station details and favorite status; [caseId] selects which block [run] executes.
 */
class StationCoroutine private constructor(
    val caseId: Int,
    val owner: Any?,
    val enabled: Boolean,
    val station: Any?,
    val otherStation: Any?
) {
    /**
     * The caller passes caseId, so this one constructor builds both case 0 (station info) and case
     * 1 (favorite state).
     */
    constructor(
        model: StationDetailsModel,
        enabled: Boolean,
        station: Station,
        otherStation: Station,
        caseId: Int
    ) : this(caseId, model, enabled, station, otherStation)

    /**
     * Always case 2. owner stays null, and the source and item reuse the station slots.
     */
    constructor(enabled: Boolean, source: FavoriteSource, item: FavoriteItem) :
        this(2, null, enabled, source, item)

    suspend fun run(): Any? = when (caseId) {
        0 -> loadStationInfo(coroutine = this)
        1 -> loadFavoriteState(coroutine = this)
        else -> loadFavoriteSummary(coroutine = this)
    }
}

private suspend fun loadStationInfo(coroutine: StationCoroutine) {
    val model = coroutine.owner as StationDetailsModel
    val info = withContext(model.ioContext) {
        model.loadInfo(coroutine.enabled, coroutine.station as Station, coroutine.otherStation as Station)
    }
    model.dispatchEvent.invoke(AddToPlaylistRequested(info as PlaylistRequest))
}

private suspend fun loadFavoriteState(coroutine: StationCoroutine) {
    val model = coroutine.owner as StationDetailsModel
    val favorite = withContext(model.ioContext) {
        model.isFavorite(coroutine.enabled, coroutine.station as Station, coroutine.otherStation as Station)
    }
    // The event carries the enabled flag back together with the favorite answer.
    model.dispatchEvent.invoke(FavoriteChanged(FavoriteResult(coroutine.enabled, favorite)))
}

private suspend fun loadFavoriteSummary(coroutine: StationCoroutine) {
    val favoriteSource = coroutine.station as FavoriteSource
    // When disabled, the latest item isn't loaded and stays null. hasEntries below is still
    // queried, so update runs in both cases.
    val latest = if (!coroutine.enabled) {
        null
    } else {
        withContext(favoriteSource.contexts.io) {
            favoriteSource.loadLatest(coroutine.otherStation as FavoriteItem)
        }
    }
    val dataSource = favoriteSource.dataSource
    // hasEntries runs on the data source's own dispatcher, separate from the IO context used
    // above.
    val hasEntries = withContext(dataSource.dispatcher as CoroutineContext) {
        dataSource.hasEntries()
    }
    favoriteSource.update(ResultCallback(latest, hasEntries))
}
