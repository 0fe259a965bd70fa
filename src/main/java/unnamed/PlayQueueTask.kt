package unnamed

import com.privelor.jukebox.model.Station
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A playlist station click (PlaylistStationClickListener): hands the playlist as the play queue, with the clicked
 * position, to the playback service, as the radio queue sheet does (PlaybackStarter).
 */
class PlayQueueTask(
    private val viewModel: StationViewModel,
    private val station: Station,
    private val queue: List<*>,
    private val position: Int,
    private val playlistKey: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = RadioPlaybackStartRequest(station, ArrayList(queue), position, "playlist", playlistKey, "",
            "playlist", playlistKey, "", "", "", "")
        PlaybackStarter(viewModel.repository.dispatchers).start(viewModel.appContext, request)
    }
}
