package unnamed

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Logs failures: one caught error, or the error that ends a flow, which then ends quietly. */
object ErrorLogger {
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        AppLog.e(tag, message, error)
    }

    @JvmStatic
    fun <T> observe(flow: Flow<T>): Flow<T> = flow.catch { error ->
        if (error is CancellationException) throw error
        logError("ErrorLogger", "flow failed", error)
    }
}
