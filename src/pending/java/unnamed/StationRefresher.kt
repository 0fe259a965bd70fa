/*
 * Refreshes a station off the caller's context and publishes the result. The fetch runs first on
 * the repository's dispatcher, and its result is then wrapped in a ThunkSource for the
 * repository's transient result dispatcher.
 */
package unnamed

import com.privelor.jukebox.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Fetches the station on the repository's dispatcher and passes the result to its state events. */
class StationRefresher(
    private val repository: BrowseStationRepository,
    private val refresh: Boolean,
    private val station: Station,
    private val reason: String,
    private val timestamp: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = repository.dispatcher
        // Suspends until StationFetch finishes and casts its result to StationResult. An exception
        // from the fetch propagates, and nothing is dispatched.
        val result = withContext(context, StationFetch(repository, refresh, station, reason, timestamp, null) as suspend CoroutineScope.() -> Any?) as StationResult
        val events = repository.transientResultDispatcher
        val source = ThunkSource(result)
        events.invoke(source)
    }
}
