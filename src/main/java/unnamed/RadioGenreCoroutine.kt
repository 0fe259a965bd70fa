package unnamed

import android.widget.Toast
import com.privelor.jukebox.cutter.RecordingCutterActivity
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * Coroutine blocks chosen by kind. 5: the sleep timer's completion job (SleepTimerController), which fades the
 * volume out and then pauses playback. 6: waits for a recording clip's cut (RecordingCutterAction) and hands the
 * saved clip to the cutter, so it can be played, saved to Music or set as the ringtone. 9: a block whose value or
 * failure completes a deferred.
 */
class RadioGenreCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any?,
    private val arg: Any?
) : suspend (CoroutineScope) -> Unit {
    /** Kind 5; the reason and station name were logged by the caller. */
    constructor(fade: FadeController, reason: String?, stationName: String?, completion: Continuation<*>?, kind: Int) :
        this(kind, fade, reason, stationName)

    /** Kind 6. */
    constructor(cut: Deferred<*>, cutter: RecordingCutterActivity, repository: RecordingManager,
                completion: Continuation<*>?, kind: Int) : this(kind, cut, cutter, repository)

    /** Kind 9: runs [block] and completes [result] with its value or its failure (SuspendBlocks 17). */
    constructor(result: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?, completion: Continuation<*>?,
                kind: Int) : this(kind, result, block, null)

    /** The stream title probed for station under generation (TaskRunnable3 13, which no code of the program builds). */
    constructor(session: RadioSession, generation: Int, title: StreamTitle?, station: ProductParamsBuilder,
                completion: Continuation<*>?) : this(13, session, title, station)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> (target as FadeController).start()
            // What the session shows of a probed title is missing.
            13 -> throw UnsupportedOperationException("RadioGenreCoroutine kind 13: not in the first commit")
            9 -> {
                val result = target as CompletableDeferred<Any?>
                try {
                    result.complete((owner as suspend (CoroutineScope) -> Any?)(scope))
                } catch (t: Throwable) {
                    result.completeExceptionally(t)
                }
            }
            else -> {
                val result = (target as Deferred<*>).await() as CutResult
                val cutter = owner as RecordingCutterActivity
                cutter.setSaving(false)
                val saved = result.recordingId?.let { (arg as RecordingManager).findById(it) }
                if (!result.success || saved == null) {
                    Toast.makeText(cutter, R.string.recording_cutter_save_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                cutter.resetSavedClip()
                cutter.savedRecording = saved
                cutter.savedClipTitle = result.title
                cutter.savedClipLength = result.durationMs
                Toast.makeText(cutter, cutter.getString(R.string.recording_cutter_saved_snackbar, result.title),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
