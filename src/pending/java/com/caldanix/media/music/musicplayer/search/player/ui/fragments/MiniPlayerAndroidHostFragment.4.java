package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.Station;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.CurrentStationStore;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.PlaybackEvent;
import unnamed.RadioBlacklist;
import unnamed.Song2;
import unnamed.StationTitleCleaner;
import unnamed.nw1;

/**
 * Abstract host for the mini player. It shows either local playback or a shared remote source
 * (radio or podcast) and routes taps to whichever source is active. Work posted to mainHandler
 * runs on the main looper and re-checks that the view is still active before touching it.
 */
public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {

    private unnamed.FragmentMiniPlayerBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private boolean miniUiRefreshPending;

    private int currentQueueLength;

    private unnamed.Song2 currentSong;
    private boolean radioActiveSession;
    private boolean radioPlaying;
    private boolean radioBuffering;
    private boolean radioPlayRequested;
    private boolean hasSeenRadioSource;
    private boolean radioTerminalError;

    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";

    private SharedSourceMode currentSharedSourceMode = SharedSourceMode.NONE;

    private SharedSourceMode secondarySharedSourceMode = SharedSourceMode.NONE;

    private String lastMiniStateLogKey = "";
    private String lastMiniQueueStateKey = "";
    private String lastMiniTrackStateKey = "";

    private String persistedRadioStationId = "";
    private String persistedRadioStationTitle = "";
    private String persistedRadioStationSubtitle = "";
    private String persistedRadioStationLogo = "";
    private boolean persistedRadioSnapshotLoadInFlight;

    /**
     * The checks run from cheapest to costliest. Songs that can't be rendered are never remote.
     * Then come the preferRemote shortcut, the explicit flag and the URL scheme. The snapshot
     * lookups come last because they need an attached context.
     */
    private boolean isLikelyRemotePlaybackSong(unnamed.Song2 song,
            boolean preferRemote) {
        if (!hasRenderableSong(song)) {
            return false;
        }

        if (preferRemote && wasLastPlaybackSourceRemote()) {
            return true;
        }

        if (song.isRemote) {
            return true;
        }

        String source = trimToEmpty(song.dataSource).toLowerCase(Locale.US);
        if (source.startsWith("http://")
                || source.startsWith("https://")
                || source.startsWith("icy://")
                || source.startsWith("rtmp://")) {
            return true;
        }

        // requireContext() throws when the fragment isn't attached, so a detached fragment answers
        // false before the snapshot checks.
        if (!isAdded()) {
            return false;
        }

        if (songMatchesRemoteSnapshot(song, resolveLastPodcastMiniSnapshot(), true)) {
            return true;
        }

        return songMatchesRemoteSnapshot(
                song, RadioPlaybackService.getLastRadioMiniSnapshot(requireContext()), false);
    }

    /**
     * This prefix set differs from isLikelyRemotePlaybackSong: it accepts "archive:" (no slashes)
     * and does not include icy or rtmp.
     */
    private boolean isLikelyRemoteUrl(String value) {
        String normalized = trimToEmpty(value).toLowerCase(Locale.US);
        return normalized.startsWith("http://")
                || normalized.startsWith("https://")
                || normalized.startsWith("archive:");
    }

    /**
     * Needs the current tab to allow the radio mini, and a service with no stream error. Any one
     * of the playing or requested signals is then enough.
     */
    private boolean isLiveRemotePlaybackRequestedOrPlaying() {
        if (!shouldShowRadioMiniForCurrentTab()) {
            return false;
        }
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service == null || hasRadioStreamError(service)) {
            return false;
        }
        // && binds tighter than ||, so the play-when-ready flag combines only with the state list,
        // where 1, 2 and 3 all qualify.
        int state = service.getCurrentPlaybackState();
        return service.isPlaying()
                || service.isPlaybackRequestedOrPlaying()
                || RadioPlaybackService.isActiveStationPlaying()
                || RadioPlaybackService.isActiveStationBuffering()
                || service.isPlayWhenReadyState()
                        && (state == 3
                                || state == 2
                                || state == 1);
    }

    private boolean isLocalPlaybackPlaying() {
        return localPlaybackClient.snapshot().isPlaying();
    }

    /**
     * Order matters. Service buffering wins, then buffering feedback unless a terminal error is
     * recorded. In RADIO mode, podcast contexts show loading whenever radioBuffering is set, even
     * if the episode counts as playable. Only outside RADIO mode does the local pending state
     * decide.
     */
    private boolean isMiniPlayLoadingVisible() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service != null && !hasRadioStreamError(service)) {
            int state = service.getCurrentPlaybackState();
            if (RadioPlaybackService.isActiveStationBuffering()
                    || service.isPlayWhenReadyState() && state == 1) {
                return true;
            }
        }
        if (RadioBufferingFeedbackPresenter.hasActiveBufferingFeedback() && !radioTerminalError) {
            return true;
        }

        if (currentSharedSourceMode == SharedSourceMode.RADIO) {
            if (radioBuffering
                    && (isPodcastMiniContext()
                            || isPodcastMiniStationId(radioStationId)
                            || isActivePodcastOrAudiobookRemote())) {
                return true;
            }
            return radioBuffering && !shouldTreatRadioEpisodeAsPlayable();
        }

        return shouldKeepLocalPlaybackPending();
    }

    /**
     * Unlike isMiniPlayLoadingVisible, this ignores currentSharedSourceMode and never falls back
     * to the local pending state. radioBuffering counts only while no terminal error is recorded.
     */
    private boolean isMiniPlayLoadingVisibleForRemote() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service != null && !hasRadioStreamError(service)) {
            int state = service.getCurrentPlaybackState();
            if (RadioPlaybackService.isActiveStationBuffering()
                    || service.isPlayWhenReadyState() && state == 1) {
                return true;
            }
        }
        if (RadioBufferingFeedbackPresenter.hasActiveBufferingFeedback() && !radioTerminalError) {
            return true;
        }

        if (radioBuffering && !radioTerminalError) {
            return isPodcastMiniContext()
                    || isPodcastMiniStationId(radioStationId)
                    || isActivePodcastOrAudiobookRemote()
                    || !shouldTreatRadioEpisodeAsPlayable();
        }
        return false;
    }

    /**
     * A parent that isn't a LibraryController always counts as current. Otherwise the host mode
     * must match the selected tab, and unlisted modes count as current.
     */
    private boolean isMiniPlayerHostModeCurrentForParent() {
        nw1 parent = getParentFragment();
        if (!(parent instanceof LibraryController)) {
            return true;
        }
        LibraryController controller = (LibraryController) parent;
        switch (getMiniPlayerHostMode()) {
            case RADIO_ONLY:
                return controller.isRadioTabSelectedForMiniPlayer();
            case PODCAST_ONLY:
                return controller.isPodcastTabSelectedForMiniPlayer();
            case LOCAL_ONLY:
                return controller.isLocalTabSelectedForMiniPlayer();
            default:
                return true;
        }
    }

    /**
     * Posted callbacks can run after the fragment detaches or its binding is dropped, so they all
     * pass through this guard first.
     */
    private boolean isMiniPlayerViewActive() {
        return binding != null && isAdded() && getContext() != null;
    }

    private boolean isPodcastBufferingFeedbackContext() {
        return isPodcastMiniContext()
                || isPodcastMiniStationId(radioStationId)
                || isActivePodcastOrAudiobookRemote();
    }

    /**
     * Exact match after trimming and lowercasing. For example, " Podcast_Episode " matches and
     * null does not.
     */
    private static boolean isPodcastMiniMediaType(String value) {
        String normalized = trimToEmpty(value).toLowerCase(Locale.US);
        return "podcast".equals(normalized)
                || "podcast_episode".equals(normalized)
                || "audiobook".equals(normalized)
                || "audiobook_episode".equals(normalized);
    }

    /**
     * A match in any one of these fields marks the snapshot as podcast content. The persisted
     * radio snapshot uses this to keep podcast items out of the radio mini.
     */
    private static boolean isPodcastMiniSnapshot(Station station) {
        if (station == null) {
            return false;
        }
        return isPodcastMiniMediaType(station.getMt())
                || isLikelyPodcastMiniStationId(station.getStationId())
                || isLikelyPodcastMiniStationId(station.getGenre())
                || isLikelyPodcastMiniStationId(station.getGenre2())
                || isLikelyPodcastMiniStationId(station.getGenre3())
                || isLikelyPodcastMiniStationId(station.getLc())
                || isLikelyPodcastMiniStationId(station.getCst())
                || isLikelyPodcastMiniStationId(station.getUriString())
                || isLikelyPodcastMiniStationId(station.getCtqueryString());
    }

    private static boolean isPodcastMiniStationId(String stationId) {
        return isLikelyPodcastMiniStationId(stationId);
    }

    private boolean isPodcastOrAudiobookEpisodeType(String mediaType) {
        String normalized = trimToEmpty(mediaType).toLowerCase(Locale.US);
        return "podcast_episode".equals(normalized) || "audiobook_episode".equals(normalized);
    }

    /**
     * Any single signal is enough to treat the selection as podcast or audiobook.
     */
    private boolean isPodcastOrAudiobookSelection(
            String sourceType, String mediaType,
            String type, String stationId) {
        return isPodcastOrAudiobookSource(sourceType)
                || isPodcastOrAudiobookEpisodeType(mediaType)
                || isPodcastOrAudiobookEpisodeType(type)
                || isPodcastMiniStationId(stationId);
    }

    private boolean isPodcastOrAudiobookSource(String sourceType) {
        String normalized = trimToEmpty(sourceType).toLowerCase(Locale.US);
        return "podcast".equals(normalized) || "audiobook".equals(normalized);
    }

    private boolean isRadioPlayRequestPendingActive() {
        return miniPlayerRemotePlayback.isPlayRequestPending();
    }

    /**
     * Never true without a request, a service and an error-free stream. Beyond the playing flags,
     * play-when-ready with state 3 also counts.
     */
    private boolean isRadioPlaybackAudibleOrReady(
            boolean requested, RadioPlaybackService service) {
        if (!requested || service == null || hasRadioStreamError(service)) {
            return false;
        }
        if (service.isPlaying()
                || service.isPlaybackRequestedOrPlaying()
                || RadioPlaybackService.isActiveStationPlaying()) {
            return true;
        }
        return service.isPlayWhenReadyState()
                && service.getCurrentPlaybackState() == 3;
    }

    /**
     * A request alone returns true, even with no service or with a stream error.
     */
    private boolean isRadioPlaybackLoadingOrRequested(
            RadioPlaybackService service, boolean requested) {
        if (requested) {
            return true;
        }
        if (service == null || hasRadioStreamError(service)) {
            return false;
        }

        int state = service.getCurrentPlaybackState();
        return service.isPlayWhenReadyState()
                && (state == 2 || state == 1);
    }

    /**
     * For example, ["Live", "Show"] gives "Live • Show", and an empty list gives "Recording".
     */
    private String joinRecordingParts(
            java.util.ArrayList<String> parts) {
        if (parts.isEmpty()) {
            return "Recording";
        }

        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) {
                builder.append(" • ");
            }
            builder.append(part);
        }
        return builder.toString();
    }

    private void handleCatalogVisibilityChangedIfActive() {
        if (!isMiniPlayerViewActive()) {
            return;
        }

        handleCatalogVisibilityChanged();
    }

    private void scheduleMiniRefresh() {
        mainHandler.post(this::handleCatalogVisibilityChangedIfActive);
    }

    private void togglePresenterPlaybackIfActive() {
        if (!isMiniPlayerViewActive() || presenter == null) {
            return;
        }

        presenter.togglePlayback();
    }

    /**
     * Only RADIO interaction mode opens a remote screen, choosing the podcast player or the radio
     * details. NONE and LOCAL both open the local player.
     */
    private void onMiniPlayerClick(View view) {
        AppLog.d("MiniPlayerFragment", "MINI_PLAYER_TAP action=click");
        logMiniState("mini_click");
        if (resolveSharedSourceModeForInteraction() == SharedSourceMode.RADIO) {
            if (shouldTreatPrimaryRemoteAsPodcast()) {
                openPodcastPlayerFromMiniPlayer();
                return;
            }
            openRadioDetailsFromMiniPlayer();
            return;
        }
        openLocalPlayerFromMiniPlayer();
    }

    private void onMiniPlayPauseClick(View view) {
        AppLog.d("MiniPlayerFragment", "MINI_CONTROL_CLICK action=play_pause");
        logMiniState("play_pause_click");
        logMiniViewBounds("MINI_PLAY_VIEW", view);
        SharedSourceMode mode = resolveSharedSourceModeForInteraction();
        logMiniRadioPlayTap("primary_play_click", mode);
        if (mode == SharedSourceMode.RADIO) {
            if (shouldTreatPrimaryRemoteAsPodcast()) {
                togglePodcastMiniPlayback();
                return;
            }
            toggleRadioPlayback();
            return;
        }
        // Start-pending is marked only when going from paused to playing. syncMiniPlayControlUi
        // receives the state from before the toggle.
        if (!isLocalPlaybackPlaying()) {
            markLocalPlaybackStartPending();
        } else {
            clearLocalPlaybackStartPending();
        }
        syncMiniPlayControlUi(isLocalPlaybackPlaying());
        playPauseView.toggle();
        // Debounce: the presenter toggle runs shortly after the icon animation starts.
        mainHandler.removeCallbacks(pendingLocalPlayPauseToggleRunnable);
        mainHandler.postDelayed(pendingLocalPlayPauseToggleRunnable, 200L);
    }

    private void onMiniPrevClick(View view) {
        AppLog.d("MiniPlayerFragment", "MINI_CONTROL_CLICK action=prev");
        logMiniState("prev_click");
        logMiniViewBounds("MINI_PREV_VIEW", view);
        // In RADIO mode prev and next go to the active service, and the tap is dropped when there
        // is none.
        if (resolveSharedSourceModeForInteraction() == SharedSourceMode.RADIO) {
            RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
            if (service != null) {
                service.playPrevious();
            }
            return;
        }
        presenter.prev(false);
    }

    private void onMiniNextClick(View view) {
        AppLog.d("MiniPlayerFragment", "MINI_CONTROL_CLICK action=next");
        logMiniState("next_click");
        logMiniViewBounds("MINI_NEXT_VIEW", view);
        if (resolveSharedSourceModeForInteraction() == SharedSourceMode.RADIO) {
            RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
            if (service != null) {
                service.playNext();
            }
            return;
        }
        presenter.skip();
    }

    private void onSecondarySourceClick(View view) {
        openSecondarySourceFromMiniPlayer();
    }

    private void onSecondaryPlayPauseClick(View view) {
        toggleSecondarySourcePlayback();
    }

    private void onPlaybackEvent(PlaybackEvent event) {
        if (isAdded()) {
            invalidateColors();
        }
    }

    private static void applyExternalRadioPreviewFor(MiniPlayerAndroidHostFragment fragment,
            String stationId, String title, String subtitle, String logo) {
        fragment.applyExternalRadioPreview(stationId, title, subtitle, logo);
    }

    /**
     * The snapshot is refreshed first so the id and title compared below are current. The subtitle
     * is replaced only when the id is empty or matches the current station, and only with
     * non-empty text. A late update for another station, or a blank one, leaves it unchanged.
     */
    private static void refreshRadioNowPlayingMetadata(MiniPlayerAndroidHostFragment fragment,
            String stationId, String subtitle) {
        if (!fragment.isMiniPlayerViewActive()) {
            return;
        }
        fragment.refreshRadioSourceSnapshot();
        String normalizedStationId = trimToEmpty(stationId);
        String sanitizedSubtitle = fragment.sanitizeMiniRadioSubtitle(
                normalizedStationId, fragment.radioStationTitle, subtitle);
        if ((normalizedStationId.isEmpty() || TextUtils.equals(normalizedStationId, fragment.radioStationId))
                && !TextUtils.isEmpty(sanitizedSubtitle)) {
            fragment.radioStationSubtitle = sanitizedSubtitle;
        }
        fragment.updateMiniPlayerVisibility();
        AppLog.d("MiniPlayerFragment", "MINI_REFRESH_METADATA source=radio_now_playing_dismiss stationId="
                + normalizedStationId
                + " title=" + fragment.radioStationTitle
                + " subtitle=" + fragment.radioStationSubtitle);
    }

    private static void refreshAllFromRadioNowPlaying(MiniPlayerAndroidHostFragment fragment) {
        if (!fragment.isMiniPlayerViewActive()) {
            return;
        }
        fragment.refreshRadioSourceSnapshot();
        fragment.updateMiniPlayerVisibility();
        AppLog.d("MiniPlayerFragment", "MINI_REFRESH_ALL source=radio_now_playing_dismiss title="
                + fragment.radioStationTitle
                + " subtitle=" + fragment.radioStationSubtitle);
    }

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

    View rootView;
    View parentView;
    PlayerPresenter presenter;
    PlayPauseView playPauseView;
    /**
     * The runnable is held in a field so removeCallbacks sees the same instance that postDelayed
     * queued. A method reference written at each call site could be a different object.
     */
    private final Runnable pendingLocalPlayPauseToggleRunnable = this::togglePresenterPlaybackIfActive;
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;
    /**
     * Immutable holder that carries loaded station text from loadPersistedRadioSnapshot to
     * applyPersistedRadioSnapshot on the main looper.
     */
    public static final class PersistedRadioSnapshot {
        final String stationId;
        final String title;
        final String subtitle;
        final String logo;

        public PersistedRadioSnapshot(
                String stationId,
                String title,
                String subtitle,
                String logo) {
            this.stationId = stationId;
            this.title = title;
            this.subtitle = subtitle;
            this.logo = logo;
        }
    }

    /**
     * The in-flight flag is cleared before any early return, so it never stays set once a load
     * result arrives.
     */
    private void applyPersistedRadioSnapshot(PersistedRadioSnapshot snapshot) {
        persistedRadioSnapshotLoadInFlight = false;
        if (!isAdded() || snapshot == null) {
            return;
        }

        boolean changed = !TextUtils.equals(persistedRadioStationId, snapshot.stationId)
                || !TextUtils.equals(persistedRadioStationTitle, snapshot.title)
                || !TextUtils.equals(persistedRadioStationSubtitle, snapshot.subtitle)
                || !TextUtils.equals(persistedRadioStationLogo, snapshot.logo);
        persistedRadioStationId = snapshot.stationId;
        persistedRadioStationTitle = snapshot.title;
        persistedRadioStationSubtitle = normalizeMiniRecordingSubtitle(
                persistedRadioStationId, persistedRadioStationTitle, snapshot.subtitle);
        persistedRadioStationLogo = snapshot.logo;

        // The snapshot and visibility are refreshed only when a field actually differed, which
        // avoids redundant UI work on repeated loads.
        if (changed) {
            refreshRadioSourceSnapshot();
            updateMiniPlayerVisibility();
        }
    }

    /**
     * Two sources are tried in order. First the last radio mini snapshot, skipped when it is
     * podcast content or blocked. Then the current station, which is checked only against the
     * blacklist. Any exception leaves the snapshot null. The result, even null, is always posted
     * so the apply step runs on the main looper whatever thread called this.
     */
    private void loadPersistedRadioSnapshot(Context context) {
        PersistedRadioSnapshot snapshot = null;

        try {
            RadioBlacklist radioBlacklist = new RadioBlacklist(context);
            Station station = RadioPlaybackService.getLastRadioMiniSnapshot(context);
            if (station != null && !isPodcastMiniSnapshot(station) && !radioBlacklist.isBlocked(station)) {
                snapshot = new PersistedRadioSnapshot(
                        trimToEmpty(station.getStationId()),
                        trimToEmpty(station.getName()),
                        StationTitleCleaner.cleanTitle(station.getCtqueryString()),
                        resolveStationLogoUrl(station.getLogo(), station.getMl()));
            }
            else if (station != null && !isPodcastMiniSnapshot(station)) {
                AppLog.d("MiniPlayerFragment", "MINI_RADIO_BLACKLIST_HIDE source=async_last_radio stationId="
                        + trimToEmpty(station.getStationId()));
            }
        }
        catch (Exception ignored) {
        }

        if (snapshot == null) {
            try {
                CurrentStation currentStation = CurrentStationStore.getCurrentStation();
                if (currentStation != null && !new RadioBlacklist(context).isBlocked(toStation(currentStation))) {
                    snapshot = new PersistedRadioSnapshot(
                            trimToEmpty(currentStation.getStationId()),
                            trimToEmpty(currentStation.getName()),
                            StationTitleCleaner.cleanTitle(currentStation.getCtqueryString()),
                            resolveStationLogoUrl(currentStation.getLogo(), currentStation.getMl()));
                }
                else if (currentStation != null) {
                    AppLog.d("MiniPlayerFragment", "MINI_RADIO_BLACKLIST_HIDE source=async_current_station stationId="
                            + trimToEmpty(currentStation.getStationId()));
                }
            }
            catch (Exception ignored) {
            }
        }

        // snapshot is reassigned above, so the lambda needs this effectively final copy.
        PersistedRadioSnapshot resolvedSnapshot = snapshot;
        mainHandler.post(() -> applyPersistedRadioSnapshot(resolvedSnapshot));
    }

    private void logMiniRadioPlayTap(String reason, SharedSourceMode interactionMode) {
        RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_PLAY reason=" + reason
                + " interactionMode=" + interactionMode
                + " currentMode=" + currentSharedSourceMode
                + " preferredMode=" + preferredMiniPlayerSource()
                + " secondaryMode=" + secondarySharedSourceMode
                + " radioActive=" + radioActiveSession
                + " radioPlaying=" + radioPlaying
                + " radioBuffering=" + radioBuffering
                + " radioRequested=" + radioPlayRequested
                + " hasSeenRadio=" + hasSeenRadioSource
                + " title=" + radioStationTitle
                + " service=" + (service != null));
        // Service-side diagnostics are written only when a service exists.
        if (service != null) {
            service.logMiniPlayerPlayDiagnostics("mini_snapshot_" + reason);
        }
    }

    /**
     * Only consecutive duplicates are suppressed, since just the last key is kept. The same reason
     * with unchanged queue, song and visibility logs once. -1 marks a missing view.
     */
    private void logMiniState(String reason) {
        unnamed.Song2 displayLocalSong = resolveDisplayLocalSong();
        boolean hasDisplaySong = hasRenderableSong(displayLocalSong);
        String logKey = reason
                + "|" + currentQueueLength
                + "|" + hasDisplaySong
                + "|" + (currentSong != null)
                + "|" + (rootView != null ? rootView.getVisibility() : -1)
                + "|" + (parentView != null ? parentView.getVisibility() : -1);
        if (TextUtils.equals(lastMiniStateLogKey, logKey)) {
            return;
        }
        lastMiniStateLogKey = logKey;
        AppLog.d("MiniPlayerFragment", "MINI_PLAYER_STATE reason=" + reason
                + " queueLength=" + currentQueueLength
                + " hasSong=" + hasDisplaySong
                + " rawSong=" + (currentSong != null)
                + " rootVis=" + (rootView != null ? rootView.getVisibility() : -1)
                + " parentVis=" + (parentView != null ? parentView.getVisibility() : -1));
    }

}
