package unnamed

import android.widget.Toast
import com.privelor.jukebox.cutter.RecordingCutterActivity
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * Waits for a local song's cut (RecordingCutterAction) and hands the clip file to the cutter, so it can be
 * played, saved to Music or set as the ringtone.
 */
class LocalClipSaver(
    private val cut: Deferred<*>,
    private val cutter: RecordingCutterActivity,
    private val clipFile: File,
    private val clipTitle: String,
    private val clipLength: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = cut.await() as CutResult
        cutter.setSaving(false)
        if (!result.success || !clipFile.exists()) {
            Toast.makeText(cutter, R.string.recording_cutter_save_failed, Toast.LENGTH_SHORT).show()
            return
        }
        cutter.resetSavedClip()
        cutter.savedClipFile = clipFile
        cutter.savedClipTitle = clipTitle
        cutter.savedClipLength = clipLength
        Toast.makeText(cutter, cutter.getString(R.string.recording_cutter_saved_snackbar, clipTitle),
            Toast.LENGTH_SHORT).show()
    }
}
