package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidTheme;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerArtworkEffectHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerNavigationHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerPodcastRestoreMetadata;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerUiState;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.Collections;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.FragmentIndexedAction;
import unnamed.IndexedAction;
import unnamed.PaletteColors;
import unnamed.PlaybackSourceCache;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.RemotePlaybackCallback;
import unnamed.Song2;
import unnamed.StationTitleCleaner;
import unnamed.ThemeColors;

public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {

    private static final String TAG = "MiniPlayerFragment";
    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

    PlayerPresenter presenter;
    View parentView;
    LibraryDestinationRequestRelay libraryDestinationRequests;

    ImageView miniArtwork;
    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();
    private MiniPlayerAndroidRenderer miniPlayerRenderer;
    private MiniPlayerArtworkEffectHandler miniPlayerArtworkEffects;
    /**
     * The main-looper handler is shared with the buffering coordinator, so attach retries and
     * feedback callbacks run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);

    private boolean radioActiveSession;
    private boolean hasSeenRadioSource;
    private boolean radioPlayRequested;
    private boolean radioPlaying;
    private boolean radioBuffering;
    private boolean radioTerminalError;
    /**
     * The accent stays white until the first invalidateColors replaces it with the readable theme
     * accent.
     */
    private int miniPlayerFallbackAccentColor = Color.WHITE;
    private int miniPlayerFallbackSurfaceColor;

    /**
     * Both the secondary and the current shared source mode start as NONE. With NONE,
     * toggleSecondarySourcePlayback does nothing.
     */
    private SharedSourceMode secondarySharedSourceMode =
            currentSharedSourceMode = SharedSourceMode.NONE;
    MiniPlayerNavigationHandler miniPlayerNavigation;
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the navigation and remote handlers are null until onCreate runs.
        presenter = new PlayerPresenter();
        libraryDestinationRequests = MusicPlayerApplication.getInstance().getLibraryDestinationRequests();
        miniPlayerNavigation = new MiniPlayerNavigationHandler(this, libraryDestinationRequests);
        miniPlayerRemotePlayback = new MiniPlayerRemotePlaybackCoordinator(
                new RemotePlaybackCallback(this),
                new RemotePlaybackCallback(this),
                new RemotePlaybackCallback(this),
                new RemotePlaybackCallback(this)
        );
    }

    private void toggleRadioPlayback() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        logMiniRadioPlayTap("toggle_radio_entry", SharedSourceMode.RADIO);
        // With no running service, radio becomes the preferred mini source before the start
        // request. Any exception from the request counts as a failed start, and the radio details
        // screen opens instead.
        if (service == null) {
            preferMiniPlayerSource(MiniPlayerSource.RADIO);
            boolean requestedServiceStart = false;
            try {
                requestedServiceStart = RadioPlaybackService.requestStartFromUser(requireContext());
            } catch (Exception ignored) {
            }
            if (requestedServiceStart) {
                AppLog.d(TAG, "MINI_RADIO_PLAY service_missing_start_requested");
                hasSeenRadioSource = true;
                markRadioPlayRequestPending();
                ensureRadioStateListenerAttached();
                // Removing any queued retry before posting keeps at most one attach retry pending,
                // even after repeated taps.
                mainHandler.removeCallbacks(radioServiceAttachRetryRunnable);
                mainHandler.post(radioServiceAttachRetryRunnable);
                refreshRadioSourceSnapshot();
                updateMiniPlayerVisibility();
            } else {
                AppLog.d(TAG, "MINI_RADIO_PLAY service_missing_start_failed_open_radio");
                openRadioDetailsFromMiniPlayer();
            }
            return;
        }
        service.logMiniPlayerPlayDiagnostics("mini_toggle_before_action");
        // In a radio context while a podcast episode is active, the order is: restore the last
        // radio queue, then use the last radio snapshot, then fall through to the plain toggle
        // below. A hidden snapshot stops here and plays nothing.
        if (isRadioMiniContext() && RadioPlaybackService.isActivePodcastEpisode()) {
            if (service.restoreLastRadioQueue(true)) {
                AppLog.d(TAG, "MINI_RADIO_PLAY action=restore_radio_queue");
                markRadioPlayRequestPending();
                refreshRadioSourceSnapshot();
                updateMiniPlayerVisibility();
                return;
            }
            Station lastRadio = RadioPlaybackService.getLastRadioMiniSnapshot(requireContext());
            if (isHiddenRadioMiniStation(lastRadio)) {
                AppLog.d(TAG, "MINI_RADIO_PLAY blocked_hidden_snapshot stationId=" + trimToEmpty(lastRadio != null ? lastRadio.getStationId() : null));
                clearHiddenVisibleRadioMiniState("toggle_radio_hidden_snapshot");
                updateMiniPlayerVisibility();
                return;
            }
            // A snapshot with a null or blank station id is not played. If the switch throws, it
            // is logged and control falls through to the plain toggle.
            if (lastRadio != null && !trimToEmpty(lastRadio.getStationId()).isEmpty()) {
                try {
                    AppLog.d(TAG, "MINI_RADIO_PLAY action=switch_from_podcast stationId=" + trimToEmpty(lastRadio.getStationId()));
                    // The queue becomes a single-station list that starts at index 0.
                    service.updateQueueContext(
                            Collections.singletonList(lastRadio),
                            0,
                            "radio_station_list",
                            "",
                            "",
                            "source_list",
                            "last_radio",
                            trimToEmpty(lastRadio.getName()),
                            StationTitleCleaner.cleanTitle(lastRadio.getCtqueryString()),
                            "",
                            ""
                    );
                    service.prepare(lastRadio);
                    markRadioPlayRequestPending();
                    refreshRadioSourceSnapshot();
                    updateMiniPlayerVisibility();
                    return;
                } catch (Exception e) {
                    AppLog.w(TAG, "MINI_RADIO_PLAY switch_from_podcast_failed", e);
                }
            }
        }
        // This mirrors the radio branch for podcasts: restore the podcast queue first, then the
        // resolved podcast snapshot, then fall through.
        if (isPodcastMiniContext() && !RadioPlaybackService.isActivePodcastEpisode()) {
            if (service.restoreLastPodcastQueue(true)) {
                AppLog.d(TAG, "MINI_PODCAST_PLAY action=restore_podcast_queue");
                markRadioPlayRequestPending();
                refreshRadioSourceSnapshot();
                updateMiniPlayerVisibility();
                return;
            }
            Station lastPodcast = resolveLastPodcastMiniSnapshot();
            if (lastPodcast != null && !trimToEmpty(lastPodcast.getStationId()).isEmpty()) {
                try {
                    AppLog.d(TAG, "MINI_PODCAST_PLAY action=switch_from_radio stationId=" + trimToEmpty(lastPodcast.getStationId()));
                    service.updateQueueContext(
                            Collections.singletonList(lastPodcast),
                            0,
                            "podcast",
                            "podcast_episode",
                            "podcast_episode",
                            "podcast_detail",
                            trimToEmpty(firstNonEmpty(lastPodcast.getGenre2(), lastPodcast.getGenre(), lastPodcast.getStationId())),
                            trimToEmpty(lastPodcast.getGenre3()),
                            "",
                            resolvePodcastSnapshotFeedUrl(lastPodcast),
                            getString(R.string.podcast_episode_empty)
                    );
                    service.preparePodcastEpisode(lastPodcast, Collections.singletonList(lastPodcast), 0, true);
                    markRadioPlayRequestPending();
                    refreshRadioSourceSnapshot();
                    updateMiniPlayerVisibility();
                    return;
                } catch (Exception e) {
                    AppLog.w(TAG, "MINI_PODCAST_PLAY switch_from_radio_failed", e);
                }
            }
        }
        // A running service with no current station is handled like a missing service. No attach
        // retry is posted, because the service is already active.
        if (trimToEmpty(service.getCurrentStationId()).isEmpty()) {
            boolean requestedServiceStart = false;
            try {
                requestedServiceStart = RadioPlaybackService.requestStartFromUser(requireContext());
            } catch (Exception ignored) {
            }
            if (requestedServiceStart) {
                AppLog.d(TAG, "MINI_RADIO_PLAY service_empty_start_requested");
                hasSeenRadioSource = true;
                markRadioPlayRequestPending();
                refreshRadioSourceSnapshot();
                updateMiniPlayerVisibility();
            } else {
                AppLog.d(TAG, "MINI_RADIO_PLAY service_empty_start_failed_open_radio");
                openRadioDetailsFromMiniPlayer();
            }
            return;
        }
        // Buffering is checked before the error and playing states. A tap while buffering pauses
        // if playback was requested or is running, and retries otherwise.
        if (radioBuffering) {
            if (service.isPlaybackRequestedOrPlaying()) {
                AppLog.d(TAG, "MINI_RADIO_PLAY action=pause buffering=true");
                // The pending and buffering flags are cleared before pauseFromUser, so the
                // snapshot refresh and render that follow show the paused state.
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
            AppLog.d(TAG, "MINI_RADIO_PLAY action=retry buffering=true");
            markRadioPlayRequestPending();
            service.retryFromUser();
            syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
            return;
        }
        // The local terminal-error flag and the error reported by the service both lead to a
        // retry, not a pause or resume.
        if (radioTerminalError || hasRadioStreamError(service)) {
            AppLog.d(TAG, "MINI_RADIO_PLAY action=retry streamError=true");
            // Buffering suppression is cleared before the retry so buffering feedback can show
            // again for the new attempt.
            RadioBufferingFeedbackPresenter.clearBufferingSuppression();
            markRadioPlayRequestPending();
            service.retryFromUser();
            syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
            refreshRadioSourceSnapshot();
            renderMiniPlayerState();
            return;
        }
        // The playing flag decides between pause and resume. Both paths then log diagnostics,
        // refresh the snapshot and render.
        if (radioPlaying) {
            AppLog.d(TAG, "MINI_RADIO_PLAY action=pause radioPlaying=true");
            clearRadioPlayRequestPending();
            radioPlayRequested = false;
            radioBuffering = false;
            service.pauseFromUser();
            stopRadioUiSyncWatchdog();
            updateRadioBufferingFeedback();
        } else {
            AppLog.d(TAG, "MINI_RADIO_PLAY action=resume radioPlaying=false");
            markRadioPlayRequestPending();
            service.resumeFromUser();
        }
        service.logMiniPlayerPlayDiagnostics("mini_toggle_after_action");
        refreshRadioSourceSnapshot();
        renderMiniPlayerState();
    }

    /**
     * The matching source is made preferred before playback toggles, so the mini player shows the
     * source being controlled.
     */
    private void toggleSecondarySourcePlayback() {
        if (secondarySharedSourceMode == SharedSourceMode.RADIO) {
            preferMiniPlayerSource(MiniPlayerSource.RADIO);
            toggleRadioPlayback();
        } else if (secondarySharedSourceMode == SharedSourceMode.LOCAL) {
            preferMiniPlayerSource(MiniPlayerSource.LOCAL);
            presenter.togglePlayback();
            updateMiniPlayerVisibility();
        }
    }

    /**
     * A null value becomes an empty string, so callers can test isEmpty without a null check.
     */
    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    // Static bridges used by callback classes outside this class.
    public static void invokeOnViewClickedFirst(MiniPlayerAndroidHostFragment fragment, View view) {
        fragment.onViewClickedFirst(view);
    }

    /**
     * This sets the flag only. Nothing is re-rendered until another call renders state.
     */
    public static void accessSetRadioTerminalError(MiniPlayerAndroidHostFragment fragment, boolean radioTerminalError) {
        fragment.radioTerminalError = radioTerminalError;
    }

    /**
     * This returns until the parent view and renderer exist. Outside the current host mode, the
     * surface is hidden and nothing is rendered.
     */
    private void updateMiniPlayerVisibility() {
        if (parentView == null || miniPlayerRenderer == null) {
            return;
        }
        if (!isMiniPlayerHostModeCurrentForParent()) {
            hideMiniPlayerSurface();
            return;
        }
        refreshRadioSourceSnapshot();
        Song2 localSong = resolveDisplayLocalSong();
        boolean hasLocalPlaylist = hasQueueData();
        boolean localVisible = hasRenderableSong(localSong);
        boolean radioVisible = shouldShowRadioMiniForCurrentTab() && hasRenderableRadioSource();
        long nowMs = System.currentTimeMillis();
        renderMiniPlayerState();
    }

    /**
     * Feedback is updated only while buffering with no terminal error. The active wait holds only
     * for an active session on a tab that shows the radio mini player.
     */
    private void updateRadioBufferingFeedback() {
        if (!radioBuffering || radioTerminalError) {
            return;
        }
        radioBufferingFeedbackCoordinator.onActiveWaitChanged(
                radioActiveSession
                        && (shouldShowRadioMiniForCurrentTab()),
                new IndexedAction(21, this),
                new FragmentIndexedAction(this, 5)
        );
    }

    public static void invokeConstructorTask(MiniPlayerAndroidHostFragment fragment) {
        fragment.runConstructorTask();
    }

    public static String accessBuildMiniSongKey(MiniPlayerAndroidHostFragment fragment, Song2 song) {
        return fragment.buildMiniSongKey(song);
    }

    public static void invokeOnViewClickedThird(MiniPlayerAndroidHostFragment fragment, View view) {
        fragment.onViewClickedThird(view);
    }

    public static void accessClearLocalPlaybackStartPending(MiniPlayerAndroidHostFragment fragment) {
        fragment.clearLocalPlaybackStartPending();
    }

    /**
     * When the fragment is detached, the application context is used instead. Only a cached source
     * of "radio" or "podcast" counts as remote. Any other value, or no context at all, gives
     * false.
     */
    private boolean wasLastPlaybackSourceRemote() {
        Context appContext = getContext();
        if (appContext == null) {
            appContext = MusicPlayerApplication.getInstance();
        }
        if (appContext == null) {
            return false;
        }
        String source = PlaybackSourceCache.getSource(appContext.getApplicationContext());
        return "radio".equals(source) || "podcast".equals(source);
    }

    public static void invokeRequestRefreshAll(MiniPlayerAndroidHostFragment fragment) {
        runRequestRefreshAll(fragment);
    }

    public static void accessClearRadioPlayRequestPending(MiniPlayerAndroidHostFragment fragment) {
        fragment.clearRadioPlayRequestPending();
    }

    public static void invokeOnViewClickedSecond(MiniPlayerAndroidHostFragment fragment, View view) {
        fragment.onViewClickedSecond(view);
    }

    public static void accessEnsureRadioStateListenerAttached(MiniPlayerAndroidHostFragment fragment) {
        fragment.ensureRadioStateListenerAttached();
    }

    public static MiniPlayerPodcastRestoreMetadata accessBuildPodcastRestoreMetadata(
            MiniPlayerAndroidHostFragment fragment, Station station) {
        return fragment.buildPodcastRestoreMetadata(station);
    }

    public static boolean accessHasRadioStreamError(MiniPlayerAndroidHostFragment fragment, RadioPlaybackService service) {
        return fragment.hasRadioStreamError(service);
    }

    /**
     * The default is AUTO. In AUTO, the radio and podcast context checks defer to the parent's
     * selected tab.
     */
    public MiniPlayerHostMode getMiniPlayerHostMode() {
        return MiniPlayerHostMode.AUTO;
    }

    /**
     * Nothing is themed while detached. The old accent is passed to updateTheme first so a palette
     * can be taken from the current drawable. The accent is then recomputed and passed again.
     */
    public void invalidateColors() {
        Context context = getContext();
        if (!isAdded() || context == null) {
            return;
        }
        ThemeColors theme = PlaybackUiHelper.buildThemePalette(context);
        miniPlayerFallbackSurfaceColor =
                PlaybackUiHelper.ensureOpaqueColor(RadioStationUtils.getSurfaceColor(context), context);
        boolean preferThemeLed = shouldForceThemeLedMiniPlayer(context);
        boolean allowArtworkPalette = shouldUseArtworkPaletteForMiniPlayer(context);
        int surfaceBase = miniPlayerFallbackSurfaceColor;
        int accentBase = theme.accent;
        if (miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.updateTheme(surfaceBase, miniPlayerFallbackAccentColor, allowArtworkPalette, preferThemeLed);
            miniPlayerArtworkEffects.ensurePaletteFromCurrentDrawable();
        }
        PaletteColors palette = miniPlayerArtworkEffects == null
                ? null
                : miniPlayerArtworkEffects.getPaletteColors();
        PaletteColors effectivePalette = allowArtworkPalette
                ? palette
                : null;
        // The theme-led setting overrides the artwork palette even when the palette is allowed.
        if (preferThemeLed) {
            effectivePalette = null;
        }
        // The surface seed is a dark tint of the palette's primary color, or the fallback surface
        // when no palette applies. Every text and accent color is checked for readability against
        // this seed.
        int seedSurface = effectivePalette != null
                ? AppUtils.getDarkBackgroundTint(effectivePalette.primary, context)
                : miniPlayerFallbackSurfaceColor;
        int textPrimary = PlaybackUiHelper.getContrastTextColor(seedSurface, context);
        textPrimary = ensureReadableTextColor(textPrimary, seedSurface);
        int textSecondary = PlaybackUiHelper.getSecondaryTextColor(seedSurface, context);
        textSecondary = ensureReadableTextColor(textSecondary, seedSurface);
        int accent = ensureReadableTextColor(accentBase, seedSurface);
        miniPlayerFallbackAccentColor = accent;
        if (miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.updateTheme(surfaceBase, accent, allowArtworkPalette, preferThemeLed);
        }
        // The soft accent is the accent lightened 35% toward white, then made readable against the
        // seed surface.
        int accentSoft = ensureReadableTextColor(ColorUtils.lighten(accent, 0.35f, Color.WHITE), seedSurface);
        if (miniPlayerRenderer != null) {
            // Alpha 146 of 255 is about 57% opacity for the seed surface. Alpha 20 is about 8% for
            // the primary text tint.
            miniPlayerRenderer.renderTheme(new MiniPlayerAndroidTheme(
                    Color.TRANSPARENT,
                    resolveMiniPlayerSurfaceBackground(),
                    RadioStationUtils.createGradientBackground(context, miniPlayerFallbackSurfaceColor, miniPlayerFallbackSurfaceColor),
                    textPrimary,
                    textSecondary,
                    accent,
                    accentSoft,
                    ColorUtils.withAlpha(seedSurface, 146),
                    ColorUtils.withAlpha(textPrimary, 20)
            ));
        }
        // State is rendered after the theme, and the artwork effect last, so both use the new
        // colors.
        renderMiniPlayerState();
        if (miniPlayerArtworkEffects != null) {
            renderMiniArtworkEffect(miniPlayerStateStore.getState().getValue());
        }
    }

    /**
     * Fixed host modes decide directly. In AUTO, this is true only when the parent is a
     * LibraryController whose podcast tab is selected for the mini player.
     */
    public boolean isPodcastMiniContext() {
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.PODCAST_ONLY) {
            return true;
        }
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.RADIO_ONLY) {
            return false;
        }
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
            return false;
        }
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof LibraryController
                && ((LibraryController) parentFragment).isPodcastTabSelectedForMiniPlayer();
    }

    /**
     * This follows the same rule as the podcast check, but for the radio tab. It is false when the
     * parent is not a LibraryController.
     */
    public boolean isRadioMiniContext() {
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.RADIO_ONLY) {
            return true;
        }
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.PODCAST_ONLY) {
            return false;
        }
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
            return false;
        }
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof LibraryController
                && ((LibraryController) parentFragment).isRadioTabSelectedForMiniPlayer();
    }

    /**
     * This returns while detached or before the artwork view exists. The artwork is refreshed only
     * when a local song resolves.
     */
    @Override
    public void onArtworkSelected() {
        super.onArtworkSelected();
        if (!isAdded() || miniArtwork == null) {
            return;
        }
        Song2 localSong = resolveDisplayLocalSong();
        if (localSong != null && miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.refreshLocal(localSong);
        }
    }
}
