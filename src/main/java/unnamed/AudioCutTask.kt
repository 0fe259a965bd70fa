/*
 * Runs one audio cut as a suspend function of a coroutine scope, taking one of two paths depending
 * on whether a clip draft was given. Both paths build a CutRequest for the same uri and range and
 * export it on the IO dispatcher. Each then builds a CutResult; any Throwable during the work
 * deletes the partial output file and yields a failed result instead. Each path publishes its
 * result through TrackListeners before returning it, so listeners see failures as well as
 * successes.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.caldanix.media.audiocutter.AudioClipExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The cut the recording cutter runs (async in TrackListeners.scope): a local song's range into
 * outputFile, or a recording's range saved as a clip of it. sessionId is the clip's length in ms.
 */
class AudioCutTask private constructor(
    private val context: Context,
    private val uri: Uri,
    private val startMs: Long,
    private val endMs: Long,
    private val sessionId: Long,
    private val outputFile: File?,
    private val outputFileName: String?,
    private val clip: RecordingClipDraft?,
    private val recording: RecordingInfo?
) : suspend (CoroutineScope) -> CutResult {
    /** A local song's cut; completion is the unused continuation slot of the callers' form. */
    constructor(context: Context, uri: Uri, outputFile: File, startMs: Long, endMs: Long, sessionId: Long,
                outputFileName: String, completion: Continuation<*>?) :
        this(context, uri, startMs, endMs, sessionId, outputFile, outputFileName, null, null)

    /** A recording's clip. */
    constructor(context: Context, uri: Uri, clip: RecordingClipDraft, startMs: Long, endMs: Long,
                recording: RecordingInfo, sessionId: Long, completion: Continuation<*>?) :
        this(context, uri, startMs, endMs, sessionId, null, null, clip, recording)

    /**
     * The private primary constructor is reached only through the two public ones: the clip
     * constructor sets clip and recording together, and the local constructor sets outputFile and
     * outputFileName. So the non-null assertions hold for both paths.
     */
    override suspend fun invoke(scope: CoroutineScope): CutResult =
        if (clip != null) cutRecording(clip, recording!!) else cutLocal(outputFile!!, outputFileName!!)

    suspend fun cutLocal(outputFile: File, outputFileName: String): CutResult {
        val result = try {
            // Instantiated only for its initialization side effects
            AudioCutterSession(context)
            val exporter = AudioClipExporter(context)
            val request = CutRequest(uri, outputFile, startMs, endMs)
            // Export runs on Dispatchers.IO; the success result below is built only if export
            // returns without throwing.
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
            // Every Throwable lands here, including one thrown by the completion log or a
            // cancellation surfacing from withContext. The partly written file is removed and the
            // failure still reports the title and sessionId.
            outputFile.delete()
            CutResult(success = false, title = outputFileName, durationMs = sessionId)
        }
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
            // The clip is saved only after a successful export. The saved entry's title, duration
            // and id go into the result, unlike the local path, which echoes its own inputs.
            val saved = AppHelpers.getInstance(context).saveClip(recording, clip, sessionId)
            TrackListeners.logAudioCutCompleted(sessionId, "recording")
            CutResult(
                success = true,
                title = saved.title,
                durationMs = saved.durationMs,
                recordingId = saved.id
            )
        } catch (e: Throwable) {
            // On failure the result falls back to the draft's clipTitle and to sessionId, and it
            // has no recordingId.
            clipFile.delete()
            CutResult(success = false, title = clip.clipTitle, durationMs = sessionId)
        }
        TrackListeners.publish(result)
        return result
    }
}
