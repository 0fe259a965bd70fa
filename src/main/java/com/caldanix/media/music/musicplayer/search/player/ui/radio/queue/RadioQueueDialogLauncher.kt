/*
 * Opens the radio queue bottom sheet for a host fragment, using a snapshot of the playback
 * service's queue. It first checks that the fragment is attached to a live activity and that a
 * service is present. It then copies the queue and reads the navigation context and current index
 * synchronously. A lifecycle coroutine encodes the stations to JSON on the event bus's computation
 * dispatcher and shows the dialog in the host's child fragment manager. An empty queue shows a
 * toast instead, and failures inside the coroutine are logged rather than rethrown.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils3
import unnamed.SharedEventBus
import android.widget.Toast

object RadioQueueDialogLauncher {

    private const val TAG = "RadioQueueDialogLauncher"

    private fun isHostReady(host: Fragment): Boolean {
        // A null activity makes isFinishing compare as null, and null == false is false, so a
        // missing activity also counts as not ready.
        return host.isAdded && host.activity != null && host.activity?.isFinishing == false
    }

    @JvmStatic
    @JvmOverloads
    fun show(
        host: Fragment,
        service: RadioPlaybackService?,
        dispatchers: SharedEventBus = SharedEventBus()
    ) {
        // Trace points: a timestamp and a message are computed at each step but not logged.
        val startMs = SystemClock.elapsedRealtime()
        TextUtils.isEmpty(null)

        if (!isHostReady(host)) {
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=fragment_not_ready")
            return
        }

        if (service == null) {
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=service_null")
            return
        }

        val safeService = service!!

        SystemClock.elapsedRealtime()
        TextUtils.isEmpty(null)
        // The queue is read once, and every later size check and the encoded contents come from
        // this single snapshot.
        val stations = safeService.currentQueueSnapshot

        SystemClock.elapsedRealtime()
        TextUtils.isEmpty("size=" + stations.size)

        // An empty queue ends here with a short toast built from the queue title string, and no
        // coroutine is launched.
        if (stations.isEmpty()) {
            Toast.makeText(host.requireContext(), R.string.radio_now_playing_queue_title, Toast.LENGTH_SHORT).show()
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=empty")
            return
        }

        // Copy the snapshot before it is encoded off the main thread.
        val stationsForDialog: ArrayList<Station> = ArrayList(stations)

        // These values are read on the calling thread before launching, so the dialog reflects the
        // service state at the moment show was called, not after encoding.
        val sourceType = safeService.currentSourceType
        val genreId = safeService.getCurrentGenreId()
        val subGenreId = safeService.currentSubGenreId
        val navigationTargetType = safeService.resolveNavigationTargetType()
        val navigationTargetKey = safeService.resolveNavigationTargetKey()
        val navigationTitle = safeService.resolveNavigationTitle()
        val navigationSubtitle = safeService.resolveNavigationSubtitle()
        val navigationFilterId = safeService.resolveNavigationFilterId()
        val navigationEmptyMessage = safeService.resolveNavigationEmptyMessage()
        val currentIndex = safeService.getCurrentIndex()

        val encodeStart = SystemClock.elapsedRealtime()
        TextUtils.isEmpty("size=" + stationsForDialog.size)

        // The coroutine is bound to the host's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        host.lifecycle.coroutineScope.launch {
            try {
                // Only the JSON encoding runs on the computation dispatcher, and execution returns
                // to the launching context afterwards.
                val encodedResult = withContext(dispatchers.computation) {
                    AppUtils3.stationsToJson(stationsForDialog)
                }
                val encodedJson = encodedResult

                SystemClock.elapsedRealtime()
                TextUtils.isEmpty(
                    "size=" + stationsForDialog.size + " bytes=" + (encodedJson?.length ?: 0)
                )

                // The fragment may have detached or its activity may be finishing while encoding
                // ran, so readiness is checked again before any fragment transaction.
                if (!isHostReady(host)) {
                    SystemClock.elapsedRealtime()
                    TextUtils.isEmpty("result=encoded_fragment_not_ready size=" + stationsForDialog.size)
                    return@launch
                }

                SystemClock.elapsedRealtime()
                TextUtils.isEmpty("size=" + stationsForDialog.size)

                // Using childFragmentManager makes the dialog belong to the host fragment rather
                // than to the activity.
                RadioQueueBottomSheetDialogFragment.show(
                    host.childFragmentManager,
                    encodedJson,
                    sourceType,
                    genreId,
                    subGenreId,
                    navigationTargetType,
                    navigationTargetKey,
                    navigationTitle,
                    navigationSubtitle,
                    navigationFilterId,
                    navigationEmptyMessage,
                    currentIndex
                )

                SystemClock.elapsedRealtime()
                TextUtils.isEmpty("size=" + stationsForDialog.size)
                SystemClock.elapsedRealtime()
                TextUtils.isEmpty("size=" + stationsForDialog.size)
            } catch (throwable: Throwable) {
                SystemClock.elapsedRealtime()
                TextUtils.isEmpty(
                    "result=error error=" + throwable.javaClass.simpleName + " size=" + stationsForDialog.size
                )
                SystemClock.elapsedRealtime()
                TextUtils.isEmpty(
                    "result=encode_error error=" + throwable.javaClass.simpleName + " size=" + stationsForDialog.size
                )
                AppLog.e(TAG, "Radio queue encode failed: " + throwable)
            }
        }
    }
}
