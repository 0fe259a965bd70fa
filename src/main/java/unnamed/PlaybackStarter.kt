/*
 * Starts a radio station from outside the service and suspends the caller until the service has
 * the request. start switches to dispatchers.main, starts RadioPlaybackService, then binds to it
 * and waits inside a cancellable suspension. When the binding connects, apply hands over the
 * request and the connection unbinds at once. The suspension resumes in one of three ways: a
 * handled connection, a disconnect, or a bind that fails. apply sets the queue context before
 * preparing, so the prepare call already has the queue it belongs to.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService
import com.privelor.jukebox.model.Station
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Starts a station for the radio queue sheet: starts and binds RadioPlaybackService and hands it
 * the request the way PlayRadioServiceConnection does for the browse screen (queue context first, then
 * the station), then unbinds.
 */
class PlaybackStarter(private val dispatchers: SharedEventBus) {

    /** Returns once the service has taken the request, or the binding failed or was lost. */
    suspend fun start(context: Context, request: RadioPlaybackStartRequest) {
        // Both the start and the bind are made from dispatchers.main, and start returns only after
        // the suspension below resumes.
        withContext(dispatchers.main) {
            val intent = Intent(context, RadioPlaybackService::class.java)
            // The service is started as well as bound, so it can keep running after the unbind
            // that follows the handover.
            context.startService(intent)
            // Each resume is guarded by isActive. A second callback, such as a disconnect after a
            // connect, would otherwise resume the continuation twice and throw.
            suspendCancellableCoroutine<Unit> { continuation ->
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                        // A binder that is not a RadioServiceBinding, or one with a null service,
                        // is only logged, and the request is dropped.
                        try {
                            (binder as? RadioServiceBinding)?.service?.let { apply(it, request) }
                                ?: AppLog.e("RADIO_GENRE_TRACE", "queue_start_invalid_binder stationId=" + request.station.getStationIdProperty())
                        } catch (exception: Exception) {
                            // Errors from the service are logged and swallowed, so start still
                            // returns normally.
                            AppLog.e("Exception service", "while preparing for " + PlaybackStarter::class.java.name, exception)
                        } finally {
                            // The unbind is in finally, so the binding is released after every
                            // connect, whether or not apply succeeded.
                            context.unbindService(this)
                            if (continuation.isActive) continuation.resume(Unit)
                        }
                    }

                    // A lost connection ends the wait so the caller is not left suspended. No
                    // unbind is made here.
                    override fun onServiceDisconnected(name: ComponentName) {
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                }
                // Flag 1 is Context.BIND_AUTO_CREATE.
                if (!context.bindService(intent, connection, 1)) {
                    // No callback follows a failed bind, so without this resume start would never
                    // return.
                    continuation.resume(Unit)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun apply(service: RadioPlaybackService, request: RadioPlaybackStartRequest) {
        service.clearFirstTime()
        // The queue may be null. It is checked before each use below.
        val queue = request.sourceQueue as List<Station>?
        if (!queue.isNullOrEmpty()) {
            // A null or empty queue skips this call entirely.
            service.updateQueueContext(
                queue, request.sourceIndex, request.sourceType, request.sourceGenreId,
                request.sourceSubGenreId, request.navigationTargetType, request.navigationTargetKey,
                request.navigationTitle, request.navigationSubtitle, request.navigationFilterId,
                request.navigationEmptyMessage,
            )
        }
        when {
            // The podcast check comes first, so an episode always goes to preparePodcastEpisode,
            // even with a null queue. A live station with an empty queue gets the one-argument
            // prepare. A live station with, say, five queued stations gets prepare(station, queue,
            // sourceIndex).
            FontLoader.isPodcastEpisode(request.station) ->
                service.preparePodcastEpisode(request.station, queue, request.sourceIndex, request.restorePodcastProgress)
            queue.isNullOrEmpty() -> service.prepare(request.station)
            else -> service.prepare(request.station, queue, request.sourceIndex)
        }
    }
}
