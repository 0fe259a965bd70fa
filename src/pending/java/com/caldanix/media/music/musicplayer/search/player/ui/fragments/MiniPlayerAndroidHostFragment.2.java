package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerPodcastRestoreMetadata;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerViewAdapter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.Song2;

public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {
    /**
     * Held weakly so this static field never keeps a destroyed fragment alive; activeInstance()
     * yields null once it is collected.
     */
    private static volatile WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef;
    /**
     * Static, so the remembered local source outlives any single fragment instance and is seen by
     * the next one.
     */
    private static volatile boolean hasRememberedLocalSource;
    private static volatile Song2 lastRememberedLocalSong;

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

    /**
     * Bound to the main looper, so the radio sync runnable and the buffering coordinator always
     * run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    private FragmentMiniPlayerBinding binding;
    private int currentQueueLength;
    private boolean radioPlaying;
    private boolean radioBuffering;
    private boolean radioPlayRequested;
    private boolean radioTerminalError;
    private boolean hasSeenRadioSource;
    private boolean radioActiveSession;
    private Song2 lastKnownLocalSong;
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";
    private SharedSourceMode currentSharedSourceMode;
    private String lastMiniQueueStateKey = "";
    private String lastMiniTrackStateKey = "";
    /**
     * Watchdog that re-reads radio state from the service every 750 ms. It reposts itself only
     * while a stream is pending, so at most about 20 passes fit in the 15 s window.
     */
    private final Runnable radioUiSyncRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // Once detached it stops without reposting, so no later pass touches views or
                    // calls getString.
                    if (!isAdded()) {
                        stopRadioUiSyncWatchdog();
                        return;
                    }
                    syncMiniPlayerRadioFromService();
                    refreshRadioSourceSnapshot();
                    updateMiniPlayerVisibility();
                    // Keep polling while radio is buffering or a requested stream has not started yet, for up to 15 s.
                    boolean shouldKeepPolling = radioBuffering
                            && System.currentTimeMillis() - radioBufferingStartedAtMs < 15000L;
                    // Both conditions share the same 15 s window from radioBufferingStartedAtMs. A
                    // play request that never reaches playing is polled no longer than buffering
                    // is.
                    shouldKeepPolling = shouldKeepPolling
                            || (radioActiveSession
                                    && radioPlayRequested
                                    && !radioPlaying
                                    && System.currentTimeMillis() - radioBufferingStartedAtMs < 15000L);
                    if (shouldKeepPolling) {
                        mainHandler.postDelayed(this, 750L);
                    } else {
                        stopRadioUiSyncWatchdog();
                    }
                }
            };

    PlayerViewAdapter playerViewAdapter =
            new PlayerViewAdapter() {
                @Override
                public void playbackChanged(boolean isPlaying) {
                    if (!isMiniPlayerViewActive()) return;
                    refreshRadioSourceSnapshot();
                    // While remote playback is primary, local play/pause events must not change
                    // the source or the controls. Only visibility is refreshed.
                    if (shouldDeferPrimaryPlaybackControlToRemote()) {
                        AppLog.d(
                                "MiniPlayerFragment",
                                "MINI_LOCAL_PLAYBACK_CHANGED_IGNORED_REMOTE_PRIMARY isPlaying="
                                        + isPlaying
                                        + " radioPlaying="
                                        + radioPlaying
                                        + " radioBuffering="
                                        + radioBuffering
                                        + " radioPlayRequested="
                                        + radioPlayRequested
                                        + " currentMode="
                                        + currentSharedSourceMode);
                        updateMiniPlayerVisibility();
                        return;
                    }
                    if (isPlaying) {
                        preferMiniPlayerSource(MiniPlayerSource.LOCAL);
                        clearLocalPlaybackPending();
                    }
                    // A paused local player keeps its pending flag only while
                    // shouldKeepLocalPlaybackPending() says so. Otherwise the pending state is
                    // dropped like on a real start.
                    if (!isPlaying && !shouldKeepLocalPlaybackPending()) {
                        clearLocalPlaybackPending();
                    }
                    syncMiniPlayControlUi(isPlaying);
                    updateMiniPlayerVisibility();
                }

                @Override
                public void setSeekProgress(int v) {
                    // not used in mini player
                }

                @Override
                public void queueChanged(int positionInQueue, int queueLength) {
                    if (!isMiniPlayerViewActive()) return;
                    boolean deferPrimaryPlaybackControlToRemote =
                            PlaybackSourceResolver.isRemotePlaybackPrimary();
                    // With remote primary the local queue counts as empty. Negative lengths are
                    // clamped to 0, so currentQueueLength is never negative.
                    int safeLocalQueueLength =
                            deferPrimaryPlaybackControlToRemote ? 0 : Math.max(queueLength, 0);
                    // For example, local primary at position 3 of 10 gives "false|3|10|10".
                    // Identical repeat callbacks are then skipped before any state or log changes.
                    String queueStateKey =
                            deferPrimaryPlaybackControlToRemote
                                    + "|"
                                    + positionInQueue
                                    + "|"
                                    + queueLength
                                    + "|"
                                    + safeLocalQueueLength;
                    if (TextUtils.equals(lastMiniQueueStateKey, queueStateKey)) {
                        return;
                    }
                    lastMiniQueueStateKey = queueStateKey;
                    currentQueueLength = safeLocalQueueLength;
                    if (currentQueueLength > 0) {
                        markLocalSourceSeen();
                    }
                    AppLog.d("MiniPlayerFragment", "MINI_QUEUE_CHANGED queuePosition=" + positionInQueue + " queueLength=" + queueLength);
                    logMiniState("queue_changed");
                    updateMiniPlayerVisibility();
                }

                @Override
                public void trackInfoChanged(Song2 currentSong) {
                    if (!isMiniPlayerViewActive()) return;
                    boolean deferPrimaryPlaybackControlToRemote =
                            PlaybackSourceResolver.isRemotePlaybackPrimary();
                    boolean likelyRemoteTrackChange = isLikelyRemotePlaybackSong(currentSong);
                    // The song key is combined with both remote flags, so the same song re-fires
                    // once the remote state flips.
                    String trackStateKey =
                            deferPrimaryPlaybackControlToRemote
                                    + "|"
                                    + likelyRemoteTrackChange
                                    + "|"
                                    + buildMiniSongKey(currentSong);
                    if (TextUtils.equals(lastMiniTrackStateKey, trackStateKey)) {
                        return;
                    }
                    lastMiniTrackStateKey = trackStateKey;
                    // The key is stored before this early return, so repeated stale callbacks stay
                    // ignored. Clearing lastKnownLocalSong keeps old local metadata from showing
                    // under radio.
                    if (deferPrimaryPlaybackControlToRemote || likelyRemoteTrackChange) {
                        lastKnownLocalSong = null;
                        lastMiniSubtitleSong = "";
                        AppLog.d(
                                "MiniPlayerFragment",
                                "MINI_TRACK_CHANGED ignored_stale_local_while_radio_primary song="
                                        + (currentSong != null ? currentSong.title : "null"));
                        updateMiniPlayerVisibility();
                        return;
                    }
                    lastKnownLocalSong = currentSong;
                    // Only songs that pass hasRenderableSong update the remembered song and the
                    // static fields. Other songs leave the last good one in place.
                    if (hasRenderableSong(currentSong)) {
                        lastRenderableLocalSong = currentSong;
                        lastRememberedLocalSong = currentSong;
                        markLocalSourceSeen();
                        hasRememberedLocalSource = true;
                        lastMiniSubtitleSong = currentSong.title;
                        if (isLocalPlaybackPlaying()) {
                            preferMiniPlayerSource(MiniPlayerSource.LOCAL);
                        }
                    } else {
                        // Here lastKnownLocalSong is currentSong, so this yields its title, or ""
                        // when the song or its title is null.
                        lastMiniSubtitleSong = lastKnownLocalSong != null && lastKnownLocalSong.title != null
                                ? lastKnownLocalSong.title : "";
                    }
                    AppLog.d("MiniPlayerFragment", "MINI_TRACK_CHANGED song=" + (currentSong != null ? currentSong.title : "null"));
                    logMiniState("track_changed");
                    updateMiniPlayerVisibility();
                }
            };

    private boolean appLovinBannerAdded = false;

    private static MiniPlayerAndroidHostFragment activeInstance() {
        WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef = MiniPlayerAndroidHostFragment.activeInstanceRef;
        return activeInstanceRef != null ? activeInstanceRef.get() : null;
    }

    /**
     * Values are cleaned first, and empty results are skipped. Duplicates are matched
     * case-insensitively, so the first spelling added is kept.
     */
    private void appendUniqueRecordingPart(ArrayList<String> destination, String value) {
        String normalized = cleanRecordingDisplayText(value);
        if (normalized.isEmpty()) return;
        for (String existing : destination) {
            if (normalized.equalsIgnoreCase(existing)) return;
        }
        destination.add(normalized);
    }

    private void applyExternalRadioPreview(String stationId,
                                           String title,
                                           String subtitle,
                                           String logoUrl) {
        if (!isAdded() || !shouldApplyRadioExternalPreview(stationId, title, subtitle, logoUrl)) {
            return;
        }
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_EXTERNAL_PREVIEW stationId=" + trimToEmpty(stationId)
                + " title=" + trimToEmpty(title));
        // A blank id ends the active session, yet earlier id, title and logo values stay, because
        // blanks never overwrite them.
        radioActiveSession = !TextUtils.isEmpty(trimToEmpty(stationId));
        if (!TextUtils.isEmpty(trimToEmpty(stationId))) {
            radioStationId = trimToEmpty(stationId);
        }
        if (!TextUtils.isEmpty(trimToEmpty(title))) {
            radioStationTitle = trimToEmpty(title);
        }
        // This must run after id and title are assigned, since the subtitle is sanitized against
        // them. It is recomputed on every preview, even when subtitle is blank.
        radioStationSubtitle = sanitizeMiniRadioSubtitle(radioStationId, radioStationTitle, subtitle);
        if (!TextUtils.isEmpty(trimToEmpty(logoUrl))) {
            radioStationLogo = trimToEmpty(logoUrl);
        }
        hasSeenRadioSource = true;
        // On tabs that hide the radio mini player, the preview is still recorded, but the
        // preferred source is not switched to radio.
        if (!shouldShowRadioMiniForCurrentTab()) {
            updateMiniPlayerVisibility();
            return;
        }
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        refreshRadioSourceSnapshot();
        updateMiniPlayerVisibility();
    }

    private String buildLocalSecondaryLabel(Song2 song) {
        if (song == null || TextUtils.isEmpty(trimToEmpty(song.title))) {
            return getString(R.string.mini_player_local_live);
        }
        return getString(R.string.mini_player_local_title, trimToEmpty(song.title));
    }

    /**
     * Change-detection key for a song. null maps to the fixed "none", so a missing song differs
     * from any real one.
     */
    private String buildMiniSongKey(Song2 song) {
        if (song == null) {
            return "none";
        }
        return song.id
                + "|"
                + trimToEmpty(song.data)
                + "|"
                + trimToEmpty(song.title)
                + "|"
                + trimToEmpty(song.artistName)
                + "|"
                + trimToEmpty(song.albumName);
    }

    /**
     * station must be non-null. The category id falls back genre2, then genre, then station id.
     * The title falls back genre, then genre3, then the podcasts string.
     */
    private MiniPlayerPodcastRestoreMetadata buildPodcastRestoreMetadata(Station station) {
        String categoryId = trimToEmpty(firstNonEmpty(station.getGenre2(), station.getGenre(), station.getStationId()));
        String categoryTitle =
                trimToEmpty(firstNonEmpty(station.getGenre(), station.getGenre3(), getString(R.string.radio_home_podcasts_title)));
        String feedUrl = resolvePodcastSnapshotFeedUrl(station);
        String emptyText = getString(R.string.podcast_episode_empty);
        return new MiniPlayerPodcastRestoreMetadata(categoryId, categoryTitle, feedUrl, emptyText);
    }

    /**
     * Full selection key. It also differs when only the stream, payload, reason or transport
     * change.
     */
    private String buildRadioSelectionKey(String stationId,
                                          String title,
                                          String subtitle,
                                          String logoUrl,
                                          String streamUrl,
                                          String stationPayload,
                                          String reason,
                                          int transport) {
        return trimToEmpty(stationId)
                + "|"
                + trimToEmpty(title)
                + "|"
                + trimToEmpty(subtitle)
                + "|"
                + trimToEmpty(logoUrl)
                + "|"
                + trimToEmpty(streamUrl)
                + "|"
                + trimToEmpty(stationPayload)
                + "|"
                + trimToEmpty(reason)
                + "|"
                + transport;
    }

    /**
     * Content-only key over the four display fields. Selections that differ only in stream,
     * payload, reason or transport share this key.
     */
    private String buildRadioSelectionContentKey(String stationId,
                                                 String title,
                                                 String subtitle,
                                                 String logoUrl) {
        return trimToEmpty(stationId)
                + "|"
                + trimToEmpty(title)
                + "|"
                + trimToEmpty(subtitle)
                + "|"
                + trimToEmpty(logoUrl);
    }
}
