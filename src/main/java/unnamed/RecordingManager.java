/*
 * Owns radio recording capture and the on-disk list of finished recordings. The index is a JSON
 * array in recordings/index.json, written through a temp file. It is read back into RecordingInfo
 * objects that stay cached until a write clears the cache, and every read-modify-write of it holds
 * lock. During a capture, activeRecording holds the task, and a checkpoint names its temporary and
 * final paths. finishRecording renames the temporary file, puts the new entry first in the index,
 * deletes the checkpoint, and posts the listener's callback to the main thread.
 * recoverActiveRecording, recoverOrphans, pruneInvalid and the metadata repair tidy up after a
 * capture cut off by process death and after files that went missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records radio streams to files under the app's "recordings" folder and keeps their index.
 * One recording runs at a time; free users get 20 radio recording starts of at most 10 minutes
 * each. Get the shared instance through AppHelpers.getInstance.
 */
public final class RecordingManager {

    /** The source types that are recorded. */
    public static final Set<String> countryCodes = Collections.singleton("radio");
    /**
     * volatile, so a reference written by one thread is seen by the others.
     */
    public static volatile RecordingManager instance;
    private static final int FREE_START_LIMIT = 20;
    /** How long a station's playlist (HLS) capture stays flagged after it failed: 30 minutes. */
    private static final long HLS_ISSUE_MS = 30L * 60L * 1000L;
    /**
     * The preference file and key that hold the number of free starts counted so far.
     */
    private static final String PREFS = "recording_manager";
    private static final String KEY_FREE_STARTS = "free_start_count";

    /**
     * Guards the index file's read-modify-write and the cache rebuild. The list screen takes it
     * too when it deletes an entry.
     */
    public final Object lock = new Object();
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * The one capture in progress, or null. Methods copy it into a local first, because another
     * thread may clear it at any time.
     */
    public volatile ActiveRecording activeRecording;
    public volatile boolean metadataRepairScheduled;
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * A single worker thread, so queued tasks, such as the one queued at construction and the
     * metadata repair, run one after another and never at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a station id or stream URL to the epoch milliseconds until which playlist capture
     * counts as failing. It is guarded by synchronizing on the map itself.
     */
    private final Map<String, Long> hlsIssueUntil = new HashMap<>();
    /**
     * null means stale. getRecordings rebuilds it on the next read.
     */
    private volatile List<RecordingInfo> cache;
    /**
     * Guarded by this object's monitor through the two synchronized accessors.
     */
    private String pendingUrl;

