/*
 * Runs one PodcastPrewarmer episode download while holding its shared cache mutex, then removes
 * the key from inFlightKeys whether or not the download succeeds.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.privelor.jukebox.model.Station

class StationLoadCoroutine(
    private val context: Context,
    private val station: Station,
    private val uri: Uri,
    private val key: String,
    private val name: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val mutex = PodcastPrewarmer.cache
        // Every instance locks this same mutex, so downloads run one at a time.
        mutex.lock()
        try {
            // The key is released even when the download fails.
            try {
                PodcastPrewarmer.downloadEpisode(context, station, uri, key, name)
            } finally {
                PodcastPrewarmer.inFlightKeys.remove(key)
            }
        } finally {
            mutex.unlock()
        }
    }
}
