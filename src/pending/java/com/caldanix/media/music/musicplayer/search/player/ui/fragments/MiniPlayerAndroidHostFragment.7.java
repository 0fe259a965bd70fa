package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import unnamed.AppSettings;
import unnamed.DispatchRunnable6;
import unnamed.RetryCallback;
import unnamed.Song2;
import unnamed.StationTitleCleaner;

public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {
    /**
     * Minimum wall-clock gap between loads of the persisted radio snapshot.
     */
    private static final long PERSISTED_RADIO_SNAPSHOT_REFRESH_MIN_DELTA_MS = 30000L;
    /**
     * Static and volatile, because it is written from the static entry point above and may be read
     * by any instance.
     */
    private static volatile Station pendingPodcastMiniSnapshot;
    private static volatile long pendingPodcastMiniUpdatedAtMs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    private final ExecutorService radioSnapshotExecutor = Executors.newSingleThreadExecutor();
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private boolean radioActiveSession;
    private boolean radioTerminalError;
    private boolean radioPlayRequested;
    private boolean radioPlaying;
    private boolean radioBuffering;
    private long radioUiSyncStartedAt;
    private boolean localPlaybackStartPending;
    private long localPlaybackStartPendingAt;
    private boolean persistedRadioSnapshotLoadInFlight;
    private long lastPersistedRadioSnapshotLoadAt;
    private String lastRadioSelectionStateKey;
    private long lastRadioSelectionUpdateAt;
    private String lastRadioSelectionContentKey;
    private long lastRadioSelectionContentAt;
    private String lastRadioPreviewSelectionKey;
    private long lastRadioPreviewSelectionAt;
    private SharedSourceMode currentSharedSourceMode;
    private final Runnable resumeUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            MiniPlayerAndroidHostFragment.refreshUiAfterResume(MiniPlayerAndroidHostFragment.this);
        }
    };

    View parentView, rootView;

    /**
     * A preview is dropped if the same content was applied as a full selection, or as a preview,
     * less than 170 ms ago. Only the preview key and time are recorded here, so a preview never
     * suppresses a later full selection.
     */
    private boolean shouldApplyRadioExternalPreview(String stationId, String name, String ctQueryString,
                                                    String description) {
        final String contentKey = buildRadioSelectionContentKey(stationId, name, ctQueryString, description);
        final long now = SystemClock.elapsedRealtime();
        if (TextUtils.equals(contentKey, lastRadioSelectionContentKey) &&
                now - lastRadioSelectionContentAt < 170L) {
            return false;
        }
        if (TextUtils.equals(contentKey, lastRadioPreviewSelectionKey) &&
                now - lastRadioPreviewSelectionAt < 170L) {
            return false;
        }
        lastRadioPreviewSelectionKey = contentKey;
        lastRadioPreviewSelectionAt = now;
        return true;
    }

    /**
     * The state key adds logo, URI, image, type and the three flags to the content key. The same
     * station with a different flag still passes inside the 170 ms window. The content key is also
     * stored, which mutes previews of that content for 170 ms.
     */
    private boolean shouldApplyRadioStationSelection(String stationId, String name, String ctQueryString,
                                                     String subtitle, String logo, String uriString,
                                                     String mobileImage, int tiviType,
                                                     boolean showStartedToast, boolean preparing,
                                                     boolean userInitiated) {
        final String contentKey = buildRadioSelectionContentKey(stationId, name, ctQueryString, subtitle);
        final String stateKey = new StringBuilder()
                .append(buildRadioSelectionKey(stationId, name, ctQueryString, subtitle,
                        logo, uriString, mobileImage, tiviType))
                .append("|").append(showStartedToast)
                .append("|").append(preparing)
                .append("|").append(userInitiated)
                .toString();
        final long now = SystemClock.elapsedRealtime();
        if (TextUtils.equals(stateKey, lastRadioSelectionStateKey) &&
                now - lastRadioSelectionUpdateAt < 170L) {
            return false;
        }
        lastRadioSelectionStateKey = stateKey;
        lastRadioSelectionUpdateAt = now;
        lastRadioSelectionContentKey = contentKey;
        lastRadioSelectionContentAt = now;
        return true;
    }

    /**
     * Removing before posting collapses repeated calls within 120 ms into a single refresh.
     */
    private void scheduleDeferredResumeUiRefresh() {
        mainHandler.removeCallbacks(resumeUiRefreshRunnable);
        mainHandler.postDelayed(resumeUiRefreshRunnable, 120L);
    }

    /**
     * Loads are serialised by the in-flight flag and spaced at least 30000 ms apart on the wall
     * clock. If the clock moves backwards, the difference is negative and loads stay suppressed
     * until it passes the old time again.
     */
    private void schedulePersistedRadioSnapshotLoad() {
        if (persistedRadioSnapshotLoadInFlight || radioSnapshotExecutor.isShutdown()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final long now = System.currentTimeMillis();
        if (now - lastPersistedRadioSnapshotLoadAt < PERSISTED_RADIO_SNAPSHOT_REFRESH_MIN_DELTA_MS) {
            return;
        }
        // The flag and timestamp are set before submitting, so a second call made before the task
        // runs is ignored.
        persistedRadioSnapshotLoadInFlight = true;
        lastPersistedRadioSnapshotLoadAt = now;
        try {
            radioSnapshotExecutor.execute(new DispatchRunnable6(this, appContext, 13));
        } catch (RejectedExecutionException ignored) {
            persistedRadioSnapshotLoadInFlight = false;
        }
    }

    /**
     * Podcast context accepts only a podcast or audiobook remote, and radio context only a
     * non-podcast one. Any other context accepts both. Podcast context is checked first.
     */
    private boolean shouldAcceptActiveRemoteForCurrentContext() {
        boolean remotePodcast = isActivePodcastOrAudiobookRemote();
        if (isPodcastMiniContext()) {
            return remotePodcast;
        }
        if (isRadioMiniContext()) {
            return !remotePodcast;
        }
        return true;
    }

    private boolean shouldAcceptRemoteSelectionForCurrentContext(
            String stationId,
            String stationTitle,
            String stationSubtitle,
            String logo) {
        boolean podcastSelection = isPodcastOrAudiobookSelection(
                stationId, stationTitle, stationSubtitle, logo);
        if (isPodcastMiniContext()) {
            return podcastSelection;
        }
        if (isRadioMiniContext()) {
            return !podcastSelection;
        }
        return true;
    }

    /**
     * Gives control to the remote only when the radio mini is shown for this tab. In radio mode,
     * or when the preferred source is remote, any sign of radio activity is enough. Otherwise a
     * visible local mini keeps control.
     */
    private boolean shouldDeferPrimaryPlaybackControlToRemote() {
        if (!shouldShowRadioMiniForCurrentTab()) {
            return false;
        }
        if (currentSharedSourceMode == SharedSourceMode.RADIO ||
                preferredMiniPlayerSource().isRemote()) {
            return hasRenderableRadioSource() || radioActiveSession || radioPlayRequested ||
                    radioBuffering || isLiveRemotePlaybackRequestedOrPlaying();
        }
        if (shouldShowLocalMiniForCurrentTab()) {
            return false;
        }
        return hasRenderableRadioSource() || radioActiveSession || radioPlayRequested ||
                radioBuffering || PlaybackSourceResolver.isRemotePlaybackPrimary();
    }

    /**
     * A pending local start expires 12 000 ms after it was marked.
     */
    private boolean shouldKeepLocalPlaybackPending() {
        if (!localPlaybackStartPending) {
            return false;
        }
        return System.currentTimeMillis() - localPlaybackStartPendingAt < 12_000L;
    }

    private boolean shouldForceThemeLedMiniPlayer(Context context) {
        return AppSettings.loadThemeSettings(context).samplingFrequencies.isPrimaryThemeLedMode()
                || AppSettings.loadThemeSettings(context).samplingFrequencies.isSecondaryThemeLedMode();
    }

    /**
     * requireContext() throws when the fragment is not added, so a detached fragment compares only
     * against the persisted fields.
     */
    private boolean shouldRenderPersistedRadioSourceWhilePodcastActive() {
        if (!hasVisibleRemoteSourceFields()) {
            return false;
        }
        if (!isAdded()) {
            return currentSourceMatchesPersistedRadioFields();
        }
        Station radioSnapshot = RadioPlaybackService.getLastRadioMiniSnapshot(requireContext());
        if (radioSnapshot != null &&
                !isPodcastMiniSnapshot(radioSnapshot) &&
                remoteSourceMatchesSnapshot(radioSnapshot)) {
            return true;
        }
        return currentSourceMatchesPersistedRadioFields();
    }

    /**
     * A fresh pending preview wins over every context check. In the radio context a podcast
     * station id never renders. A non-podcast remote always renders, and an active podcast renders
     * only if the shown fields still match the persisted radio source.
     */
    private boolean shouldRenderRemoteSourceForCurrentContext() {
        if (hasFreshPendingRemotePreviewForCurrentContext()) {
            return true;
        }
        if (isPodcastMiniContext()) {
            if (isActivePodcastOrAudiobookRemote()) {
                return true;
            }
            if (isPodcastMiniStationId(radioStationId)) {
                return true;
            }
            if (!isAdded()) {
                return false;
            }
            Station podcastSnapshot = resolveLastPodcastMiniSnapshot();
            return podcastSnapshot != null &&
                    isPodcastMiniSnapshot(podcastSnapshot) &&
                    remoteSourceMatchesSnapshot(podcastSnapshot);
        }
        if (isRadioMiniContext()) {
            if (isPodcastMiniStationId(radioStationId)) {
                return false;
            }
            if (!isActivePodcastOrAudiobookRemote()) {
                return true;
            }
            return shouldRenderPersistedRadioSourceWhilePodcastActive();
        }
        return true;
    }

    /**
     * The radio context never counts as podcast. Otherwise the stored podcast snapshot matches on
     * its trimmed name or its cleaned subtitle, compared case-insensitively. Empty values never
     * match.
     */
    private boolean shouldTreatPrimaryRemoteAsPodcast() {
        if (isRadioMiniContext()) {
            return false;
        }
        if (isActivePodcastOrAudiobookRemote()) {
            return true;
        }
        if (isPodcastMiniStationId(radioStationId)) {
            return true;
        }
        if (!isAdded()) {
            return false;
        }
        Station podcastSnapshot = resolveLastPodcastMiniSnapshot();
        if (podcastSnapshot == null || !isPodcastMiniSnapshot(podcastSnapshot)) {
            return false;
        }
        String snapshotTitle = trimToEmpty(podcastSnapshot.getName());
        if (!snapshotTitle.isEmpty() &&
                snapshotTitle.equalsIgnoreCase(trimToEmpty(radioStationTitle))) {
            return true;
        }
        String snapshotSubtitle = StationTitleCleaner.cleanTitle(podcastSnapshot.getCtqueryString());
        return !snapshotSubtitle.isEmpty() &&
                snapshotSubtitle.equalsIgnoreCase(StationTitleCleaner.cleanTitle(radioStationSubtitle));
    }

    /**
     * After the session, request, service and podcast checks, any progress counts. A position or
     * duration above 0 makes the episode playable even when it is not currently playing.
     */
    private boolean shouldTreatRadioEpisodeAsPlayable() {
        if (!radioActiveSession || !radioPlayRequested) {
            return false;
        }
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service == null) {
            return false;
        }
        if (!isActivePodcastOrAudiobookRemote()) {
            return false;
        }
        return service.isPlaybackRequestedOrPlaying() || RadioPlaybackService.isActiveStationPlaying() ||
                RadioPlaybackService.getActivePositionMs() > 0L ||
                RadioPlaybackService.getActiveDurationMs() > 0L;
    }

    private boolean shouldUseRadioArtworkPaletteForSharedMiniPlayer(Context context) {
        return shouldUseArtworkPaletteForMiniPlayer(context);
    }

    /**
     * Non-podcast snapshots are ignored. The snapshot and its time are stored before the instance
     * check, so they are kept even when no fragment is active. With an instance, the UI is forced
     * into a requested, buffering state and the sync watchdog restarts.
     */
    public static void showPendingPodcastMiniInternal(Station snapshot) {
        if (!isPodcastMiniSnapshot(snapshot)) {
            return;
        }
        pendingPodcastMiniSnapshot = snapshot;
        pendingPodcastMiniUpdatedAtMs = SystemClock.elapsedRealtime();
        MiniPlayerAndroidHostFragment instance = activeInstance();
        if (instance == null) {
            return;
        }
        instance.radioTerminalError = false;
        instance.radioActiveSession = true;
        instance.radioPlayRequested = true;
        instance.radioBuffering = true;
        instance.startRadioUiSyncWatchdog();
        instance.refreshRadioSourceSnapshot();
        instance.updateMiniPlayerVisibility();
    }

    /**
     * Id and name are trimmed to empty and the subtitle is cleaned. A bitrate that is blank after
     * trimming becomes "Radio". A non-blank one is kept untrimmed, so " 128 " stays " 128 ".
     */
    private Station toStation(CurrentStation currentStation) {
        Station station = new Station();
        station.setStationId(trimToEmpty(currentStation.getStationId()));
        station.setName(trimToEmpty(currentStation.getName()));
        station.setCtqueryString(StationTitleCleaner.cleanTitle(currentStation.getCtqueryString()));
        station.setLogo(currentStation.getLogo());
        station.setMl(currentStation.getMl());
        station.setUriString(currentStation.getUriString());
        station.setUriArrayList(currentStation.getUriArrayList());
        station.setGenre(currentStation.getGenre());
        station.setGenre2(currentStation.getGenre2());
        station.setGenre3(currentStation.getGenre3());
        station.setCst(currentStation.getCst());
        station.setLc(currentStation.getLc());
        station.setMt(currentStation.getMt());
        station.setBrbitrate(TextUtils.isEmpty(trimToEmpty(currentStation.getBrbitrate())) ? "Radio" : currentStation.getBrbitrate());
        return station;
    }

    /**
     * The retry message uses podcast wording in a podcast buffering context and radio wording
     * otherwise.
     */
    private void showRadioBufferingFeedback() {
        boolean podcastBuffering = isPodcastBufferingFeedbackContext();
        RadioBufferingFeedbackPresenter.show(
                getContext(),
                null,
                rootView,
                getActivity(),
                parentView,
                new RetryCallback(this, 3),
                podcastBuffering ? R.string.podcast_stream_buffering_retrying
                        : R.string.radio_stream_buffering_retrying
        );
        syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
    }

    /**
     * The song title must be non-empty and equal the snapshot name, ignoring case. Podcasts need
     * only that. Radio also needs the cleaned subtitle to equal the song's artist or album.
     */
    private boolean songMatchesRemoteSnapshot(Song2 song, Station snapshot, boolean localPodcastCandidate) {
        if (snapshot == null) {
            return false;
        }
        String title = trimToEmpty(song.title);
        String stationName = trimToEmpty(snapshot.getName());
        if (title.isEmpty() || !title.equalsIgnoreCase(stationName)) {
            return false;
        }
        if (localPodcastCandidate || isPodcastMiniSnapshot(snapshot)) {
            return true;
        }
        String snapshotTitle = StationTitleCleaner.cleanTitle(snapshot.getCtqueryString());
        return !snapshotTitle.isEmpty() &&
                (snapshotTitle.equalsIgnoreCase(trimToEmpty(song.artistName)) ||
                        snapshotTitle.equalsIgnoreCase(trimToEmpty(song.albumName)));
    }

    /**
     * The start time is reset and any queued tick is removed before posting, so only one watchdog
     * chain runs and its first tick is immediate.
     */
    private void startRadioUiSyncWatchdog() {
        radioUiSyncStartedAt = System.currentTimeMillis();
        mainHandler.removeCallbacks(radioUiSyncRunnable);
        mainHandler.post(radioUiSyncRunnable);
    }

    private void stopRadioUiSyncWatchdog() {
        mainHandler.removeCallbacks(radioUiSyncRunnable);
    }

    private void syncMiniPlayControlUi(boolean playing) {
        renderMiniPlayerState();
    }

    /**
     * Nothing is replayed when there is no service or its stream has errored. The service's
     * current playWhenReady and state are fed through the same listener that handles live state
     * changes.
     */
    private void syncRadioPlaybackStateFromActiveService(String reason) {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service == null || hasRadioStreamError(service)) {
            return;
        }
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_FORCE_STATE_SYNC reason=" + reason +
                " stationId=" + trimToEmpty(service.getCurrentStationId()) +
                " playing=" + service.isPlaying() +
                " requested=" + service.isPlaybackRequestedOrPlaying() +
                " playWhenReady=" + service.isPlayWhenReadyState() +
                " state=" + service.getCurrentPlaybackState());
        radioStateListener.onStateChanged(
                service.isPlayWhenReadyState(),
                service.getCurrentPlaybackState());
    }

    public static void pushRadioNowPlayingMetadata(
            MiniPlayerAndroidHostFragment instance,
            String title,
            String subtitle) {
        applyRadioNowPlayingMetadataRefresh(instance, title, subtitle);
    }

    public static void setRadioStationTitle(MiniPlayerAndroidHostFragment instance, String title) {
        instance.radioStationTitle = title;
    }

    /**
     * Without an active podcast episode, the last podcast snapshot is replayed. If there is none,
     * the full podcast player is opened instead.
     */
    private void togglePodcastMiniPlayback() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        logMiniRadioPlayTap("toggle_podcast_entry", SharedSourceMode.RADIO);
        if (service != null && RadioPlaybackService.isActivePodcastEpisode()) {
            service.logMiniPlayerPlayDiagnostics("mini_podcast_toggle_before_action");
            // While buffering, an existing request means the user wants to stop, so it pauses and
            // dismisses the feedback. With no request, the stream is retried instead. Both paths
            // return before the after-action diagnostics.
            if (radioBuffering) {
                if (service.isPlaybackRequestedOrPlaying()) {
                    AppLog.d("MiniPlayerFragment", "MINI_PODCAST_PLAY action=pause buffering=true");
                    clearRadioPlayRequestPending();
                    radioPlayRequested = false;
                    radioBuffering = false;
                    service.pauseFromUser();
                    stopRadioUiSyncWatchdog();
                    radioBufferingFeedbackCoordinator.dismiss();
                    updateRadioBufferingFeedback();
                    refreshRadioSourceSnapshot();
                    renderMiniPlayerState();
                    return;
                }
                AppLog.d("MiniPlayerFragment", "MINI_PODCAST_PLAY action=retry buffering=true");
                // The pending request is marked before retrying, so the UI shows the request right
                // away.
                markRadioPlayRequestPending();
                service.retryFromUser();
                syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
                return;
            }
            // Outside buffering, the cached playing flag alone decides between pause and resume.
            if (radioPlaying) {
                AppLog.d("MiniPlayerFragment", "MINI_PODCAST_PLAY action=pause podcastPlaying=true");
                clearRadioPlayRequestPending();
                radioPlayRequested = false;
                radioBuffering = false;
                service.pauseFromUser();
                stopRadioUiSyncWatchdog();
                updateRadioBufferingFeedback();
            } else {
                AppLog.d("MiniPlayerFragment", "MINI_PODCAST_PLAY action=resume podcastPlaying=false");
                markRadioPlayRequestPending();
                service.resumeFromUser();
            }
            service.logMiniPlayerPlayDiagnostics("mini_podcast_toggle_after_action");
            refreshRadioSourceSnapshot();
            renderMiniPlayerState();
            return;
        }
        if (!playLastPodcastMiniSnapshot(true)) {
            AppLog.d("MiniPlayerFragment", "MINI_PODCAST_PLAY action=no_snapshot");
            openPodcastPlayerFromMiniPlayer();
        }
    }

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }
}