    public RecordingManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, 0);
        // Queued during construction, so it runs on the worker before anything queued later.
        executor.execute(new RecordingManagerTask(this, 0));
    }

    public final File recordingsDir() {
        // Lives inside the app's private files folder. mkdirs runs whenever the folder is missing,
        // so callers can always write into it.
        File dir = new File(context.getFilesDir(), "recordings");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File indexFile() {
        return new File(recordingsDir(), "index.json");
    }

    private File checkpointFile() {
        return new File(recordingsDir(), "active.json");
    }

    // ---------------------------------------------------------------- start gate and limits

    /** Stores the reason the last start was refused; null clears it. */
    public final synchronized void setPendingUrl(String reason) {
        this.pendingUrl = reason;
    }

    /**
     * Hands out the stored reason once. A second call returns null until setPendingUrl runs again.
     */
    public final synchronized String takePendingUrl() {
        String reason = this.pendingUrl;
        this.pendingUrl = null;
        return reason;
    }

    public final boolean isPremiumUser() {
        return ShuttleUtils.isUpgraded();
    }

    public final boolean hasUnlimitedRecording() {
        return isPremiumUser();
    }

    public final int getFreeStartCount() {
        return prefs.getInt(KEY_FREE_STARTS, 0);
    }

    public final boolean isFreeLimitReached() {
        // For example, a free user with a stored count of 20 or more is at the limit; a premium
        // user never is.
        return !isPremiumUser() && getFreeStartCount() >= FREE_START_LIMIT;
    }

    /**
     * Counts a free radio start once per recording, when its first audio data arrives.
     */
    public final void countFreeStart(ActiveRecording task) {
        // freeStartCounted makes this run once per recording. The download loop calls it after
        // every write, so only the first write counts.
        if (task.freeStartCounted || isPremiumUser() || !"radio".equals(task.info.sourceType)) {
            return;
        }
        task.freeStartCounted = true;
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putInt(KEY_FREE_STARTS, getFreeStartCount() + 1).apply();
    }

    /** Milliseconds since the active recording started, or 0. */
    public final long getElapsedMs() {
        ActiveRecording active = this.activeRecording;
        // Measured from info.createdAt and clamped at 0 if the clock moved back.
        return active == null ? 0L : Math.max(0L, System.currentTimeMillis() - active.info.createdAt);
    }

    /**
     * Asks the active recording to end; what it captured so far is saved.
     */
    public final void stopActive(String reason) {
        ActiveRecording active = this.activeRecording;
        if (active == null) {
            return;
        }
        // finishRecording discards the file when the reason is "cancelled" and saves it for any
        // other reason.
        active.stopReason = reason;
        active.stopRequested = true;
        okhttp3.Call call = active.activeCall;
        if (call != null) {
            // Cancelling the OkHttp call breaks a blocked read, so the capture notices the stop
            // without waiting for more data.
            call.cancel();
        }
        logRecordingEvent("recording_stop", active.info.sourceType);
    }

    // ---------------------------------------------------------------- capture

    public final void writeActiveCheckpoint(ActiveRecording active) {
        // This records the temporary and final paths so recoverActiveRecording can save a partial
        // file after the process dies. finishRecording deletes it.
        JSONObject json = new JSONObject();
        try {
            json.put("info", active.info.toJson());
            json.put("tempPath", active.file.getAbsolutePath());
            json.put("finalPath", active.finalFile.getAbsolutePath());
        } catch (JSONException ignored) {
        }
        writeText(checkpointFile(), json.toString());
    }

    /** Runs the capture of active on the calling thread until it ends. */
    public final void runCaptureLoop(ActiveRecording active) {
        new DispatchRunnable8(this, active, 14).run();
    }

    /**
     * Falls back to info.streamUrl when there is no candidate list or the index is out of range,
     * for example index 3 with 3 candidates.
     */
    public static final String currentCandidateUrl(ActiveRecording task) {
        List<String> candidates = task.candidates;
        int index = task.candidateIndex;
        if (candidates != null && index >= 0 && index < candidates.size()) {
            return candidates.get(index);
        }
        return task.info.streamUrl;
    }

    /**
     * Moves to the next candidate URL when the current one failed before any audio came.
     */
    public final boolean shouldSwitchCandidate(ActiveRecording task, Throwable error) {
        // Only while nothing has been written. For example, with 3 candidates, index 1 moves to 2,
        // while at index 2 there is no switch.
        if (task.bytesWritten > 0L || task.candidateIndex + 1 >= task.candidates.size()) {
            return false;
        }
        AppLog.w("RecordingManager", "recording switching candidate id=" + task.info.id + " error=" + failureReason(error));
        task.candidateIndex++;
        return true;
    }

    /** Starts over with the next candidate URL when one is left. */
    public final boolean retryInitialRadioStart(ActiveRecording task, String reason) {
        // Unlike shouldSwitchCandidate, this ignores bytes already written but refuses once a stop
        // was asked. It clears lastError so any later failure belongs to the new candidate.
        if (task.stopRequested || task.candidateIndex + 1 >= task.candidates.size()) {
            return false;
        }
        AppLog.d("RecordingManager", "recording retry next candidate id=" + task.info.id + " reason=" + reason);
        task.candidateIndex++;
        task.lastError = null;
        return true;
    }

    /**
     * Flags playlist capture of this station for a while when it gave no audio at all.
     */
    public final void handleZeroByteFailure(ActiveRecording task, String reason) {
        task.lastError = reason;
        // Only playlist URLs are flagged. Both the station id and the stream URL are stored, so
        // isHlsIssueActive matches either one; an empty key is stored but never looked up.
        if (isPlaylist(currentCandidateUrl(task), null)) {
            long until = System.currentTimeMillis() + HLS_ISSUE_MS;
            synchronized (hlsIssueUntil) {
                hlsIssueUntil.put(task.info.stationId, until);
                hlsIssueUntil.put(task.info.streamUrl, until);
            }
        }
    }

    public final boolean isHlsIssueActive(String stationId, String url) {
        long now = System.currentTimeMillis();
        synchronized (hlsIssueUntil) {
            for (String key : new String[]{stationId, url}) {
                // Null or empty keys are skipped. Expired entries stay in the map and simply fail
                // the time test.
                Long until = key == null || key.length() == 0 ? null : hlsIssueUntil.get(key);
                if (until != null && until > now) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves what was captured, or drops the file when nothing was, and tells the listener.
     */
    public final void finishRecording(ActiveRecording task, long bytes) {
        RecordingInfo saved = null;
        String failure = null;
        synchronized (lock) {
            // Saved only when bytes were written, the temporary file exists, and the stop reason
            // is not "cancelled".
            if (bytes > 0L && task.file.exists() && !"cancelled".equals(task.stopReason)) {
                // The recording is kept if the rename worked or a file already sits at the final
                // path.
                if (task.file.renameTo(task.finalFile) || task.finalFile.exists()) {
                    RecordingInfo info = task.info;
                    // The probed length is used when the file reports one. Otherwise wall time
                    // since start is used: a recording started 120 000 ms ago gets 120 000.
                    long duration = Math.max(0L, probeDurationMs(task.finalFile));
                    if (duration == 0L) {
                        duration = Math.max(0L, System.currentTimeMillis() - info.createdAt);
                    }
                    saved = new RecordingInfo(info.id, info.sourceType, info.stationName, info.title, info.stationId, info.logo, info.genre, info.subtitle, info.artworkUrl, info.query, info.streamUrl, task.finalFile.getAbsolutePath(), info.createdAt, duration, task.finalFile.length());
                    JSONArray index = readIndex();
                    JSONArray updated = new JSONArray();
                    // New entry first, then the old ones in their previous order.
                    updated.put(saved.toJson());
                    for (int i = 0; i < index.length(); i++) {
                        updated.put(index.opt(i));
                    }
                    writeIndex(updated);
                } else {
                    failure = "rename_failed";
                }
            } else {
                task.file.delete();
                // Reasons in order of precedence: "cancelled", then the capture's lastError, then
                // "zero_bytes".
                failure = "cancelled".equals(task.stopReason) ? "cancelled" : task.lastError != null ? task.lastError : "zero_bytes";
            }
            // Cleared only if it still points to this task, so a recording that became active
            // meanwhile is left alone.
            if (this.activeRecording == task) {
                this.activeRecording = null;
            }
            // The checkpoint is deleted in every outcome, so recovery never adds this recording a
            // second time.
            checkpointFile().delete();
            invalidateCache();
        }
        if (saved != null) {
            logRecordingEvent(analyticsCategory(task.info.sourceType) + "_saved", task.info.sourceType);
        }
        // On success the listener gets the saved entry with stopped true. Otherwise it gets the
        // original info, stopped false, and the failure reason.
        final RecordingInfo result = saved != null ? saved : task.info;
        final boolean stopped = saved != null;
        final String reason = failure;
        final RecordingCompletionCallback listener = task.listener;
        if (listener != null) {
            // Posted to the main looper, so the callback may touch views.
            mainHandler.post(() -> listener.onRecordingCompleted(result, stopped, reason));
        }
    }

    /**
     * Adds a clip cut from recording to the saved recordings, first in the index: it keeps the
     * recording's station details, with the clip's id, title and file, and lasts durationMs.
     */
    public final RecordingInfo saveClip(RecordingInfo recording, RecordingClipDraft clip, long durationMs) {
        File file = clip.outputFile;
        // createdAt is now, so in date order the clip lists first. The length comes from the
        // clip's output file as it is at this moment.
        RecordingInfo saved = new RecordingInfo(clip.clipId, recording.sourceType, recording.stationName, clip.clipTitle, recording.stationId, recording.logo, recording.genre, recording.subtitle, recording.artworkUrl, recording.query, recording.streamUrl, file.getAbsolutePath(), System.currentTimeMillis(), durationMs, file.length());
        synchronized (lock) {
            JSONArray index = readIndex();
            JSONArray updated = new JSONArray();
            updated.put(saved.toJson());
            for (int i = 0; i < index.length(); i++) {
                updated.put(index.opt(i));
            }
            writeIndex(updated);
        }
        return saved;
    }

    /**
     * Captures a playlist URL: HLS segments are appended as they appear, and a plain M3U or PLS
     * list is followed to its first stream. Returns when the recording ends or the connection
     * fails, so that the caller can reconnect.
     */
    public final HlsRecordResult downloadHlsSegments(ActiveRecording task, String playlistUrl, FileOutputStream out, LinkedHashSet<String> visited, long bytes, long lastFlushMs, long maxDuration) {
        // One 32 KiB buffer serves both the plain-stream read and every segment download.
        byte[] buffer = new byte[32768];
        try {
            // The playlist is fetched again on every pass. The time limit counts from the
            // recording's start, not from this call, so a reconnect does not extend it.
            while (!task.stopRequested && System.currentTimeMillis() - task.info.createdAt < maxDuration) {
                String text = fetchText(playlistUrl);
                List<String> entries = playlistEntries(playlistUrl, text);
                // Any "#EXT-X-" tag marks HLS. Text without one is treated as a plain M3U or PLS
                // list.
                boolean hls = text.contains("#EXT-X-");
                if (!hls) {
                    if (entries.isEmpty()) {
                        throw new IOException("playlist");
                    }
                    // A plain list names a stream: capture it until it ends.
                    playlistUrl = null;
                    HttpURLConnection connection = open(entries.get(0));
                    try (InputStream in = connection.getInputStream()) {
                        int read;
                        // The read ends on a stop request, the time limit, or end of stream.
                        // Between reads, the data is flushed and synced at most once every 5
                        // seconds.
                        while (!task.stopRequested && System.currentTimeMillis() - task.info.createdAt < maxDuration && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            bytes += read;
                            task.bytesWritten = bytes;
                            countFreeStart(task);
                            if (System.currentTimeMillis() - lastFlushMs >= 5000L) {
                                flushStream(out, task, "periodic");
                                lastFlushMs = System.currentTimeMillis();
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    break;
                }
                // A master playlist lists variants rather than segments. The first variant becomes
                // the playlist and is fetched at once, without the 2 s wait.
                boolean master = text.contains("#EXT-X-STREAM-INF");
                if (master && !entries.isEmpty()) {
                    playlistUrl = entries.get(0);
                    continue;
                }
                for (String segment : entries) {
                    // visited is shared across passes and calls, so each segment URL is written
                    // once even though a live playlist lists it again. After a stop, the remaining
                    // segments are skipped.
                    if (task.stopRequested || !visited.add(segment)) {
                        continue;
                    }
                    HttpURLConnection connection = open(segment);
                    try (InputStream in = connection.getInputStream()) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            bytes += read;
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // bytesWritten and the free-start count are updated once per whole segment.
                    task.bytesWritten = bytes;
                    countFreeStart(task);
                }
                if (System.currentTimeMillis() - lastFlushMs >= 5000L) {
                    flushStream(out, task, "periodic");
                    lastFlushMs = System.currentTimeMillis();
                }
                // ENDLIST marks a finished playlist. Live playlists are polled again after 2 s.
                if (text.contains("#EXT-X-ENDLIST")) {
                    break;
                }
                Thread.sleep(2000L);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and treats the interrupt as a stop.
            Thread.currentThread().interrupt();
            task.stopRequested = true;
        } catch (Throwable t) {
            AppLog.w("RecordingManager", "recording playlist capture failed id=" + task.info.id + " error=" + t.getMessage());
            if (bytes <= 0L && task.lastError == null) {
                task.lastError = failureReason(t);
            }
        }
        // The caller gets the running byte count and last flush time, so a reconnect continues the
        // same counters.
        return new HlsRecordResult(bytes, lastFlushMs);
    }

    /**
     * The stream a playlist URL (PLS, M3U) points to, or the URL itself for a direct stream.
     */
    public final String resolveRadioUrl(String url) {
        String normalized = normalizeStreamUrl(url);
        // A URL that is not http or https normalizes to "" and gives null.
        if (normalized.length() == 0) {
            return null;
        }
        String lower = normalized.toLowerCase(Locale.US);
        // contains, not endsWith, so an extension before a query still counts. For example,
        // ".../live.pls" is fetched and its first entry returned, while ".../a.m3u8" and
        // ".../stream.mp3" come back unchanged.
        if (!(lower.contains(".pls") || lower.contains(".m3u")) || lower.contains(".m3u8")) {
            return normalized;
        }
        try {
            List<String> entries = playlistEntries(normalized, fetchText(normalized));
            return entries.isEmpty() ? null : entries.get(0);
        } catch (Throwable t) {
            // Any fetch or parse failure gives null, which resolvePlayableUrl turns back into the
            // seed URL.
            return null;
        }
    }

    /** The URL the capture loop connects to for a seed URL. */
    public final String resolvePlayableUrl(String seedUrl) {
        // Playlist URLs pass through unresolved, because downloadHlsSegments follows them itself.
        if (isPlaylist(seedUrl, null)) {
            return seedUrl;
        }
        String resolved = resolveRadioUrl(seedUrl);
        return resolved != null ? resolved : seedUrl;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("User-Agent", "JukeboxRadio/1.0");
        // Icy-MetaData 0 asks a Shoutcast-style server not to mix title blocks into the audio
        // bytes.
        connection.setRequestProperty("Icy-MetaData", "0");
        int code = connection.getResponseCode();
        // Any status outside 200 to 299 becomes an IOException with a message such as "http_404",
        // which failureReason passes on unchanged.
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("http_" + code);
        }
        return connection;
    }

    private static String fetchText(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // The text is capped at about 512 K characters. The check runs before each append, so
            // the last line may go past the cap.
            while ((line = reader.readLine()) != null && sb.length() < 512 * 1024) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } finally {
            connection.disconnect();
        }
    }

    /** The absolute URLs a playlist lists: M3U lines, or PLS "FileN=" values. */
    private static List<String> playlistEntries(String baseUrl, String text) {
        ArrayList<String> entries = new ArrayList<>();
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            // Skips blank lines, M3U tags and comments, and PLS section headers such as
            // "[playlist]".
            if (line.length() == 0 || line.startsWith("#") || line.startsWith("[")) {
                continue;
            }
            if (line.regionMatches(true, 0, "File", 0, 4) && line.indexOf('=') > 0) {
                line = line.substring(line.indexOf('=') + 1).trim();
            } else if (line.indexOf('=') > 0 && !line.contains("://")) {
                continue;
            }
            try {
                entries.add(new URL(new URL(baseUrl), line).toString());
            } catch (IOException ignored) {
            }
        }
        return entries;
    }

    // ---------------------------------------------------------------- index

    public final JSONArray readIndex() {
        // A missing or unparsable index reads as an empty array. An unparsable one is logged, and
        // the next write replaces it.
        String text = readText(indexFile());
        if (text != null) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                AppLog.w("RecordingManager", "recording index unreadable", e);
            }
        }
        return new JSONArray();
    }

    public final void writeIndex(JSONArray index) {
        writeText(indexFile(), index.toString());
        // Every write clears the cache, so the next getRecordings sees the new contents.
        invalidateCache();
    }

    public static final List<RecordingInfo> parseRecordings(JSONArray index) {
        ArrayList<RecordingInfo> list = new ArrayList<>();
        if (index == null) {
            return list;
        }
        for (int i = 0; i < index.length(); i++) {
            JSONObject o = index.optJSONObject(i);
            // Skips elements that are not objects and entries whose id is missing or empty.
            if (o == null || o.optString("id").length() == 0) {
                continue;
            }
            list.add(fromJson(o));
        }
        return list;
    }

    private static RecordingInfo fromJson(JSONObject o) {
        // optString returns "" for missing keys and sourceType defaults to "radio", so no text
        // field comes back null; missing numbers read as 0.
        return new RecordingInfo(o.optString("id"), o.optString("sourceType", "radio"), o.optString("stationName"), o.optString("title"), o.optString("stationId"), o.optString("logo"), o.optString("genre"), o.optString("subtitle"), o.optString("artworkUrl"), o.optString("query"), o.optString("streamUrl"), o.optString("filePath"), o.optLong("createdAt"), o.optLong("durationMs"), o.optLong("sizeBytes"));
    }

    public final void invalidateCache() {
        this.cache = null;
    }

    /** Saved recordings, newest first. */
    public final List<RecordingInfo> getRecordings() {
        // Fast path without the lock. The parse and sort run under the lock only when the cache is
        // empty.
        List<RecordingInfo> list = this.cache;
        if (list == null) {
            synchronized (lock) {
                list = parseRecordings(readIndex());
                // Sorted in place before it is published. Callers that reorder it must copy it
                // first, as the list screen does.
                Collections.sort(list, (a, b) -> Long.compare(b.createdAt, a.createdAt));
                this.cache = list;
            }
        }
        return list;
    }

    public final RecordingInfo findById(String id) {
        if (id == null) {
            return null;
        }
        for (RecordingInfo info : getRecordings()) {
            if (id.equals(info.id)) {
                return info;
            }
        }
        return null;
    }

    /** Looks up a recording by the station id the player gives it, "recording_" plus its id. */
    public final RecordingInfo findByRecordingId(String stationId) {
        if (stationId == null) {
            return null;
        }
        // For example, "recording_abc" looks up "abc", and an id without the prefix is used as it
        // is.
        return findById(stationId.startsWith("recording_") ? stationId.substring("recording_".length()) : stationId);
    }

    /** A URI the player can open for the recording's file. */
    public final String resolveRecordingUrl(RecordingInfo info) {
        return info == null || info.filePath.length() == 0 ? null : Uri.fromFile(new File(info.filePath)).toString();
    }

    /** True when the recording's file is there and holds audio. */
    public final boolean isPlaylistSource(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.length() > 0L;
    }

    // ---------------------------------------------------------------- recovery and repair

    /** Saves a recording that was cut off when the process ended. */
    public final void recoverActiveRecording() {
        File checkpoint = checkpointFile();
        String text = readText(checkpoint);
        // Does nothing without a checkpoint or while a capture is active.
        if (text == null || this.activeRecording != null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            RecordingInfo info = fromJson(json.getJSONObject("info"));
            File temp = new File(json.getString("tempPath"));
            File finalFile = new File(json.getString("finalPath"));
            // Saved only if the temporary file has data and renames into place. Duration 0 leaves
            // the length for the metadata repair to probe.
            if (temp.length() > 0L && temp.renameTo(finalFile)) {
                RecordingInfo saved = new RecordingInfo(info.id, info.sourceType, info.stationName, info.title, info.stationId, info.logo, info.genre, info.subtitle, info.artworkUrl, info.query, info.streamUrl, finalFile.getAbsolutePath(), info.createdAt, 0L, finalFile.length());
                synchronized (lock) {
                    JSONArray index = readIndex();
                    // Appended last; getRecordings sorts by createdAt, so the entry still shows in
                    // date order.
                    index.put(saved.toJson());
                    writeIndex(index);
                }
            } else {
                temp.delete();
            }
        } catch (JSONException e) {
            AppLog.w("RecordingManager", "recording checkpoint unreadable", e);
        }
        // The checkpoint is deleted whatever happened, so an unreadable one is tried only once.
        checkpoint.delete();
    }

    /** Drops ".part" files that no recording is writing. */
    public final void recoverOrphans() {
        // Looks one level down, at ".part" files inside the recordings folder's subfolders.
        File[] folders = recordingsDir().listFiles(File::isDirectory);
        if (folders == null) {
            return;
        }
        ActiveRecording active = this.activeRecording;
        for (File folder : folders) {
            File[] parts = folder.listFiles((dir, name) -> name.endsWith(".part"));
            if (parts == null) {
                continue;
            }
            for (File part : parts) {
                // File.equals compares paths, so only the active capture's own file is kept.
                if (active == null || !part.equals(active.file)) {
                    part.delete();
                }
            }
        }
    }

    /** Removes index entries whose file is gone or empty. */
    public final void pruneInvalid() {
        synchronized (lock) {
            List<RecordingInfo> list = parseRecordings(readIndex());
            JSONArray kept = new JSONArray();
            for (RecordingInfo info : list) {
                if (isPlaylistSource(info.filePath)) {
                    kept.put(info.toJson());
                }
            }
            // Written only when something was dropped, so a clean index is not rewritten.
            if (kept.length() != list.size()) {
                writeIndex(kept);
            }
        }
    }

    /** Fills in missing file sizes now; durations are left to startMetadataRepair. */
    public final void repairIndexMetadata() {
        synchronized (lock) {
            List<RecordingInfo> list = parseRecordings(readIndex());
            List<RecordingInfo> repaired = repairMetadata(list, false);
            // The reference comparison works because repairMetadata returns its input list when
            // nothing changed.
            if (repaired != list) {
                JSONArray index = new JSONArray();
                for (RecordingInfo info : repaired) {
                    index.put(info.toJson());
                }
                writeIndex(index);
            }
        }
    }

    public final void startMetadataRepair() {
        // While the flag is set, a second call queues nothing.
        if (metadataRepairScheduled) {
            return;
        }
        metadataRepairScheduled = true;
        executor.execute(new RecordingManagerTask(this, 1));
    }

    /**
     * Fills in sizes, and durations when probeDuration is set, for entries that lack them.
     * Returns the same list when nothing changed.
     */
    public final List<RecordingInfo> repairMetadata(List<RecordingInfo> list, boolean probeDuration) {
        ArrayList<RecordingInfo> result = new ArrayList<>(list.size());
        boolean changed = false;
        for (RecordingInfo info : list) {
            File file = new File(info.filePath);
            // For example, sizeBytes 0 with a 4 000 000-byte file gives 4 000 000. A missing file
            // has length 0, so the entry stays unchanged.
            long size = info.sizeBytes > 0L ? info.sizeBytes : file.length();
            // The file is probed only when probeDuration is set and the stored duration is 0 or
            // less.
            long duration = info.durationMs > 0L || !probeDuration ? info.durationMs : probeDurationMs(file);
            if (size != info.sizeBytes || duration != info.durationMs) {
                changed = true;
                info = new RecordingInfo(info.id, info.sourceType, info.stationName, info.title, info.stationId, info.logo, info.genre, info.subtitle, info.artworkUrl, info.query, info.streamUrl, info.filePath, info.createdAt, duration, size);
            }
            result.add(info);
        }
        return changed ? result : list;
    }

    private static long probeDurationMs(File file) {
        if (!file.isFile()) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key holds a millisecond count as text. A missing value, or any failure,
            // gives 0.
            return value == null ? 0L : Long.parseLong(value);
        } catch (Throwable t) {
            return 0L;
        } finally {
            try {
                // The retriever is released in every case, and a failing release is ignored.
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- URLs

    public static final void addNormalizedUrl(LinkedHashSet<String> urls, String url) {
        String normalized = normalizeStreamUrl(url);
        // The set keeps first-seen order and ignores duplicates and URLs that normalize to "".
        if (normalized.length() > 0) {
            urls.add(normalized);
        }
    }

    /**
     * Trims the URL, turns "icy://" into "http://" and drops a fragment. Anything that is not an
     * http or https URL gives "".
     */
    public static final String normalizeStreamUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.regionMatches(true, 0, "icy://", 0, 6)) {
            trimmed = "http://" + trimmed.substring(6);
        }
        int hash = trimmed.indexOf('#');
        if (hash >= 0) {
            trimmed = trimmed.substring(0, hash);
        }
        String lower = trimmed.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://") ? trimmed : "";
    }

    public static final boolean isPlaylist(String url, String contentType) {
        if (contentType != null) {
            String type = contentType.toLowerCase(Locale.US);
            // The content type wins when it names an HLS or PLS type, such as
            // "application/vnd.apple.mpegurl" or "audio/x-scpls".
            if (type.contains("mpegurl") || type.contains("scpls")) {
                return true;
            }
        }
        if (url == null) {
            return false;
        }
        String path = url.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".m3u8") || path.endsWith(".m3u") || path.endsWith(".pls");
    }

    public static final String guessAudioExtension(String url) {
        String lower = url == null ? "" : url.toLowerCase(Locale.US);
        // Checked in order: anything mentioning aac, .m3u8 or hls is .aac even if it also mentions
        // ogg. Anything else is .mp3.
        if (lower.contains("aac") || lower.contains(".m3u8") || lower.contains("hls")) {
            return ".aac";
        }
        if (lower.contains("ogg") || lower.contains("opus")) {
            return ".ogg";
        }
        return ".mp3";
    }

    /** The trimmed value, or fallback when it is null or blank. */
    public static final String orDefault(String value, String fallback) {
        if (value == null || value.trim().length() == 0) {
            return fallback;
        }
        return value.trim();
    }

    /** The request the capture loop sends; it asks for no ICY metadata inside the audio. */
    public static final Request buildRequest(String url) {
        return new Request.Builder().url(url).header("User-Agent", "JukeboxRadio/1.0").header("Icy-MetaData", "0").header("Accept", "*/*").build();
    }

    /**
     * Logs when the first bytes of a stream are a web page or a playlist rather than audio.
     */
    public static final void reportUnsupported(String contentType, String url, int read, byte[] buffer) {
        // Reads at most 64 bytes as Latin-1, which maps every byte to a character, so an HTML or
        // playlist head is recognised without decoding errors. The method only logs.
        String head = new String(buffer, 0, Math.min(read, 64), StandardCharsets.ISO_8859_1).trim().toLowerCase(Locale.US);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.US);
        if (type.startsWith("text/") || head.startsWith("<") || head.startsWith("#extm3u") || head.startsWith("[playlist]")) {
            AppLog.w("RecordingManager", "recording unsupported content type=" + contentType + " url=" + url);
        }
    }

    public static final void flushStream(OutputStream out, ActiveRecording task, String reason) {
        try {
            out.flush();
            // getFD().sync() forces the file's data to the device, so data flushed here survives a
            // crash.
            if (out instanceof FileOutputStream) {
                ((FileOutputStream) out).getFD().sync();
            }
        } catch (IOException e) {
            AppLog.w("RecordingManager", "recording flush failed id=" + task.info.id + " reason=" + reason);
        }
    }

    /** A short code for a capture failure, such as "http_403", "timeout" or "dns". */
    public static final String failureReason(Throwable error) {
        // For example, "http_403" from open() passes through, while other exceptions fall back to
        // their class name in lower case, such as "ioexception".
        String message = error.getMessage();
        if (message != null && message.startsWith("http_")) {
            return message;
        }
        if (error instanceof SocketTimeoutException) {
            return "timeout";
        }
        if (error instanceof UnknownHostException) {
            return "dns";
        }
        return error.getClass().getSimpleName().toLowerCase(Locale.US);
    }

    // ---------------------------------------------------------------- analytics

    public static final String analyticsCategory(String category) {
        // For example, null or "" gives "recording_radio", and "radio" gives "recording_radio"
        // too.
        return "recording_" + (category == null || category.length() == 0 ? "radio" : category);
    }

    public static final void logRecordingEvent(String event, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        AnalyticsLogger.logEvent(bundle, event);
    }

    public final void logEvent(String event) {
        AnalyticsLogger.logEvent(null, event);
    }

    public final void logGateEvent() {
        logRecordingEvent("recording_gate_click", "radio");
    }

    public final void logStartReject(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        AnalyticsLogger.logEvent(bundle, "recording_start_rejected");
    }

    public final void logRecordingError(RecordingInfo info, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("category", info.sourceType);
        bundle.putString("reason", reason);
        AnalyticsLogger.logEvent(bundle, "recording_error");
    }

    /** Logs event at most once a day. */
    public final void logDailyAnalytics(Bundle params, String event) {
        // The stored value is the last logging day in local time, as yyyyMMdd. A new day's string
        // lets the event log once more.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String key = "daily_" + event;
        if (today.equals(prefs.getString(key, null))) {
            return;
        }
        prefs.edit().putString(key, today).apply();
        AnalyticsLogger.logEvent(params, event);
    }

    /** Logs event with the category and the device's country, or the given one. */
    public final void logCountryEvent(String event, String category, String country) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        // When no country is given, the default locale's country code is used.
        bundle.putString("country", country != null ? country : Locale.getDefault().getCountry());
        AnalyticsLogger.logEvent(bundle, event);
    }

    // ---------------------------------------------------------------- files

    private static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            // The array is sized from file.length(). The loop stops at end of file, and only the
            // bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes through a temporary file, so a crash never leaves half a file. */
    private static void writeText(File file, String text) {
        // The ".tmp" sibling is written and synced in full before it is renamed over the target.
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (IOException e) {
            AppLog.w("RecordingManager", "recording write failed " + file.getName(), e);
            // On a write failure the target file is left as it was.
            return;
        }
        // If the rename fails, the temporary copy is removed and the old file stays.
        if (!temp.renameTo(file)) {
            temp.delete();
        }
    }
}
