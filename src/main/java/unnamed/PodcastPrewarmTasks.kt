package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.privelor.jukebox.model.Station
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of one episode's prewarm: StationLoadCoroutine pre-caches its start under the
 * shared lock and then releases its in-flight key.
 */
class EpisodePrewarmTask(
    private val context: Context,
    private val show: Station,
    private val mediaUri: Uri,
    private val cacheKey: String,
    private val reason: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        StationLoadCoroutine(context, show, mediaUri, cacheKey, reason).invoke()
}

/**
 * Pre-caches the start of the newest episode of each of the given shows, then records the time
 * under the prewarm's key and releases it. A show whose feed cannot be read is skipped.
 */
class TopShowsPrewarmTask(
    private val context: Context,
    private val shows: List<*>,
    private val cacheKey: String,
    private val reason: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resolver = PodcastStationResolver(context)
            for (show in shows) {
                val episodes = runCatching { resolver.episodes(show as Station, false) }.getOrDefault(emptyList<Any>())
                val episode = episodes.firstOrNull() as? Station ?: continue
                val uri = PodcastPrewarmer.resolvePlayableUri(episode) ?: continue
                PodcastPrewarmer.downloadEpisode(context, episode, uri, PodcastPrewarmer.podcastCacheKey(uri, episode), reason)
            }
            PodcastPrewarmer.lastPrewarmTimes[cacheKey] = SystemClock.elapsedRealtime()
        } finally {
            PodcastPrewarmer.inFlightKeys.remove(cacheKey)
        }
    }
}
