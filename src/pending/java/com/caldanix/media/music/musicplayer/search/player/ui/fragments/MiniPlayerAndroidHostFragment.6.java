package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerArtworkEffectHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerMediaState;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerUiState;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import unnamed.AppHelpers;
import unnamed.AppUtils;
import unnamed.AppUtils3;
import androidx.fragment.app.Fragment;
import unnamed.CollectionUtils;
import unnamed.LogHelpers;
import unnamed.PaletteColors;
import unnamed.SleepTimer;
import unnamed.RadioStationUtils;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.SleepTimerState;
import unnamed.SleepTimerStore;
import unnamed.Song2;
import unnamed.StationTitleCleaner;

/**
 * Abstract host for the mini player. It keeps local and radio or podcast source state, reduces it
 * through the state store and draws it through the renderer. Static entry points reach the live
 * instance through a weak reference and post their work to the main thread.
 */
public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {
    private static final String TAG = "MiniPlayerFragment";
    private static final String MODULE_LOG_TAG = TAG;
    private static final String PREFS_NAME = "radio_service_state";
    private static final String KEY_LAST_PODCAST_MINI_SNAPSHOT = "lastPodcastMiniSnapshot";
    /**
     * The weak reference keeps static callers from holding the fragment alive. It may be null or
     * cleared, so every static entry point checks it before use.
     */
    private static volatile WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef;

    public enum SharedSourceMode { NONE, LOCAL, RADIO }

    /**
     * This flag is set before any instance is looked up, so a request made while no fragment
     * exists is kept. The deferred resume refresh consumes it later.
     */
    private static boolean pendingExternalLocalPlayerRequest;
    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();
    /**
     * Static so the remembered local song outlives a single fragment instance.
     * resolveLastKnownLocalSong adopts it only when this instance has no renderable song of its
     * own.
     */
    private static volatile Song2 lastRememberedLocalSong;
    private static volatile boolean hasRememberedLocalSource;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();

    PlayerPresenter presenter;
    TextView adMessageTextView;

    private Song2 currentSong;
    private Song2 lastKnownLocalSong;
    private boolean hasSeenLocalSource;
    boolean resumed;
    private boolean lastRenderedMiniPlayerVisible;
    private int miniPlayerFallbackSurfaceColor;
    private String lastMiniStateLogKey = "";
    private String lastMiniQueueStateKey = "";
    private String lastMiniTrackStateKey = "";
    private String currentTrackTitle = "";
    private MiniPlayerArtworkEffectHandler miniPlayerArtworkEffects;
    private MiniPlayerAndroidRenderer miniPlayerRenderer;
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;
    private SharedSourceMode currentSharedSourceMode;
    private boolean radioPlaying;
    private boolean radioPlayRequested;
    private boolean radioActiveSession;
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";

    private void resetMiniPlayerStateKeys() {
        this.lastMiniStateLogKey = "";
        this.lastMiniQueueStateKey = "";
        this.lastMiniTrackStateKey = "";
    }

    /**
     * Runs only while the view is active and the fragment is resumed. The radio listener is
     * attached before the service state is synced, and the pending local player request is
     * consumed last, after the source state has been refreshed and rendered.
     */
    private void runDeferredResumeUiRefresh() {
        if (!isMiniPlayerViewActive() || !this.resumed) {
            return;
        }
        if (this.presenter != null) {
            this.presenter.updateTrackInfo();
        }
        // A failure while rebuilding the banner is logged so it cannot stop the color, radio and
        // visibility steps that follow.
        try {
            if (this.adMessageTextView != null && this.adMessageTextView.getVisibility() == View.VISIBLE) {
                initBannerAdNew();
            }
        } catch (Exception e) {
            AppLog.e(e);
        }
        invalidateColors();
        ensureRadioStateListenerAttached();
        syncRadioPlaybackStateFromActiveService("resume");
        refreshRadioSourceSnapshot();
        updateMiniPlayerVisibility();
        consumePendingExternalLocalPlayerRequest();
    }

    /**
     * currentSharedSourceMode is only written in renderReducedMiniPlayerState, so it has to be
     * re-rendered before it is read. If rendering returns early, the previous value is returned,
     * which may still be null.
     */
    private SharedSourceMode resolveSharedSourceModeForInteraction() {
        refreshRadioSourceSnapshot();
        renderMiniPlayerState();
        return this.currentSharedSourceMode;
    }

    /**
     * Checks are tried in order: station id, then name ignoring case, then the cleaned query
     * against the cleaned subtitle. Empty values never count as a match.
     */
    private boolean remoteSourceMatchesSnapshot(Station station) {
        String stationId = trimToEmpty(station.getStationId());
        if (!stationId.isEmpty() && TextUtils.equals(stationId, trimToEmpty(this.radioStationId))) {
            return true;
        }
        String stationName = trimToEmpty(station.getName());
        if (!stationName.isEmpty() && stationName.equalsIgnoreCase(trimToEmpty(this.radioStationTitle))) {
            return true;
        }
        String query = StationTitleCleaner.clean(station.getCtqueryString());
        return !query.isEmpty() && query.equalsIgnoreCase(StationTitleCleaner.clean(this.radioStationSubtitle));
    }

    /**
     * When the current context does not accept an active remote, this is false whatever the flags
     * say. A play request alone counts only while a radio session is active.
     */
    private boolean resolveRadioPrimaryPlayingState() {
        if (!shouldAcceptActiveRemoteForCurrentContext()) {
            return false;
        }
        return isLiveRemotePlaybackRequestedOrPlaying()
                || this.radioPlaying
                || (this.radioActiveSession && this.radioPlayRequested)
                || shouldTreatRadioEpisodeAsPlayable();
    }

    /**
     * With no context a transparent drawable is returned. The palette gradient is used only when
     * the theme is not forced, the palette option is on and colors have been extracted. Otherwise
     * both gradient ends use the same surface color.
     */
    private Drawable resolveMiniPlayerSurfaceBackground() {
        Context context = getContext();
        if (context == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }

        // Zero is treated as unset, so a stored fallback of 0 falls back to the theme surface
        // color.
        int fallbackSurfaceColor = this.miniPlayerFallbackSurfaceColor != 0
                ? this.miniPlayerFallbackSurfaceColor
                : RadioStationUtils.getSurfaceColor(context);
        if (!shouldForceThemeLedMiniPlayer(context)
                && shouldUseArtworkPaletteForMiniPlayer(context)
                && this.miniPlayerArtworkEffects != null
                && this.miniPlayerArtworkEffects.getPaletteColors() != null) {
            PaletteColors paletteColors = this.miniPlayerArtworkEffects.getPaletteColors();
            int lightTint = AppUtils.getLightBackgroundTint(paletteColors.primaryColor, context);
            int darkTint = AppUtils.getDarkBackgroundTint(paletteColors.secondaryColor, context);
            return RadioStationUtils.createGradientBackground(context, lightTint, darkTint);
        }

        return RadioStationUtils.createGradientBackground(context, fallbackSurfaceColor, fallbackSurfaceColor);
    }

    /**
     * Does nothing without a live instance. The station id is read when the posted task runs, not
     * when the call is made. Title and artist go in as the display title and raw subtitle.
     */
    public static void requestRadioNowPlayingMetadataRefreshInternal(String title, String artist) {
        MiniPlayerAndroidHostFragment fragment = activeInstance();
        if (fragment == null) {
            return;
        }
        fragment.mainHandler.post(() -> {
            setRadioStationSubtitle(fragment,
                    fragment.sanitizeMiniRadioSubtitle(title, artist, fragment.radioStationId));
            fragment.renderMiniPlayerState();
        });
    }

    public static void requestRefreshAllInternal() {
        MiniPlayerAndroidHostFragment fragment = activeInstance();
        if (fragment == null) {
            return;
        }
        fragment.mainHandler.post(() -> {
            fragment.invalidateColors();
            fragment.updateMiniPlayerVisibility();
        });
    }

    public static void requestOpenLocalPlayerFromNotificationInternal() {
        pendingExternalLocalPlayerRequest = true;
        MiniPlayerAndroidHostFragment fragment = activeInstanceRef != null ? activeInstanceRef.get() : null;
        if (fragment != null) {
            fragment.mainHandler.post(fragment::consumePendingExternalLocalPlayerRequest);
        }
    }

    public static void requestExternalRadioPreviewRefreshInternal(
            String stationId,
            String stationName,
            String cityState,
            String logoUrl) {
        // isAdded is checked at call time only; the posted task does not check it again.
        MiniPlayerAndroidHostFragment fragment = activeInstanceRef != null ? activeInstanceRef.get() : null;
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.mainHandler.post(() -> dispatchExternalRadioPreviewRefresh(
                fragment,
                stationId,
                stationName,
                cityState,
                logoUrl
        ));
    }

    public static void dispatchExternalRadioPreviewRefresh(
            MiniPlayerAndroidHostFragment fragment,
            String stationId,
            String stationName,
            String cityState,
            String logoUrl) {
        applyExternalRadioPreviewRefresh(fragment, stationId, stationName, cityState, logoUrl);
    }

    public static void setRadioStationSubtitle(MiniPlayerAndroidHostFragment fragment, String radioStationSubtitle) {
        fragment.radioStationSubtitle = radioStationSubtitle;
    }

    /**
     * Does nothing while the renderer is missing or the view is inactive. When the host mode is
     * not current for the parent, the store is cleared and that cleared state is rendered instead.
     */
    private void renderMiniPlayerState() {
        if (this.miniPlayerRenderer == null || !isMiniPlayerViewActive()) {
            return;
        }
        if (!isMiniPlayerHostModeCurrentForParent()) {
            renderReducedMiniPlayerState(this.miniPlayerStateStore.clear());
            return;
        }

        Song2 displayLocalSong = resolveDisplayLocalSong();
        Song2 miniLocalSong = hasRenderableSong(displayLocalSong)
                ? displayLocalSong
                : resolveSecondaryLocalSong(displayLocalSong);
        boolean localCanShow = shouldShowLocalMiniForCurrentTab()
                && hasRenderableSong(miniLocalSong);
        // A song found only through the secondary fallback is shown only if a local source was
        // seen by this instance, or adopted from the remembered static state.
        if (localCanShow && miniLocalSong != displayLocalSong) {
            localCanShow = this.hasSeenLocalSource;
        }
        boolean radioCanShow = shouldShowRadioMiniForCurrentTab() && hasRenderableRadioSource();
        // Any one of these three signals turns the remote card into a podcast card and switches
        // the fallback title.
        boolean podcastMini = isPodcastMiniContext()
                || isPodcastMiniStationId(this.radioStationId)
                || isActivePodcastOrAudiobookRemote();
        RadioPlaybackService2 radioService = RadioPlaybackService.getActiveService();
        LocalPlaybackSnapshot localSnapshot = this.localPlaybackClient.snapshot();

        String localTitle = miniLocalSong == null ? "" : trimToEmpty(miniLocalSong.title);
        String localSubtitle = resolveLocalSubtitle(miniLocalSong);
        String localAccessibility = miniLocalSong == null
                ? ""
                : getString(R.string.btn_now_playing, localTitle, trimToEmpty(miniLocalSong.artistName));
        boolean radioIsPlaying = resolveRadioPrimaryPlayingState();

        String fallbackRadioTitle = podcastMini
                ? getString(R.string.radio_home_podcasts_title)
                : getString(R.string.radio);
        String stationName = TextUtils.isEmpty(this.radioStationTitle) ? fallbackRadioTitle : this.radioStationTitle;
        // The id and logo are trimmed, and the name may be the fallback title. For example, id "
        // abc ", an empty logo and name "Jazz" give "abc||Jazz".
        String radioSongKey = trimToEmpty(this.radioStationId) + "|" + trimToEmpty(this.radioStationLogo) + "|" + stationName;
        String radioAccessibility = getString(R.string.btn_now_playing, stationName,
                TextUtils.isEmpty(this.radioStationSubtitle)
                        ? getString(R.string.radio_details_station_info_fallback)
                        : this.radioStationSubtitle);

        SleepTimer playerManager = SleepTimer.getInstance();
        // Expects the timer store to be a SleepTimerStore holding a non-null state.
        SleepTimerState sleepState =
                (SleepTimerState) ((SleepTimerStore) playerManager.sleepTimer.store).timerState.getValue();
        String sleepTimerStrip = sleepState.active
                ? getString(R.string.sleep_timer_strip_compact, playerManager.describeRemaining(requireContext()))
                : "";

        MiniPlayerHostMode hostMode = getMiniPlayerHostMode();
        String localSongKey = miniLocalSong == null ? "" : buildMiniSongKey(miniLocalSong);
        boolean localIsPlaying = isLocalPlaybackPlaying();
        boolean localIsLoading = shouldKeepLocalPlaybackPending();
        MiniPlayerMediaState localState = new MiniPlayerMediaState(
                MiniPlayerSource.LOCAL,
                localCanShow,
                localTitle,
                localSubtitle,
                localSongKey,
                localIsPlaying,
                localIsLoading,
                localSnapshot.getCanSkipPrevious(),
                localSnapshot.getCanSkipNext(),
                localAccessibility
        );
        // With no active service, both remote skip actions are reported as unavailable.
        boolean remoteSkipPreviousAvailable = radioService != null && radioService.canPlayPrevious();
        boolean remoteSkipNextAvailable = radioService != null && radioService.canPlayNext();
        MiniPlayerMediaState radioState = new MiniPlayerMediaState(
                podcastMini
                        ? MiniPlayerSource.PODCAST
                        : MiniPlayerSource.RADIO,
                radioCanShow,
                stationName,
                TextUtils.isEmpty(this.radioStationSubtitle) ? "" : this.radioStationSubtitle,
                radioSongKey,
                radioIsPlaying,
                isMiniPlayLoadingVisibleForRemote(),
                remoteSkipPreviousAvailable,
                remoteSkipNextAvailable,
                radioAccessibility
        );
        boolean remotePlaybackPrimary = PlaybackSourceResolver.isRemotePlaybackPrimary();
        // Defaults to LOCAL. A remote preference maps to PODCAST or RADIO by the same podcastMini
        // test used for radioState, so the two always agree.
        MiniPlayerSource preferredActiveSource = MiniPlayerSource.LOCAL;
        if (preferredMiniPlayerSource().isRemote()) {
            preferredActiveSource = podcastMini
                    ? MiniPlayerSource.PODCAST
                    : MiniPlayerSource.RADIO;
        }
        MiniPlayerSnapshot nextSnapshot = new MiniPlayerSnapshot(
                hostMode,
                localState,
                radioState,
                remotePlaybackPrimary,
                preferredActiveSource,
                sleepTimerStrip
        );

        renderReducedMiniPlayerState(this.miniPlayerStateStore.update(nextSnapshot));
    }

    private void renderReducedMiniPlayerState(MiniPlayerUiState state) {
        if (this.miniPlayerRenderer == null) {
            return;
        }

        boolean previousMiniPlayerVisible = this.lastRenderedMiniPlayerVisible;
        // Every remote source, podcast included, maps to RADIO. The track title is kept only for
        // local playback.
        this.currentSharedSourceMode = state.getSource().isRemote()
                ? SharedSourceMode.RADIO
                : (state.getSource() == MiniPlayerSource.LOCAL
                ? SharedSourceMode.LOCAL
                : SharedSourceMode.NONE);
        if (this.currentSharedSourceMode == SharedSourceMode.LOCAL) {
            this.currentTrackTitle = state.getTitle();
        }
        this.miniPlayerRenderer.render(state);
        // Saved after rendering so the next call can detect a visibility change.
        this.lastRenderedMiniPlayerVisible = state.getVisible();

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LibraryController) {
            boolean hostVisibilityAligned =
                    ((LibraryController) parentFragment).isSharedMiniPlayerHostVisibilityAligned(state.getVisible());
            boolean hostReconcileMismatch = !hostVisibilityAligned;
            // The parent host is refreshed only on a visibility change or a host mismatch, not on
            // every render.
            if (previousMiniPlayerVisible != state.getVisible() || !hostVisibilityAligned) {
                AppLog.d(
                        MODULE_LOG_TAG,
                        "MINI_HOST_VISIBILITY_RECONCILE stateVisible=" + state.getVisible()
                                + " wasVisible=" + previousMiniPlayerVisible
                                + " hostMismatch=" + hostReconcileMismatch
                );
                ((LibraryController) parentFragment).requestRefreshSharedMiniPlayerHost(state.getVisible());
            }
        }
    }

    private void renderMiniArtworkEffect(MiniPlayerUiState state) {
        if (this.miniPlayerArtworkEffects == null) {
            return;
        }
        Song2 displayLocalSong = resolveDisplayLocalSong();
        Song2 renderLocalSong = hasRenderableSong(displayLocalSong)
                ? displayLocalSong
                : resolveSecondaryLocalSong(displayLocalSong);
        this.miniPlayerArtworkEffects.render(
                state,
                renderLocalSong,
                this.radioStationTitle,
                this.radioStationLogo
        );
    }

    /**
     * Returns false when not added. Past that guard, miniPlayerRemotePlayback must already be set.
     */
    private boolean restoreLastPodcastMiniSnapshot(boolean attachListener, boolean forceSync) {
        if (!isAdded()) {
            return false;
        }
        return this.miniPlayerRemotePlayback.restorePodcast(attachListener, forceSync);
    }

    /**
     * The explicit feed URL wins. Otherwise the URI is used only for podcast or audiobook media
     * types, and only when it looks remote. Anything else gives an empty string.
     */
    private String resolvePodcastSnapshotFeedUrl(Station station) {
        if (station == null) {
            return "";
        }
        String feedUrl = trimToEmpty(station.getPodcastFeedUrl());
        if (!feedUrl.isEmpty()) {
            return feedUrl;
        }
        String uriString = trimToEmpty(station.getUriString());
        String mediaType = trimToEmpty(station.getMt());
        if ("podcast".equalsIgnoreCase(mediaType) || "audiobook".equalsIgnoreCase(mediaType)) {
            if (isLikelyRemoteUrl(uriString)) {
                return uriString;
            }
        }
        return "";
    }

    /**
     * Sources are tried in order: the service snapshot, the stored JSON with a podcast-station
     * check, then a direct read of the same key. The stored entry is removed when it exists but
     * does not yield a podcast station. Any Throwable while reading counts as no candidate.
     */
    private Station resolveLastPodcastMiniSnapshot() {
        if (!isAdded()) {
            return null;
        }
        Context context = getContext();
        if (context == null) {
            return null;
        }
        Station service = RadioPlaybackService.getLastPodcastMiniSnapshot(context);
        if (isPodcastMiniSnapshot(service)) {
            return service;
        }
        Station candidate;
        try {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_LAST_PODCAST_MINI_SNAPSHOT, null);
            List parsed = AppUtils3.parseStations(json);
            candidate = (Station) CollectionUtils.firstOrNull(parsed);
            if (!RadioStationUtils.isPodcastStation(candidate)) {
                candidate = null;
            }
            // Drop a stored snapshot that no longer parses to a podcast station
            if (candidate == null && json != null) {
                prefs.edit().remove(KEY_LAST_PODCAST_MINI_SNAPSHOT).apply();
            }
        } catch (Throwable ignored) {
            candidate = null;
        }
        if (isPodcastMiniSnapshot(candidate)) {
            return candidate;
        }
        Station directDiskSnapshot = resolveLastPodcastMiniSnapshotFromPreferences(context);
        if (isPodcastMiniSnapshot(directDiskSnapshot)) {
            return directDiskSnapshot;
        }
        return null;
    }

    /**
     * A podcast context wins over a radio one. In the radio case a podcast snapshot is rejected. A
     * hidden station also clears the persisted radio fields before returning null.
     */
    private Station resolvePersistedRemoteMiniSnapshot(boolean wantPodcastContext, boolean wantRadioContext) {
        if (!isAdded()) {
            return null;
        }
        if (wantPodcastContext) {
            Station candidate = resolveLastPodcastMiniSnapshot();
            return candidate != null && !isPodcastMiniSnapshot(candidate) ? null : candidate;
        }
        if (!wantRadioContext) {
            return null;
        }
        Station candidate = RadioPlaybackService.getLastRadioMiniSnapshot(requireContext());
        if (candidate != null && isPodcastMiniSnapshot(candidate)) {
            return null;
        }
        if (isHiddenRadioMiniStation(candidate)) {
            LogHelpers.appendAndLog(
                    new StringBuilder("MINI_RADIO_BLACKLIST_HIDE source=last_radio_snapshot stationId="),
                    trimToEmpty(candidate.getStationId()),
                    MODULE_LOG_TAG);
            clearPersistedRadioMiniFields();
            return null;
        }
        return candidate;
    }

    private Station resolveLastPodcastMiniSnapshotFromPreferences(Context context) {
        try {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_LAST_PODCAST_MINI_SNAPSHOT, null);
            List parsed = AppUtils3.parseStations(json);
            // An empty list gives null. The first element is returned without a podcast check, so
            // callers must test it with isPodcastMiniSnapshot.
            return parsed.isEmpty() ? null : (Station) parsed.get(0);
        } catch (Exception e) {
            AppLog.w(MODULE_LOG_TAG, "MINI_PODCAST_SNAPSHOT_DIRECT_READ_FAILED", e);
            return null;
        }
    }

    /**
     * While remote playback is primary, the current controller song is ignored and only the last
     * known local song is used. Otherwise currentSong is preferred over the playback client's
     * song, and songs that look remote are rejected.
     */
    private Song2 resolveDisplayLocalSong() {
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) {
            return resolveLastKnownLocalSong();
        }
        Song2 controllerSong = this.currentSong != null ? this.currentSong : getLocalPlaybackSong();
        if (hasRenderableSong(controllerSong) && !isLikelyRemotePlaybackSong(controllerSong)) {
            return controllerSong;
        }
        return resolveLastKnownLocalSong();
    }

    /**
     * Adopts the static remembered song, and ORs in its seen flag, only when this instance has
     * nothing renderable. A last known song that looks remote is cleared so it is not offered
     * again.
     */
    private Song2 resolveLastKnownLocalSong() {
        if (!hasRenderableSong(this.lastKnownLocalSong) && hasRenderableSong(lastRememberedLocalSong)) {
            this.lastKnownLocalSong = lastRememberedLocalSong;
            this.hasSeenLocalSource = this.hasSeenLocalSource || hasRememberedLocalSource;
        }
        if (hasRenderableSong(this.lastKnownLocalSong) && !isLikelyRemotePlaybackSong(this.lastKnownLocalSong, false)) {
            return this.lastKnownLocalSong;
        }
        this.lastKnownLocalSong = null;
        return null;
    }

    /**
     * Returns the primary song when it can be rendered. Otherwise nothing is returned until a
     * local source has been seen.
     */
    private Song2 resolveSecondaryLocalSong(Song2 primarySong) {
        if (hasRenderableSong(primarySong)) {
            return primarySong;
        }
        if (!this.hasSeenLocalSource) {
            return null;
        }
        Song2 controllerSong = this.currentSong != null ? this.currentSong : getLocalPlaybackSong();
        if (hasRenderableSong(controllerSong) && !isLikelyRemotePlaybackSong(controllerSong)) {
            return controllerSong;
        }
        return resolveLastKnownLocalSong();
    }

    /**
     * Falls back from artist to release date, then to an empty string.
     */
    private String resolveLocalSubtitle(Song2 song) {
        if (song == null) {
            return "";
        }
        String subtitle = trimToEmpty(song.artistName);
        if (!subtitle.isEmpty()) {
            return subtitle;
        }
        String releaseDate = trimToEmpty(song.releaseDate);
        return releaseDate.isEmpty() ? "" : releaseDate;
    }

    private String resolveStationLogoUrl(String activeUrl, String fallbackUrl) {
        String active = trimToEmpty(activeUrl);
        if (!active.isEmpty()) {
            return active;
        }
        return trimToEmpty(fallbackUrl);
    }

    /**
     * Only ids starting with "recording_", ignoring case, get a label. Locale.US keeps that
     * lowercasing independent of the device language. A missing context, a missing record or any
     * lookup failure gives an empty string.
     */
    private String resolveMiniRecordingDurationLabel(String stationId) {
        String id = trimToEmpty(stationId);
        if (!id.toLowerCase(Locale.US).startsWith("recording_")) {
            return "";
        }
        Context ctx = getContext();
        if (ctx == null) {
            return "";
        }
        try {
            Set recordingIds = RecordingManager.countryCodes;
            RecordingManager db = AppHelpers.getInstance(ctx);
            RecordingInfo recordingInfo = db.findByRecordingId(id);
            if (recordingInfo == null) {
                return "";
            }
            return formatRecordingDurationMs(recordingInfo.durationMs);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * The noise test sees both the raw and the normalized subtitle. When it matches, the subtitle
     * is dropped entirely rather than shown partly cleaned.
     */
    private String sanitizeMiniRadioSubtitle(String displayTitle, String subtitle, String stationId) {
        String normalizedSubtitle = normalizeMiniRecordingSubtitle(displayTitle, subtitle, stationId);
        if (looksLikeMiniRadioSubtitleNoise(displayTitle, subtitle, normalizedSubtitle)) {
            return "";
        }
        return normalizedSubtitle;
    }
}
