/*
 * Starts a radio stream recording off the main thread and reports the outcome through a callback.
 * startAsync launches a coroutine in the owner's lifecycle scope, runs startRecording on the IO
 * context, then hands the Result back on that scope's dispatcher. startRecording checks the URL
 * and builds an ordered list of candidate stream URLs. Then, under the RecordingManager lock, it
 * either rejects the start or registers an ActiveRecording and starts a capture thread. The state
 * shared between calls is the RecordingManager's pending-reason slot, active recording and lock;
 * this object keeps none of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.io.File
import java.net.URI
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActiveRecording
import unnamed.RecordingInfo
import unnamed.RecordingCompletionCallback
import unnamed.RecordingManager
import unnamed.StreamHelpers

/**
 * Holds no fields, so every call works only on the RecordingManager and Request it is given, and
 * concurrent calls are coordinated through that manager's lock.
 */
object RadioRecordingStartTask {

    data class Request(
        val sourceUrl: String,
        val stationName: String,
        val nowPlayingText: String,
        val stationId: String,
        val logoUrl: String,
        val listener: RecordingCompletionCallback
    )

    /**
     * started=true always comes with a null failureReason. On failure the reason is the code this
     * attempt put in the manager's pending slot, such as "invalid_url", "already_active" or "free_limit".
     */
    data class Result(
        val started: Boolean,
        val failureReason: String?
    )

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda. It receives at most one
     * Result per startAsync coroutine.
     */
    fun interface Callback {
        fun onComplete(result: Result)
    }

    @JvmStatic
    fun startAsync(
        lifecycleOwner: LifecycleOwner,
        recordingManager: RecordingManager,
        request: Request,
        callback: Callback
    ): Job {
        return startAsync(
            lifecycleOwner = lifecycleOwner,
            recordingManager = recordingManager,
            request = request,
            ioDispatcher = Dispatchers.IO,
            callback = callback
        )
    }

    /**
     * The coroutine belongs to the owner's lifecycle scope, which uses the main dispatcher, so the
     * callback runs there. If that scope is cancelled while startRecording is running, the
     * blocking call is not interrupted and may still start a recording. withContext then throws
     * cancellation on return, and the callback is skipped.
     */
    @JvmStatic
    fun startAsync(
        lifecycleOwner: LifecycleOwner,
        recordingManager: RecordingManager,
        request: Request,
        ioDispatcher: CoroutineContext,
        callback: Callback
    ): Job {
        return lifecycleOwner.lifecycle.coroutineScope.launch {
            val result = withContext(ioDispatcher) {
                startRecording(
                    recordingManager = recordingManager,
                    request = request
                )
            }
            callback.onComplete(result)
        }
    }

