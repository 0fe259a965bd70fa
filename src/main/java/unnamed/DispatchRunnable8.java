/*
 * Runs one of many small deferred jobs picked by an integer task id, so one Runnable type can be
 * posted to handlers or executors for radio playback, recording, settings, tag editing and surface
 * work. Each instance holds the id and two untyped slots, target and payload. run() casts the
 * slots to the types the selected case expects, so an id paired with the wrong objects fails with
 * ClassCastException when it runs. Most cases hand off to a static helper or a callback. A few
 * carry their logic inline: cache source factory setup, playback state restore, buffer timeout
 * retry, the stream recording loop, surface swapping, and the tag save outcome in
 * handleTagSaveResult. The fields are final, so any state these jobs share lives in the objects
 * passed in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoFrameProcessingException;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackMetadataUpdate;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordAttentionAnimator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingFragmentCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.RestoredTagFileApplyHelper;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Selects the branch in run(). Ids with no case of their own fall to the default branch, which
     * treats target as a Runnable and payload as a Releasable.
     */
    public final int taskId;
    /**
     * First argument of the chosen job. Its type depends on taskId, for example a Context, a
     * listener collection, a coordinator or a fragment.
     */
    public final Object target;
    /**
     * Second argument of the chosen job, cast in run() alongside target. For task 5 it holds the
     * StreamRequestFactory rather than the Context.
     */
    public final Object payload;

    /**
     * 새 실행기를 생성합니다.
     */
    public DispatchRunnable8(Object target, Object payload, int taskId) {
        // Stores the three values as given. The caller must pair the id with target and payload
        // objects of the types that case casts to.
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * 새 실행기를 생성합니다.
     */
    public DispatchRunnable8(StreamRequestFactory target, Context payload) {
        // Fixes the id to 5 and stores the factory in payload and the Context in target, the
        // reverse of the parameter names, which matches how case 5 reads them.
        this.taskId = 5;
        this.payload = target;
        this.target = payload;
    }

    /**
     * Casts target and payload for the current taskId and runs that branch on the calling thread;
     * every case ends in break, so one branch runs per call.
     */
    @Override
    public void run() {
        // Tasks 16, 17, 22, 23 and 28 were copies of library tasks and stand in DispatchRunnable8LibraryCopies.
        switch (taskId) {
            case 0: {
                // 탐색한 방송국 목록을 저장합니다.
                Context context = (Context) target;
                List<Station> recent = (List<Station>) payload;
                // A failure while saving is caught and logged with the list size, so a storage
                // error is recorded rather than thrown to the thread that ran this job.
                try {
                    RecentStations.saveRecent(context, recent);
                } catch (Throwable throwable) {
                    AppLog.w(
                            "RadioBrowsedStationStore",
                            "BROWSED_STATIONS_SAVE_FAILED count=" + recent.size(),
                            throwable
                    );
                }
                break;
            }
            case 1: {
                ContextTextTask.execute((Context) target, (String) payload);
                break;
            }
            case 2: {
                ThrottleState throttleState = (ThrottleState) target;
                RadioHandoffTask2 runnable = (RadioHandoffTask2) payload;
                // Clears the busy flag before running the queued runnable, so work started by that
                // runnable already sees the throttle as free.
                throttleState.busy = false;
                runnable.run();
                break;
            }
            case 3: {
                RadioNowPlayingRecordAttentionAnimator.startAttention((View) target, (ImageView) payload);
                break;
            }
            case 4: {
                Iterable<PlayerStateListener> iterable = (Iterable<PlayerStateListener>) target;
                PlaybackException error = (PlaybackException) payload;
                // 터미널 에러 전파를 안전하게 처리합니다.
                for (PlayerStateListener listener : iterable) {
                    // Each listener call is wrapped on its own, so a listener that throws is
                    // logged and the remaining listeners still receive the same error.
                    try {
                        listener.onPlayerError(error);
                    } catch (Exception exception) {
                        AppLog.e("RADIO_CONTEXT", "RADIO_LISTENER_TERMINAL_ERROR_FAILED", exception);
                    }
                }
                break;
            }
            case 5: {
                // 백그라운드로 캐시 팩토리를 초기화합니다.
                StreamRequestFactory provider = (StreamRequestFactory) payload;
                Context context = (Context) target;
                // Builds the media source chain: the upstream request factory is wrapped by the
                // playback cache config, then paired with extractors in a
                // DefaultMediaSourceFactory.
                try {
                    androidx.media3.datasource.DataSource.Factory request = provider.newRequest();
                    // The application context goes to the cache config, so the config does not
                    // hold on to a shorter-lived context such as an Activity.
                    Context appContext = context.getApplicationContext();
                    androidx.media3.datasource.cache.CacheDataSource.Factory cacheConfig =
                            PlaybackUiHelper.createPlaybackCacheConfig(
                                    appContext
                                    ,
                                    request
                            );
                    androidx.media3.extractor.DefaultExtractorsFactory callbacks = new androidx.media3.extractor.DefaultExtractorsFactory();
                    // Constant bitrate seeking lets the extractors seek in streams that carry no
                    // seek index by assuming a fixed bitrate.
                    callbacks.setConstantBitrateSeekingEnabled(true);
                    androidx.media3.exoplayer.source.DefaultMediaSourceFactory cacheFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(
                            cacheConfig,
                            callbacks
                    );
                    // The policy is built with 2, which it uses as its minimum loadable retry
                    // count.
                    cacheFactory.setLoadErrorHandlingPolicy(new androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy(2));
                    // The factory is stored on the provider only after every step above succeeds;
                    // if one throws, the field keeps its earlier value.
                    provider.responseCache = cacheFactory;
                } finally {
                    // Runs whether or not construction threw, so the initialized flag is cleared
                    // every time this job ends.
                    provider.initialized.set(false);
                }
                break;
            }
            case 6: {
                PlayerUtils.saveLastPlayback((SharedPreferences) target, (LastPlaybackState) payload);
                break;
            }
            case 7: {
                RestoreCallback callback = (RestoreCallback) target;
                RestoredPlaybackState restored = (RestoredPlaybackState) payload;
                // All restore inputs are read from the PlaybackStateRestorer up front. delegate is
                // a new RestoreCallback for the same manager, passed to applySnapshot.
                PlaybackStateRestorer manager = callback.manager;
                boolean destroying = manager.saveGate.stopped.get();
                CachedStrings snapshot = manager.stationSource;
                PlaybackNavigationState runtime = manager.lastSnapshot;
                PlaybackRuntimeState snackbar = manager.playbackOptions;
                StatusFlags dialog = manager.queueOptions;
                List<Station> stations = manager.queue;
                RestoreCallback delegate = new RestoreCallback(manager);
                // A queue counts as already present only when it has stations and the index
                // supplier reports 0 or more; for example, three stations with index -1 still let
                // the saved state apply.
                boolean restored2 = !stations.isEmpty() && ((Number) manager.indexSupplier.invoke()).intValue() >= 0;
                String currentStationId = snapshot.name;
                int index = ((Number) manager.indexSupplier.invoke()).intValue();
                int size = stations.size();
                boolean wasPlaying = restored.wasPlaying;
                List<Station> restoredQueue = restored.stations;
                int safeIndex = restored.index;
                // The destroying check comes first, so a stopping manager skips restore even when
                // it has no queue.
                if (destroying) {
                    // 종료 중이면 복원하지 않습니다.
                    AppLog.d("RADIO_CONTEXT", "RESTORE_V2_SKIP_DESTROYING");
                    break;
                }
                // A live queue takes priority, so the saved state is never applied over stations
                // that are already loaded.
                if (restored2) {
                    AppLog.d("RADIO_CONTEXT", "RESTORE_V2_SKIP_EXISTING_QUEUE -> stationId=" + currentStationId + ", currentIndex=" + index + ", queueSize=" + size);
                    break;
                }
                // The local names do not match the fields they read; the log labels (source,
                // genreId, subGenreId, navType, navKey) name what each value holds.
                String stationId = restored.stationId;
                String stationName = restored.sourceType;
                String stationFavicon = restored.genreId;
                String stationGenre = restored.subGenreId;
                String stationStreamUrl = restored.targetType;
                String stationStreamId = restored.targetKey;
                int queueSize = restoredQueue.size();
                AppLog.d(
                        "RADIO_CONTEXT",
                        "RESTORE_V2_APPLY -> stationId=" + stationId
                                + ", source=" + stationName
                                + ", genreId=" + stationFavicon
                                + ", subGenreId=" + stationGenre
                                + ", navType=" + stationStreamUrl
                                + ", navKey=" + stationStreamId
                                + ", index=" + safeIndex
                                + ", queueSize=" + queueSize
                                + ", wasPlaying=" + wasPlaying
                );
                // The snapshot is applied before the branch, so both the empty and the non-empty
                // path start from the restored state.
                manager.applySnapshot(restored, delegate);
                // With no saved stations, the runtime state is reset, the flags are set to
                // enabled, not loaded and selected, and then the three suppliers are invoked in a
                // fixed order.
                if (restoredQueue.isEmpty()) {
                    AppLog.d("RADIO_CONTEXT", "RESTORE_V2_SKIP_EMPTY");
                    snackbar.reset();
                    dialog.isEnabled = true;
                    dialog.isLoaded = false;
                    dialog.isSelected = true;
                    manager.idSupplier.invoke();
                    manager.emptyMessageSupplier.invoke();
                    manager.filterSupplier.invoke();
                } else {
                    // Reads the station at the saved index; restoredQueue.get throws if that index
                    // is outside the list.
                    Station station = restoredQueue.get(safeIndex);
                    manager.sessionFlags.invoke(station, safeIndex);
                    // A saved playing state resumes through titleSource with the index and
                    // subtitleSource with the caller tag. A paused state repeats the empty-queue
                    // flag setup and also calls saveState before the suppliers.
                    if (wasPlaying) {
                        LogStrings.formatLog("RESTORE_V2_PLAY -> safeIndex=", safeIndex, ", queueSize=", restoredQueue.size(), "RADIO_CONTEXT");
                        manager.titleSource.invoke(safeIndex);
                        manager.subtitleSource.invoke("restoreStateIfNeededAsync");
                    } else {
                        AppLog.d("RADIO_CONTEXT", "RESTORE_V2_HOLD_PAUSED -> safeIndex=" + safeIndex + ", queueSize=" + restoredQueue.size());
                        dialog.isEnabled = true;
                        dialog.isLoaded = false;
                        dialog.isSelected = true;
                        snackbar.reset();
                        manager.saveState();
                        manager.idSupplier.invoke();
                        manager.emptyMessageSupplier.invoke();
                        manager.filterSupplier.invoke();
                    }
                }
                break;
            }
            case 8: {
                RadioSession manager = (RadioSession) target;
                String stationId = (String) payload;
                // The current index is read before any session supplier runs, so the value that is
                // logged and passed to sessionE and sessionG is the position at the time of the
                // timeout.
                int currentIndex = ((Number) manager.streamState.invoke()).intValue();
                // The refresh fallback may navigate on its own only while the station was not a user's
                // skip (requests is the session's UserSkipState, typed AnalyticsTracker in its first form).
                boolean allowNavigationLog = !manager.requests.value;
                RetryState coordinator = manager.retryCounts;
                // maxAttempts limits retries per station id. The counts live in RetryState, so
                // they carry over between timeouts until resetStation is called for that station.
                int maxAttempts = ((Number) manager.sessionK.invoke()).intValue();
                NavigationSkipState session = manager.radioState;
                manager.sessionB.invoke();
                // For example, with maxAttempts 3, timeouts that find stored counts 0, 1 and 2
                // store 1, 2 and 3 and retry; the fourth timeout finds 3, fails the check and
                // takes the max-retry path.
                int attempt = coordinator.stationRetryCount(stationId);
                if (attempt < maxAttempts) {
                    int next = attempt + 1;
                    // The new count is stored before sessionC and sessionD run, so a retry that
                    // times out again reads the incremented value.
                    coordinator.stationRetryCounts.put(stationId, next);
                    manager.sessionC.invoke(next);
                    AppLog.d("RADIO_CONTEXT", "BUFFER_TIMEOUT_RETRY -> station=" + stationId + ", attempt=" + next + "/" + maxAttempts);
                    manager.sessionD.invoke();
                } else {
                    boolean sessionActive = session.active;
                    AppLog.d("RADIO_CONTEXT", "BUFFER_TIMEOUT_MAX_RETRY -> station=" + stationId + ", currentIndex=" + currentIndex + ", navigationSkipSessionActive=" + sessionActive);
                    // Clears this station's retry state before any fallback is tried.
                    coordinator.resetStation(stationId);
                    // Fallbacks run in order: sessionE with the navigation flag, then sessionF
                    // reporting a timeout, then sessionG. Only when both E and G return false is
                    // the dispatcher cancelled, the requests flag cleared, and sessionH and
                    // sessionI invoked.
                    if (!(Boolean) manager.sessionE.invoke(currentIndex, "BUFFER_TIMEOUT_MAX_RETRY", allowNavigationLog)) {
                        manager.sessionF.invoke("timeout", "BUFFER_TIMEOUT_MAX_RETRY");
                        if (!(Boolean) manager.sessionG.invoke(currentIndex, "BUFFER_TIMEOUT_MAX_RETRY")) {
                            manager.dispatcher.cancelled = true;
                            manager.requests.value = false;
                            manager.sessionH.invoke("BUFFER_TIMEOUT_MAX_RETRY");
                            manager.sessionI.invoke();
                        }
                    }
                }
                break;
            }
            case 9: {
                AppUtils.showErrorToast(
                        (Context) target,
                        "Failed to add to playlist",
                        (Throwable) payload
                );
                break;
            }
            case 10: {
                RadioQueueBottomSheetDialogFragment.refreshAdapterIfAdded((RadioQueueBottomSheetDialogFragment) target, (StationListAdapter) payload);
                break;
            }
            case 11: {
                RadioPlaylistRepo coordinator = (RadioPlaylistRepo) target;
                String stationId = (String) payload;
                try {
                    // The play is stamped with the current wall-clock time. A failure is logged so
                    // it does not reach the thread running this job.
                    coordinator.recordRecentPlay(System.currentTimeMillis(), stationId);
                } catch (Throwable throwable) {
                    AppLog.w("RADIO_CONTEXT", "RECENTLY_PLAYED_SAVE_FAILED", throwable);
                }
                break;
            }
            case 12: {
                RadioSharedNowPlayingFragmentCoordinator.retryWithoutFallback((Handler) target, (Runnable) payload);
                break;
            }
            case 13: {
                RadioSleepTimerDialogCoordinator.showSleepTimerPrompt((Context) target, (Runnable) payload);
                break;
            }
            case 14: {
                RecordingManager coordinator = (RecordingManager) target;
                ActiveRecording task = (ActiveRecording) payload;
                // 내부 레코딩 처리를 실행합니다.
                RecordingInfo item = task.info;
                // Non-premium users recording a radio source are capped at 600000 ms, which is 10
                // minutes counted from item.createdAt. Every other recording uses Long.MAX_VALUE,
                // so the elapsed-time check never cuts it off.
                long maxDuration = !coordinator.isPremiumUser()
                        && ObjectUtils.objectsEqual(item.sourceType, "radio")
                        ? 600000L
                        : Long.MAX_VALUE;
                long lastFlushMs = System.currentTimeMillis();
                // Passed to every playlist download call, so its contents carry over between
                // reconnect cycles.
                LinkedHashSet<String> visitedSegments = new LinkedHashSet<>();
                long bytesWritten = 0L;
                // Three counters decide when to give up. retryCount counts cycles that end with no
                // bytes ever written (limit 30). stallRetryCount counts cycles that add nothing
                // after some bytes exist (limit 8). noDataRetryCount counts failed connections
                // while nothing has been written.
                final int MAX_RETRY_COUNT = 30;
                int retryCount = 0;
                int noDataRetryCount = 0;
                int stallRetryCount = 0;
                // The thread's earlier traffic tag is saved here and put back in the finally
                // block, since the tag would otherwise stay on this thread after the job ends.
                int previousTrafficTag = TrafficStats.getThreadStatsTag();
                try {
                    // 지속적으로 콘텐츠를 기록한다.
                    TrafficStats.setThreadStatsTag(1297240131);
                    File destination = task.file;
                    // Opens the file in append mode, so existing data is extended rather than
                    // truncated. try-with-resources closes the file on every exit from the loop.
                    try (FileOutputStream outputStream = new FileOutputStream(destination, true)) {
                        // The label lets the nested failure and interrupt handling leave the whole
                        // reconnect loop rather than only the inner read loop.
                        outputStreamLoop:
                        while (true) {
                            // 중단 신호를 반영합니다.
                            if (task.stopRequested) {
                                break;
                            }
                            // The stop flag and the duration cap are checked at the top of each
                            // cycle, inside the read loop and again after each connection, so
                            // either ends recording within one read or one cycle.
                            if (System.currentTimeMillis() - item.createdAt >= maxDuration) {
                                break;
                            }
                            // 현재 후보 URL을 가져옵니다.
                            String seedUrl = RecordingManager.currentCandidateUrl(task);
                            String currentUrl = seedUrl;
                            // For radio sources the candidate is resolved to a playable URL; a
                            // blank result falls back to the candidate itself.
                            if (ObjectUtils.objectsEqual(item.sourceType, "radio")
                                    && !StringChecks.isNullOrBlank(seedUrl)) {
                                // 레코딩용으로 재생 시점 URL을 해석합니다.
                                String playableUrl = coordinator.resolvePlayableUrl(seedUrl);
                                if (!StringChecks.isNullOrBlank(playableUrl)) {
                                    currentUrl = playableUrl;
                                }
                            }

                            // With no usable URL, recording stops at once and logs no_stream_url.
                            if (StringChecks.isNullOrBlank(currentUrl)) {
                                AppLog.w("RecordingManager", "recording no valid stream url id=" + item.id);
                                coordinator.logRecordingError(task.info, "no_stream_url");
                                break;
                            }
                            // 후보 URL과 해석된 URL이 다르면 로그에 기록합니다.
                            if (!TextUtils.equals(currentUrl, seedUrl)) {
                                AppLog.d(
                                        "RecordingManager",
                                        "recording using resolved stream id=" + task.info.id
                                                + " seed=" + seedUrl + " resolved=" + currentUrl
                                );
                            }
                            // 이번 연결 전까지 기록된 바이트 수
                            long previousBytes = bytesWritten;
                            // A value of 0 marks a radio playlist URL that is recorded segment by
                            // segment. Any other source or URL gets 1 and is streamed straight
                            // from the response body.
                            int failureDataLength = ObjectUtils.objectsEqual(task.info.sourceType, "radio") && RecordingManager.isPlaylist(seedUrl, null)
                                    ? 0
                                    : 1;
                            if (failureDataLength == 0) {
                                // 재생 목록 URL은 별도 경로로 기록합니다.
                                HlsRecordResult result = coordinator.downloadHlsSegments(
                                        task,
                                        seedUrl,
                                        outputStream,
                                        visitedSegments,
                                        bytesWritten,
                                        lastFlushMs,
                                        maxDuration
                                );
                                // The playlist download returns updated byte and flush values,
                                // which replace the local ones so the checks after the connection
                                // see its progress.
                                bytesWritten = result.bytes;
                                lastFlushMs = result.lastFlushMs;
                            } else {
                                // A 32768-byte buffer is allocated per connection, and each write
                                // copies only the number of bytes just read.
                                byte[] buffer = new byte[32768];
                                okhttp3.Call current = null;
                                boolean dataStarted = false;
                                try {
                                    // 연결을 생성하고 connection을 기록하거나 업데이트합니다.
                                    okhttp3.Request request = RecordingManager.buildRequest(currentUrl);
                                    current = coordinator.httpClient.newCall(request);
                                    // Storing the call on the task lets the cleanup at the end of
                                    // the job cancel it if it is still open.
                                    task.activeCall = current;
                                    try (okhttp3.Response response = current.execute()) {
                                        // A non-2xx status and a missing body are turned into
                                        // IOExceptions with messages such as http_404 or
                                        // empty_body, so they take the same failure path as
                                        // network errors.
                                        if (!response.isSuccessful()) {
                                            throw new IOException("http_" + response.code());
                                        }
                                        okhttp3.ResponseBody body = response.body();
                                        if (body == null) {
                                            throw new IOException("empty_body");
                                        }
                                        try (InputStream inputStream = body.byteStream()) {
                                            while (true) {
                                                // 중단 신호를 반영합니다.
                                                if (task.stopRequested) {
                                                    break;
                                                }
                                                if (System.currentTimeMillis() - item.createdAt >= maxDuration) {
                                                    break;
                                                }
                                                int read = inputStream.read(buffer);
                                                if (read == -1) {
                                                    break;
                                                }
                                                // Zero-length reads write nothing and go back to the
                                                // stop and duration checks.
                                                if (read <= 0) {
                                                    continue;
                                                }
                                                // On the first non-empty read of each connection,
                                                // the content type and first bytes are reported and
                                                // the start is counted once.
                                                if (!dataStarted) {
                                                    String contentType = response.headers()
                                                            .get("Content-Type");
                                                    RecordingManager.reportUnsupported(contentType, currentUrl, read, buffer);
                                                    coordinator.countFreeStart(task);
                                                    dataStarted = true;
                                                }
                                                outputStream.write(buffer, 0, read);
                                                // task.bytesWritten mirrors the running total, so
                                                // anything reading the task sees progress during the
                                                // download.
                                                bytesWritten += read;
                                                task.bytesWritten = bytesWritten;
                                                long now = System.currentTimeMillis();
                                                // Flushes at most every 5000 ms. For example, with
                                                // lastFlushMs at 10000, a read at 14999 does not
                                                // flush; a read at 15000 flushes and moves
                                                // lastFlushMs to 15000.
                                                if (now - lastFlushMs >= 5000L) {
                                                    RecordingManager.flushStream(outputStream, task, "periodic");
                                                    lastFlushMs = now;
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    // An error after a stop request, or one for which
                                    // shouldSwitchCandidate returns true, is not logged here. The
                                    // cycle goes on to the flush and checks, and the next cycle
                                    // reads the candidate URL again.
                                    if (!task.stopRequested && !coordinator.shouldSwitchCandidate(task, throwable)) {
                                        // noDataRetryCount grows only while the whole recording
                                        // has zero bytes, not just this connection.
                                        if (bytesWritten <= 0L) {
                                            noDataRetryCount++;
                                        }
                                        AppLog.w(
                                                "RecordingManager",
                                                "recording connection failed id=" + task.info.id
                                                        + " bytes=" + bytesWritten
                                                        + " errorClass=" + throwable.getClass().getSimpleName()
                                                        + " error=" + throwable.getMessage()
                                        );
                                        String failureReason;
                                        // Once data exists, a connection failure is logged as a
                                        // recording error and the loop reconnects. With zero
                                        // bytes, the first failure reason seen is kept in
                                        // task.lastError.
                                        if (bytesWritten > 0L) {
                                            coordinator.logRecordingError(task.info, RecordingManager.failureReason(throwable));
                                        } else {
                                            failureReason = RecordingManager.failureReason(throwable);
                                            if (task.lastError == null) {
                                                task.lastError = failureReason;
                                            }
                                            // The counter is at least 1 right after it is
                                            // incremented, so the first zero-byte failure already
                                            // calls retryInitialRadioStart. On true, the counter
                                            // resets and a new cycle starts with no flush or 1500
                                            // ms sleep; on false, the zero-byte failure is handled
                                            // and the whole loop ends.
                                            if (noDataRetryCount >= 1) {
                                                if (coordinator.retryInitialRadioStart(task, failureReason)) {
                                                    noDataRetryCount = 0;
                                                    continue;
                                                }
                                                coordinator.handleZeroByteFailure(task, failureReason);
                                                AppLog.w(
                                                        "RecordingManager",
                                                        "recording aborting early due to repeated no-data failures id="
                                                                + task.info.id + " error=" + failureReason
                                                );
                                                break outputStreamLoop;
                                            }
                                        }
                                    }
                                } finally {
                                    // Clears the shared call only while it still points at this
                                    // connection's call, so a newer call stored there is not
                                    // wiped.
                                    if (task.activeCall == current) {
                                        task.activeCall = null;
                                    }
                                }
                            }

                            // 연결 주기 사이에 기록 콘텐츠를 보존합니다.
                            RecordingManager.flushStream(outputStream, task, "connection_end");
                            if (task.stopRequested
                                    || System.currentTimeMillis() - item.createdAt >= maxDuration) {
                                break;
                            }
                            // Once 5000 ms have passed since creation with nothing written, the
                            // no-data path runs even if fewer than 30 empty retries have happened;
                            // for example, createdAt 0 and a cycle ending at 6000 with zero bytes
                            // reach it.
                            if (bytesWritten <= 0L && System.currentTimeMillis() - item.createdAt >= 5000L) {
                                // Keeps an earlier failure reason if one exists and otherwise
                                // records no_audio_data, so the reason passed on names the first
                                // problem seen.
                                task.lastError = task.lastError != null ? task.lastError : "no_audio_data";
                                // A successful initial restart clears both empty counters and
                                // reconnects at once, without sleeping.
                                if (coordinator.retryInitialRadioStart(task, task.lastError != null ? task.lastError : "")) {
                                    retryCount = 0;
                                    noDataRetryCount = 0;
                                    continue;
                                }
                                coordinator.handleZeroByteFailure(task, task.lastError != null ? task.lastError : "");
                                AppLog.w("RecordingManager", "recording aborting no audio data id=" + item.id);
                                coordinator.logRecordingError(task.info, "no_audio_data");
                                break;
                            }
                            // Compares with the total from before this cycle to tell an empty
                            // cycle from a productive one; any progress resets both counters.
                            if (bytesWritten == previousBytes) {
                                if (bytesWritten <= 0L) {
                                    retryCount++;
                                    if (retryCount >= MAX_RETRY_COUNT) {
                                        AppLog.w("RecordingManager", "recording stopped after empty retries id=" + item.id);
                                        coordinator.logRecordingError(task.info, "empty_retries");
                                        break;
                                    }
                                } else {
                                    stallRetryCount++;
                                    if (stallRetryCount >= 8) {
                                        AppLog.w("RecordingManager", "recording stopped after stalled retries id=" + item.id + " bytes=" + bytesWritten);
                                        coordinator.logRecordingError(task.info, "stalled_retries");
                                        break;
                                    }
                                }
                            } else {
                                retryCount = 0;
                                stallRetryCount = 0;
                            }
                            AppLog.d("RecordingManager", "recording reconnect id=" + item.id + " bytes=" + bytesWritten);
                            try {
                                // Waits 1500 ms between reconnect cycles. An interrupt sets the
                                // thread's interrupt flag again and ends the loop.
                                Thread.sleep(1500L);
                            } catch (InterruptedException ignored) {
                                Thread.currentThread().interrupt();
                                break outputStreamLoop;
                            }
                        }
                    }
                } catch (Throwable exception) {
                    // Reached for errors outside the per-connection catch, such as opening the
                    // file or a failed flush; the derived reason is logged against the recording.
                    AppLog.w("RecordingManager", "recording failed id=" + item.id + " error=" + exception.getMessage());
                    coordinator.logRecordingError(task.info, RecordingManager.failureReason(exception));
                } finally {
                    // Cleanup runs in order: restore the traffic tag, cancel any call still open,
                    // then call finishRecording with the final byte total. This happens on every
                    // exit from the recording job.
                    TrafficStats.setThreadStatsTag(previousTrafficTag);
                    try {
                        okhttp3.Call active = task.activeCall;
                        if (active != null) {
                            active.cancel();
                        }
                    } catch (Throwable ignored) {
                    }
                    coordinator.finishRecording(task, bytesWritten);
                }
                break;
            }
            case 15: {
                RecordingCompletionCallback listener = (RecordingCompletionCallback) target;
                RecordingCompletionResult result = (RecordingCompletionResult) payload;
                // Unpacks the result holder and passes its item, success flag and error code to
                // the completion callback.
                listener.onRecordingCompleted(result.item, result.success, result.errorCode);
                break;
            }
            case 18: {
                ((AnimatorAttributes) target).onFontRetrieved((Typeface) payload);
                break;
            }
            case 19: {
                SettingsParentFragment.SettingsFragment.updateList(
                        (SettingsParentFragment.SettingsFragment) target,
                        (List<String>) payload
                );
                break;
            }
            case 20: {
                SettingsParentFragment.SettingsFragment.onRestoreResult((SettingsParentFragment.SettingsFragment) target, (RestoredTagFileApplyHelper.ApplyResult) payload);
                break;
            }
            case 21: {
                SettingsParentFragment.SettingsFragment.onRestoreStationsLoaded((SettingsParentFragment.SettingsFragment) target, (ArrayList<Station>) payload);
                break;
            }
            case 24: {
                SkinFragment.handleClick((SkinFragment) target, (View) payload);
                break;
            }
            case 25: {
                // Creates a Surface from the new texture, stores both, and points each listener's
                // player at the new Surface. The old texture and surface are released only after
                // that, so no player is left holding a released surface.
                TextureSurfaceHolder textureManagerSurfaceView = (TextureSurfaceHolder) target;
                SurfaceTexture newTexture = (SurfaceTexture) payload;
                SurfaceTexture oldTexture = textureManagerSurfaceView.surfaceTexture;
                Surface oldSurface = textureManagerSurfaceView.surface;
                Surface newSurface = new Surface(newTexture);
                textureManagerSurfaceView.surfaceTexture = newTexture;
                textureManagerSurfaceView.surface = newSurface;
                for (SurfaceListener listener : (Iterable<SurfaceListener>) textureManagerSurfaceView.listeners) {
                    listener.player.setVideoSurface(newSurface);
                }
                // The old objects are null when none was set before; each is released only when
                // present.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 26: {
                handleTagSaveResult();
                break;
            }
            case 27: {
                // Runs the queued work, then returns one permit to the loader's limiter.
                RequestCallbackGroup loader = (RequestCallbackGroup) target;
                ((Runnable) payload).run();
                ((Semaphore) loader.limiter).release();
                break;
            }
            default: {
                Runnable task = (Runnable) target;
                Releasable tracker = (Releasable) payload;

                // finally releases the tracker even when the task throws, and the exception still
                // propagates to the caller.
                try {
                    task.run();
                } finally {
                    tracker.release();
                }
                break;
            }
        }
    }

    /**
     * 태그 저장 결과를 처리하고 성공 시 커스텀 아트워크 정리, 메타데이터 갱신, 사용자 알림을 순차적으로 실행합니다.
     */
    private void handleTagSaveResult() {
        // 아직 콜백이 있는지 확인하다.
        TaggerTask result = (TaggerTask) target;
        Boolean success = (Boolean) payload;
        // When tagSource is null nothing runs, since both the success and the failure branch reach
        // the dialog through it.
        if (result.tagSource == null) return;
        if (success) {
            TaggerSaveCallback c = result.tagSource;
            TaggerDialog dialog = c.dialog;
            // searchTerms is treated as the list of artwork keys to clear; null or empty keys are
            // skipped below.
            List<String> keysToClear = (List<String>) c.searchTerms;

            // Artwork cleanup needs the dialog's context for the content resolver, so a detached
            // dialog skips it while the rest of the success path still runs.
            if (dialog.getContext() != null && !keysToClear.isEmpty()) {
                for (String key : keysToClear) {
                    if (key == null || key.isEmpty()) continue;
                    // For each key, its row is deleted, it is dropped from the in-memory selection
                    // map, and then the cached files under a directory named after key.hashCode()
                    // are removed; key "a" maps to shuttle/custom_artwork/97.
                    dialog.getContext().getContentResolver().delete(CustomArtworkDatabaseHelper.CONTENT_URI,
                        "_key = ?", new String[]{key});
                    MusicPlayerApplication.getInstance().getUserSelectedArtworkMap().remove(key);
                    // 캐시 디렉터리도 삭제합니다 (hash 기반 디렉터리)
                    File cacheDir = new File(MusicPlayerApplication.getInstance().getFilesDir(),
                        "shuttle/custom_artwork/" + key.hashCode());
                    if (cacheDir.exists() && cacheDir.isDirectory()) {
                        File[] files = cacheDir.listFiles();
                        if (files != null) {
                            // Only entries directly inside the directory are deleted. The
                            // directory itself is removed afterwards, and File.delete removes a
                            // directory only when it is empty.
                            for (File f : files) {
                                if (f != null && f.exists()) f.delete();
                            }
                        }
                        cacheDir.delete();
                    }
                }
            }

            // The artwork version is bumped before the tags are applied, and it is read before and
            // after the bump for the log.
            long oldArtworkVersion = MusicPlayerApplication.getInstance().getArtworkRefreshVersion();
            MusicPlayerApplication.getInstance().bumpArtworkRefreshVersion();
            long newArtworkVersion = MusicPlayerApplication.getInstance().getArtworkRefreshVersion();

            // The applyTags result feeds commitAlbumOverride; then the paths are rescanned and a
            // library reload signal is emitted, in that order.
            SaveResult saveResult = dialog.applyTags();
            dialog.commitAlbumOverride(saveResult);
            dialog.rescanPaths();
            LibraryReloadSignal.emitEvent();
            AppLog.d(
                "TaggerDialog",
                "TAG_SAVE_SUCCESS -> oldArtworkVersion=" + oldArtworkVersion
                    + ", newArtworkVersion=" + newArtworkVersion
                    + ", keysCleared=" + keysToClear.size()
                    + ", title=" + dialog.trackNameInput.getText()
                    + ", artist=" + dialog.artistInput.getText()
                    + ", albumArtist=" + dialog.albumArtistInput.getText()
                    + ", album=" + dialog.albumInput.getText()
            );

            // The analytics event records how many paths were edited and which fields were
            // non-blank, not the text typed into them.
            Bundle bundle = new Bundle();
            bundle.putInt("paths_count", dialog.paths != null ? dialog.paths.size() : 0);
            bundle.putBoolean("edited_artist", !TaggerDialog.isBlank(TaggerDialog.textOf(dialog.artistInput)));
            bundle.putBoolean("edited_album", !TaggerDialog.isBlank(TaggerDialog.textOf(dialog.albumInput)));
            bundle.putBoolean("edited_title", !TaggerDialog.isBlank(TaggerDialog.textOf(dialog.trackNameInput)));
            bundle.putBoolean("edited_genre", !TaggerDialog.isBlank(TaggerDialog.textOf(dialog.genreInput)));
            bundle.putBoolean("edited_year", !TaggerDialog.isBlank(TaggerDialog.textOf(dialog.yearInput)));
            AnalyticsLogger.logEvent(bundle, "tag_save_success");

            // Pushes the new title, artist, album artist and album for a copy of the edited paths
            // to the active local playback; the return value is the count it updated.
            int queueUpdatedCount = LocalPlaybackClients.getActive().applyMetadataUpdate(
                    new LocalPlaybackMetadataUpdate(
                            new ArrayList<>(dialog.paths),
                            TaggerDialog.textOf(dialog.trackNameInput),
                            TaggerDialog.textOf(dialog.artistInput),
                            TaggerDialog.textOf(dialog.albumArtistInput),
                            TaggerDialog.textOf(dialog.albumInput))
            );
            AppLog.d("TaggerDialog", "TAG_SAVE_NOTIFY -> queueUpdatedCount=" + queueUpdatedCount);
            dialog.forceArtworkRefresh();
            // Dismissal and the toast need a context. dismissAllowingStateLoss is used while the
            // fragment is added and plain dismiss otherwise, and any exception from dismissing is
            // ignored.
            if (dialog.getContext() != null) {
                dialog.dismissLoading();
                try {
                    if (dialog.isAdded()) {
                        dialog.dismissAllowingStateLoss();
                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception ignore) { }
                // Clears Glide's memory cache, so artwork bitmaps are loaded again after the
                // version bump and the cache deletion.
                com.bumptech.glide.Glide.get(dialog.getContext()).clearMemory();
                RadioStreamUtils.makeStyledToast(dialog.getContext(), "Tag saved", Toast.LENGTH_SHORT).show();
            }
        } else {
            String errorMessage = result.failureReason;
            int failedCount = result.failureCount;

            // 실패 이벤트 추적을 시작합니다.
            TaggerSaveCallback c = result.tagSource;
            String reason = errorMessage;

            Bundle bundle = new Bundle();
            TaggerDialog dialog = (TaggerDialog) c.dialog;
            bundle.putInt("paths_count", dialog.paths != null ? dialog.paths.size() : 0);
            // A negative failure count is reported as 0.
            bundle.putInt("failed_paths_count", Math.max(0, failedCount));
            if (reason != null) {
                // Normalizes the reason for analytics: trim, lower-case, replace each character
                // outside a-z, 0-9 and underscore with an underscore, map an empty result to
                // unknown and cap it at 40 characters; for example " Disk full!" becomes
                // disk_full_.
                String normalizedReason = reason.trim().toLowerCase().replaceAll("[^a-z0-9_]", "_");
                if (normalizedReason.isEmpty()) {
                    normalizedReason = "unknown";
                } else if (normalizedReason.length() > 40) {
                    normalizedReason = normalizedReason.substring(0, 40);
                }
                bundle.putString("reason", normalizedReason);
            } else {
                bundle.putString("reason", "unknown");
            }
            AnalyticsLogger.logEvent(bundle, "tag_save_failed");

            // Without a context nothing is shown. Otherwise loading is dismissed, an error toast
            // appears, and the dialog closes the same way as on success.
            if (dialog.getContext() != null) {
                dialog.dismissLoading();
                RadioStreamUtils.makeToastFromResource(dialog.getContext(), R.string.tag_edit_error, Toast.LENGTH_LONG).show();
                try {
                    if (dialog.isAdded()) {
                        dialog.dismissAllowingStateLoss();
                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception ignore) { }
            }
        }
    }
}
