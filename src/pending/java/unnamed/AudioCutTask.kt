package unnamed

import android.content.Context
import android.net.Uri
import com.caldanix.media.audiocutter.AudioClipExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AudioCutTask(
    private val context: Context,
    private val uri: Uri,
    private val startMs: Long,
    private val endMs: Long,
    private val sessionId: Long
) {
    suspend fun cutLocal(outputFile: File, outputFileName: String): CutResult {
        // Any Throwable, including cancellation, turns into a failed result rather than
        // propagating.
        val result = try {
            // Instantiated only for its initialization side effects
            AudioCutterSession(context)
            val exporter = AudioClipExporter(context)
            val request = CutRequest(uri, outputFile, startMs, endMs)
            withContext(Dispatchers.IO) {
                exporter.export(request)
            }
            TrackListeners.logAudioCutCompleted(sessionId, "local_song")
            CutResult(
                success = true,
                title = outputFileName,
                durationMs = sessionId,
                filePath = outputFile.absolutePath
            )
        } catch (e: Throwable) {
            // Removes the partial output so a failed cut leaves no file behind.
            outputFile.delete()
            CutResult(success = false, title = outputFileName, durationMs = sessionId)
        }
        // Published on both success and failure paths before returning.
        TrackListeners.publish(result)
        return result
    }

    suspend fun cutRecording(clip: RecordingClipDraft, recording: RecordingInfo): CutResult {
        val clipFile = clip.outputFile
        val result = try {
            // Instantiated only for its initialization side effects
            AudioCutterSession(context)
            val exporter = AudioClipExporter(context)
            val request = CutRequest(uri, clipFile, startMs, endMs)
            withContext(Dispatchers.IO) {
                exporter.export(request)
            }
            // Saving runs only after export completes. If saving throws, the exported clip file is
            // deleted too.
            val saved = AppHelpers.getInstance(context).saveClip(recording, clip, sessionId)
            TrackListeners.logAudioCutCompleted(sessionId, "recording")
            CutResult(
                success = true,
                title = saved.title,
                durationMs = saved.durationMs,
                recordingId = saved.id
            )
        } catch (e: Throwable) {
            clipFile.delete()
            // No saved record exists on failure, so the clip title and this task's session id are
            // reported.
            CutResult(success = false, title = clip.clipTitle, durationMs = sessionId)
        }
        TrackListeners.publish(result)
        return result
    }
}
