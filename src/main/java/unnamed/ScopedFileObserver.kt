package unnamed

import android.os.FileObserver
import kotlinx.coroutines.channels.SendChannel

/**
 * Watches one file path and sends Unit to the channel on every event, so each change of the file
 * reaches the flow that collects the channel.
 */
class ScopedFileObserver(
    private val channel: SendChannel<Unit>,
    path: String,
    @JvmField val kind: Int,
) : FileObserver(path) {
    override fun onEvent(event: Int, path: String?) {
        channel.trySend(Unit)
    }
}
