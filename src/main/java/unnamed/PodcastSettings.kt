package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.privelor.jukebox.model.Station
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The episode screen's player: hands a PlaybackRequest to the playback service (started and bound
 * when needed) as a podcast queue whose navigation target is the show. Only the latest request
 * may complete.
 */
class PodcastSettings @JvmOverloads constructor(
    application: Application,
    private val dispatchers: SharedEventBus = SharedEventBus()
) : AppViewModel(application) {
    private val appContext = application.applicationContext
    private val playbackStarter = PlaybackStarter(dispatchers)
    private var playbackJob: Job? = null

    fun play(request: PlaybackRequest) {
        @Suppress("UNCHECKED_CAST")
        val queue = ArrayList(request.stations as List<Station>)
        val show = request.show
        val startRequest = RadioPlaybackStartRequest(
            request.episode, queue, request.index, "podcast", "podcast_episode", request.contextId,
            request.sourceType, request.contextId, show?.name ?: "", show?.ctqueryString ?: "",
            show?.uriString ?: "", request.emptyMessage,
        )
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch { playbackStarter.start(appContext, startRequest) }
    }
}