    /**
     * Runs synchronously and may block on alias resolution, resolveRadioUrl and directory
     * creation, so startAsync calls it only on the IO context. Each reject path writes its reason
     * code to the pending slot, stores it in failureReason and logs it. The slot is read back
     * once, at the end.
     */
    private fun startRecording(
        recordingManager: RecordingManager,
        request: Request
    ): Result {
        // Trace step: the detail and timestamp are evaluated but not logged.
        val startDetail = "stationId=" + trimToEmpty(request.stationId)
        SystemClock.elapsedRealtime()
        TextUtils.isEmpty(startDetail)
        var started = false
        var failureReason: String? = null
        // Cleared first so that no reason from an earlier attempt is left in the slot.
        recordingManager.setPendingUrl(null)
        val normalizedUrl = Regex("^icy://").replaceFirst(request.sourceUrl.trim(), "http://")
        val urlLower = normalizedUrl.lowercase(Locale.US)
        if (normalizedUrl.isEmpty() || (!urlLower.startsWith("http://") && !urlLower.startsWith("https://"))) {
            // Only the first 24 characters of the URL go to the log.
            AppLog.w("RecordingManager", "startRecording rejected category=radio reason=invalid_url urlPrefix=${normalizedUrl.take(24)}")
            recordingManager.setPendingUrl("invalid_url")
            failureReason = "invalid_url"
            recordingManager.logStartReject("invalid_url")
        } else {
            val normalizedInput = Regex("^icy://").replaceFirst(normalizedUrl.trim(), "http://")
            val candidateUrls: List<String> = if (normalizedInput.isBlank()) {
                emptyList()
            } else run {
                // unique collects seed URLs in insertion order and drops duplicates. Each seed
                // then lands, normalized, in direct or playlist. The returned list puts every
                // direct URL ahead of every playlist URL.
                val unique = LinkedHashSet<String>()
                val direct = LinkedHashSet<String>()
                val playlist = LinkedHashSet<String>()
                val trimmedInput = normalizedInput.trim()
                val lower = trimmedInput.lowercase(Locale.US)
                if (lower.startsWith("http://") || lower.startsWith("https://")) {
                    val qIndex = trimmedInput.indexOf('?')
                    val base = if (qIndex >= 0) trimmedInput.substring(0, qIndex) else trimmedInput
                    val query = if (qIndex >= 0) trimmedInput.substring(qIndex) else ""
                    val builtUrl = StreamHelpers.resolveAlias(base)
                    // An alias result is added only when it differs from the input, ignoring case.
                    // A variant without a trailing /hls.m3u8 is added with it, so both seeds come
                    // before the input itself.
                    if (!builtUrl.isBlank() && !builtUrl.equals(trimmedInput, ignoreCase = true)) {
                        RecordingManager.addNormalizedUrl(unique, builtUrl)
                        RecordingManager.addNormalizedUrl(unique, builtUrl.removeSuffix("/hls.m3u8"))
                    }
                    RecordingManager.addNormalizedUrl(unique, trimmedInput)
                    // If URI cannot parse the base, uriHost is null, the host is empty and the
                    // host-specific candidates are skipped.
                    val uriHost = runCatching { URI(base.trim()) }.getOrNull()
                    val hostLower = uriHost?.host.orEmpty().lowercase(Locale.US)
                    val isRevmaHost = hostLower.contains("revma") || hostLower.contains("ihrhls")
                    if (isRevmaHost) {
                        // Derive stream candidates from the "zc" station code in the path.
                        val path = uriHost?.path.orEmpty()
                        // The code must be a whole path segment, optionally ending in .m3u8. Both
                        // "/live/ZC1234/hls.m3u8" and "/ZC1234.m3u8" yield "zc1234", while
                        // "/zc1234x" yields nothing.
                        val zcCode = Regex("(?i)(?:^|/)(zc\\d+)(?:\\.m3u8)?(?:\$|/)").find(path)
                            ?.groupValues?.getOrNull(1)?.lowercase(Locale.US)
                        if (zcCode != null) {
                            val scheme = uriHost?.scheme?.takeIf { it.isNotBlank() } ?: "https"
                            val authority = uriHost?.rawAuthority?.takeIf { it.isNotBlank() }
                            // All three candidates are added only when the parsed URL has an
                            // authority, even though the first two use a fixed host.
                            if (authority != null) {
                                RecordingManager.addNormalizedUrl(unique, "https://stream.revma.ihrhls.com/$zcCode/hls.m3u8")
                                RecordingManager.addNormalizedUrl(unique, "https://stream.revma.ihrhls.com/$zcCode")
                                RecordingManager.addNormalizedUrl(unique, "$scheme://$authority/$zcCode")
                            }
                        }
                    }

                    when {
                        base.endsWith("/;") -> RecordingManager.addNormalizedUrl(unique, base.substring(0, base.length - 2) + query)
                        base.endsWith("/") -> RecordingManager.addNormalizedUrl(unique, base + ";" + query)
                        else -> RecordingManager.addNormalizedUrl(unique, "$base/;$query")
                    }
                    if (base.endsWith(".pls")) RecordingManager.addNormalizedUrl(unique, base.substring(0, base.length - 4) + query)
                    if (base.endsWith(".m3u")) RecordingManager.addNormalizedUrl(unique, base.substring(0, base.length - 4) + query)
                    if (base.endsWith(".m3u8")) RecordingManager.addNormalizedUrl(unique, base.substring(0, base.length - 5) + query)
                } else {
                    RecordingManager.addNormalizedUrl(unique, trimmedInput)
                }
                // Ensures the loop below has at least one seed, even if none of the calls above
                // added one.
                if (unique.isEmpty()) unique.add(normalizedInput)
                // Each seed adds its own normalized form. It also adds the resolved form when
                // resolveRadioUrl returns a non-blank value; an exception from that call is
                // swallowed and counts as no result. A seed that normalizes to blank is skipped,
                // including its resolution.
                unique.forEach { candidate ->
                    val normalized = RecordingManager.normalizeStreamUrl(candidate)
                    if (normalized.isBlank()) return@forEach
                    if (RecordingManager.isPlaylist(normalized, null)) playlist.add(normalized) else direct.add(normalized)

                    val resolved = runCatching { recordingManager.resolveRadioUrl(candidate) }.getOrNull()
                    if (!resolved.isNullOrBlank()) {
                        val resolvedNormalized = RecordingManager.normalizeStreamUrl(resolved)
                        if (resolvedNormalized.isBlank()) return@forEach
                        if (RecordingManager.isPlaylist(resolvedNormalized, null)) {
                            playlist.add(resolvedNormalized)
                        } else {
                            val normalizedLower = normalized.lowercase(Locale.US)
                            val likelyHls = normalizedLower.contains(".m3u8") ||
                                normalizedLower.contains("/hls") ||
                                normalizedLower.contains("hls.")
                            if (likelyHls) {
                                val uri = runCatching { URI(resolvedNormalized.trim()) }.getOrNull()
                                val path = uri?.path?.lowercase(Locale.US).orEmpty()
                                val host = uri?.host?.lowercase(Locale.US).orEmpty()
                                // A single HLS segment cannot be recorded as a continuous stream.
                                val looksLikeSegmentPath = path.contains("/main/") ||
                                    path.contains("/segments/") ||
                                    Regex("/\\d+\\.(aac|ts|m4s)\$").containsMatchIn(path)
                                val isSegmentLike = !path.isBlank() && looksLikeSegmentPath && (
                                    host.contains("hls") ||
                                        host.contains("revma") ||
                                        path.endsWith(".ts") ||
                                        path.endsWith(".m4s") ||
                                        path.endsWith(".aac")
                                    )
                                if (!isSegmentLike) {
                                    direct.add(resolvedNormalized)
                                } else {
                                    AppLog.d(
                                        "RecordingManager",
                                        "recording skipped single hls segment candidate seed=$normalized resolved=$resolvedNormalized"
                                    )
                                }
                            } else {
                                direct.add(resolvedNormalized)
                            }
                        }
                    }
                }
                // While an HLS issue is recorded for this station and input, only direct URLs are
                // returned. If there are none but playlists exist, an empty list is returned
                // instead of trying a playlist, and the start is rejected below. With both sets
                // empty, the code falls through to the same empty result.
                if (recordingManager.isHlsIssueActive(request.stationId, normalizedInput)) {
                    if (direct.isNotEmpty()) {
                        AppLog.w("RecordingManager", "recording hls issue active, using direct candidates only station=${request.stationId.orEmpty()} direct=${direct.size} playlist=${playlist.size}")
                        return@run direct.toList()
                    }
                    if (playlist.isNotEmpty()) {
                        AppLog.w("RecordingManager", "recording hls issue active, no direct candidate station=${request.stationId.orEmpty()} playlist=${playlist.size}")
                        return@run emptyList()
                    }
                }
                // Direct [a, b] and playlist [c] give [a, b, c]. A URL present in both sets keeps
                // only its direct position.
                val ordered = LinkedHashSet<String>()
                ordered.addAll(direct)
                ordered.addAll(playlist)
                ordered.toList()
            }

            if (candidateUrls.isEmpty()) {
                // The reason code separates a recent HLS failure for this station from a stream
                // that gave no usable candidate.
                val reason = if (recordingManager.isHlsIssueActive(request.stationId, normalizedUrl)) {
                    "radio_hls_recent_failure"
                } else {
                    "stream_resolution_candidates_empty"
                }
                AppLog.w("RecordingManager", "startRecording rejected category=radio reason=$reason url=$normalizedUrl")
                recordingManager.setPendingUrl(reason)
                failureReason = reason
                recordingManager.logStartReject(reason)
            } else {
                // Only the first candidate chooses the file extension; the full list goes to the
                // ActiveRecording.
                val resolvedUrl = candidateUrls.first()
                if (!TextUtils.equals(normalizedUrl, resolvedUrl)) {
                    AppLog.d(
                        "RecordingManager",
                        "startRecording resolved stream category=radio from=$normalizedUrl to=$resolvedUrl candidates=${candidateUrls.size}"
                    )
                }
                val lock = recordingManager.lock
                // The active-recording check and the assignment below run under one lock. Two
                // starts that both take this lock therefore cannot both register a recording.
                synchronized(lock) {
                    val category = "radio"
                    if (recordingManager.activeRecording != null) {
                        val active = recordingManager.activeRecording
                        AppLog.w("RecordingManager", "startRecording rejected category=$category reason=already_active active=${active?.info?.id}")
                        recordingManager.setPendingUrl("already_active")
                        failureReason = "already_active"
                        recordingManager.logStartReject("already_active")
                    } else if (recordingManager.isFreeLimitReached()) {
                        AppLog.w("RecordingManager", "startRecording rejected category=$category reason=free_limit limit=20")
                        recordingManager.setPendingUrl("free_limit")
                        failureReason = "free_limit"
                        recordingManager.logStartReject("free_limit")
                    } else {
                        val now = System.currentTimeMillis()
                        val id = UUID.randomUUID().toString()
                        // Recordings go in a "radio" subfolder of recordingsDir(). An existing
                        // folder is reused, and a failed mkdirs rejects the start as mkdir_failed.
                        val folder = File(recordingManager.recordingsDir(), category)
                        if (!folder.exists() && !folder.mkdirs()) {
                            AppLog.w("RecordingManager", "startRecording rejected category=$category reason=mkdir_failed path=${folder.absolutePath}")
                            recordingManager.setPendingUrl("mkdir_failed")
                            failureReason = "mkdir_failed"
                            recordingManager.logStartReject("mkdir_failed")
                        } else {
                            // The random UUID keeps file names distinct. tempFile and finalFile
                            // share the folder and differ only by the .part suffix.
                            val fileName = "$id${RecordingManager.guessAudioExtension(resolvedUrl)}"
                            val tempFile = File(folder, "$fileName.part")
                            val finalFile = File(folder, fileName)
                            // The stored source is the alias of the input URL, or normalizedUrl
                            // when the alias is blank. It can therefore differ from the candidate
                            // actually captured.
                            val builtSource = StreamHelpers.resolveAlias(normalizedUrl)
                            val sourceForInfo = if (builtSource.isBlank()) normalizedUrl else builtSource
                            // Arguments are positional. The creation time and the two zero longs
                            // are set here and not updated by this code.
                            val info = RecordingInfo(
                                id,
                                category,
                                RecordingManager.orDefault(request.stationName, "Recording"),
                                RecordingManager.orDefault(request.nowPlayingText, ""),
                                RecordingManager.orDefault(request.stationId, ""),
                                RecordingManager.orDefault(request.logoUrl, ""),
                                RecordingManager.orDefault(null, ""),
                                RecordingManager.orDefault(null, request.nowPlayingText.orEmpty()),
                                RecordingManager.orDefault(null, request.logoUrl.orEmpty()),
                                RecordingManager.orDefault(null, ""),
                                sourceForInfo,
                                finalFile.absolutePath,
                                now,
                                0L,
                                0L
                            )
                            // ArrayList(candidateUrls) copies the list, so the recording holds its
                            // own list of candidates.
                            val active = ActiveRecording(
                                info,
                                tempFile,
                                finalFile,
                                request.listener,
                                ArrayList(candidateUrls)
                            )
                            // The recording is registered and checkpointed before the capture
                            // thread starts, all inside the lock. The thread therefore runs only
                            // after activeRecording is set, and any other start taking the lock
                            // sees it as already active.
                            recordingManager.activeRecording = active
                            recordingManager.writeActiveCheckpoint(active)
                            recordingManager.logDailyAnalytics(null, "${RecordingManager.analyticsCategory(category)}_start")
                            recordingManager.logCountryEvent("${RecordingManager.analyticsCategory(category)}_day_start", category, null)
                            // Capture runs on a new plain thread named "recording-radio", outside
                            // the coroutine, so cancelling the lifecycle scope does not stop it.
                            Thread(
                                { recordingManager.runCaptureLoop(active) },
                                "recording-$category"
                            ).start()
                            started = true
                        }
                    }
                }
            }
        }

        // The pending slot is consumed only on failure; the reason comes from this attempt's own
        // reject path.
        val failure = if (started) null else failureReason.also { recordingManager.takePendingUrl() }
        // Trace step: the detail and timestamp are evaluated but not logged.
        val endDetail = "started=$started failure=${trimToEmpty(failure)}"
        SystemClock.elapsedRealtime()
        TextUtils.isEmpty(endDetail)
        return Result(
            started = started,
            failureReason = failure
        )
    }

    /**
     * null gives "" and "  abc " gives "abc".
     */
    private fun trimToEmpty(value: String?): String {
        return value?.trim() ?: ""
    }
}
