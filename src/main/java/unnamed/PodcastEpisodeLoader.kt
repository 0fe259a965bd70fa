/*
 * Loads a podcast station's episodes for a fragment on the IO dispatcher, refreshing the feed
 * first unless the station counts as an audiobook. An empty first load with no refresh is retried
 * once after five seconds. The fragment receives the result only while it is still added. After a
 * successful refresh, a further station refresh is launched in the fragment's view lifecycle
 * scope.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.coroutineScope
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PodcastEpisodeLoader(
    private val station: Station,
    private val fragment: PodcastEpisodeFragment,
    private val context: Context,
    private val startTime: Long
) {

    suspend fun load() {
        val isFeedOnly = MediaUtils.isAudiobookStation(station, null, station.mt, null)
        val refreshed = if (isFeedOnly) {
            false
        } else {
            // Audiobook stations skip the refresher and count as not refreshed, which also rules
            // out the retry and the follow-up refresh.
            withContext(Dispatchers.IO, PodcastEpisodeRefresher(context, station, null, 0) as suspend CoroutineScope.() -> Boolean)
        }
        var snapshot = withContext(Dispatchers.IO, EpisodeLoader(isFeedOnly, context, station, null) as suspend CoroutineScope.() -> EpisodeLoadResult)
        // Nothing was refreshed and nothing is cached yet: wait once and load again.
        if (!isFeedOnly && !refreshed && snapshot.episodes.isEmpty()) {
            AppLog.w(
                TAG,
                "Podcast episodes initial load empty; retrying after delay show=${station.getStationIdProperty()}",
            )
            fragment.showRetryingState()
            delay(INITIAL_LOAD_RETRY_DELAY_MS)
            // The fragment may have been detached during the delay, so the second load is skipped.
            if (!fragment.isAdded) {
                return
            }
            snapshot = withContext(Dispatchers.IO, EpisodeLoader(isFeedOnly, context, station, null) as suspend CoroutineScope.() -> EpisodeLoadResult)
        }
        if (!fragment.isAdded) {
            return
        }
        fragment.handleEpisodesLoaded(station, isFeedOnly, snapshot, startTime, "initial", true)
        // The follow-up refresh runs only after a successful refresh; with no context, load ends
        // without launching it.
        if (refreshed && !isFeedOnly) {
            val appContext = fragment.context?.applicationContext ?: return
            // uptimeMillis is unaffected by wall-clock changes, so it gives a stable start point
            // for timing the follow-up refresh.
            val start = SystemClock.uptimeMillis()
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                block = StationRefreshCoroutine(fragment, station, start, appContext, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    companion object {
        private const val TAG = "PodcastEpisodeFragment"
        private const val INITIAL_LOAD_RETRY_DELAY_MS = 5_000L
    }
}
