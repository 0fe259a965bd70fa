package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerArtworkEffectHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerNavigationHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSource;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.FacebookGlobalAdView;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import unnamed.Song2;
import unnamed.CatalogVisibilityListener;
import unnamed.SubscriptionGroup;
import unnamed.RetryCallback;
import unnamed.CatalogVisibilityCallback;
import unnamed.ResultListener2;
import unnamed.PlayerStateListener;
import unnamed.FragmentMiniPlayerBinding;

public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {
    PlayerPresenter presenter;
    private static final String TAG = "MiniPlayerFragment";
    private static final String PODCAST_PLAYBACK_STATE_PREFS = "radio_service_state";
    private static final String KEY_LAST_PODCAST_MINI_SNAPSHOT = "lastPodcastMiniSnapshot";
    /**
     * All durations in this block are in milliseconds.
     */
    private static final long PODCAST_PENDING_MINI_MAX_AGE_MS = 15_000L;
    private static final long RADIO_UI_SYNC_MAX_MS = 15_000L;
    private static final long RADIO_UI_SYNC_INTERVAL_MS = 750L;
    private static final long RADIO_PLAY_REQUEST_PENDING_MS = 15_000L;
    private static final long RADIO_SELECTION_UPDATE_COALESCE_MS = 170L;
    private static final long RADIO_PREVIEW_MAX_AGE_MS = 15_000L;
    private static final long MINI_RESUME_REFRESH_DELAY_MS = 120L;
    private static final long PERSISTED_RADIO_SNAPSHOT_LOAD_COOLDOWN_MS = 30_000L;
    boolean resumed;
    private boolean hasSeenRadioSource;
    private boolean hasSeenLocalSource;
    /**
     * Static, so the flag is shared by every instance of this fragment.
     */
    private static boolean pendingExternalLocalPlayerRequest;
    private boolean miniUiRefreshPending;
    private long lastMiniVisibilityLogAt;
    private long radioUiSyncStartedAt;
    private long lastRadioSelectionUpdateAt;
    private long lastRadioSelectionContentAt;
    private long lastRadioPreviewSelectionAt;
    private long lastPersistedRadioSnapshotLoadAt;
    private boolean persistedRadioSnapshotLoadInFlight;
    private long localPlaybackStartPendingAt;
    private boolean localPlaybackStartPending;
    /**
     * Held weakly, so this static reference does not keep a destroyed fragment alive.
     */
    private static volatile WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef;

    View parentView;
    ViewGroup parentAdViewGroupFacebook;
    ViewGroup adViewParent;
    TextView adMessageTextView;
    LinearLayout secondaryRadioStrip;
    ImageView secondaryRadioStripIcon;
    TextView secondaryRadioStripText;
    ImageButton secondaryRadioStripPlay;
    TextView sleepTimerStripLabel;
    View rootView;
    TextView trackName;
    TextView miniSubtitle;
    ImageView miniArtwork;
    ImageButton miniNextButton;
    ImageButton miniPrevButton;
    ProgressBar miniPlayLoading;
    PlayPauseView playPauseView;
    LibraryDestinationRequestRelay libraryDestinationRequests;
    MiniPlayerNavigationHandler miniPlayerNavigation;
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;
    private MiniPlayerAndroidRenderer miniPlayerRenderer;
    private MiniPlayerArtworkEffectHandler miniPlayerArtworkEffects;
    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Resolved once, when the fragment is constructed.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    /**
     * A single worker runs snapshot loads one at a time, in submission order.
     */
    private final ExecutorService radioSnapshotExecutor = Executors.newSingleThreadExecutor();
    /**
     * These statics are shared across instances and threads. volatile makes each field visible on
     * its own, but a reader can see the snapshot and its timestamp from different writes.
     */
    private static volatile Song2 lastRememberedLocalSong;
    private static volatile Station pendingPodcastMiniSnapshot;
    private static volatile long pendingPodcastMiniUpdatedAtMs;
    private static volatile boolean hasRememberedLocalSource;
    private Song2 lastKnownLocalSong;
    private FragmentMiniPlayerBinding binding;

    private final SubscriptionGroup sleepTimerSubscriptions = new SubscriptionGroup();
    private final CatalogVisibilityListener catalogVisibilityListener = new CatalogVisibilityCallback(this, 0);
    private FacebookGlobalAdView facebookGlobalAdView;
    private final Runnable pendingLocalPlayPauseToggleRunnable = new RetryCallback(this, 1);

    private ResultListener2 themeRefreshListener;

    private int miniPlayerFallbackSurfaceColor;
    private boolean radioBuffering;
    private boolean radioTerminalError;
    private boolean radioPlaying;
    private boolean radioPlayRequested;
    private boolean radioActiveSession;
    private int currentQueueLength;
    private Song2 currentSong;

    /**
     * These strings start empty rather than null.
     */
    private String currentTrackTitle = "";
    private int miniPlayerFallbackAccentColor = -1;
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";
    private SharedSourceMode currentSharedSourceMode = SharedSourceMode.NONE;
    private SharedSourceMode secondarySharedSourceMode = SharedSourceMode.NONE;
    private String lastMiniStateLogKey = "";
    private String lastMiniQueueStateKey = "";
    private String lastMiniTrackStateKey = "";
    private String persistedRadioStationId = "";
    private String persistedRadioStationTitle = "";
    private String persistedRadioStationSubtitle = "";
    private String persistedRadioStationLogo = "";
    /**
     * Unlike the strings above, these three start as null.
     */
    private String lastRadioSelectionStateKey;
    private String lastRadioSelectionContentKey;
    private String lastRadioPreviewSelectionKey;

    private boolean lastRenderedMiniPlayerVisible;

    private final Runnable miniUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The pending flag is cleared before the checks, so a later refresh can be scheduled
            // even when this one returns early.
            clearMiniUiRefreshPending(MiniPlayerAndroidHostFragment.this);
            // The view may be gone by the time this runs, because it was posted to the main
            // looper.
            if (getBinding(MiniPlayerAndroidHostFragment.this) == null || !isAdded() || getContext() == null) {
                return;
            }
            invalidateColors();
        }
    };

    private final PlayerStateListener radioStateListener = new PlayerStateListener() {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            if (!isAdded()) {
                getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment.this).cancel();
                return;
            }
            refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
            RadioPlaybackService radioService = RadioPlaybackService.getActiveService();
            if (hasPlaybackException(MiniPlayerAndroidHostFragment.this, radioService)) {
                markRadioTerminalError(MiniPlayerAndroidHostFragment.this);
                return;
            }

            boolean hasPendingPlayRequest = checkRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
            boolean hasActiveRemoteSession =
                    isRadioActiveSession(MiniPlayerAndroidHostFragment.this) || hasPendingPlayRequest;
            setRadioActiveSession(MiniPlayerAndroidHostFragment.this, hasActiveRemoteSession);

            // Audible means the player wants to play and is READY. Any other combination counts as
            // not yet playing.
            boolean hasAudibleState = playWhenReady && playbackState == Player.STATE_READY;
            // A terminal error is cleared only by a fresh play request or audible playback. Other
            // state changes leave it set.
            if (hasPendingPlayRequest || hasAudibleState) {
                setRadioTerminalError(MiniPlayerAndroidHostFragment.this, false);
            }

            // Order matters here: the terminal error is settled first, because the requested,
            // playing and buffering flags below all read it.
            setRadioPlayRequested(MiniPlayerAndroidHostFragment.this,
                    !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && ((playWhenReady && isRadioActiveSession(MiniPlayerAndroidHostFragment.this))
                    || hasPendingPlayRequest));
            setRadioPlaying(MiniPlayerAndroidHostFragment.this,
                    !isRadioTerminalError(MiniPlayerAndroidHostFragment.this) && hasAudibleState);
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                // The local copy is cleared too, so the buffering calculation below does not treat
                // the just-cleared request as still pending.
                hasPendingPlayRequest = false;
                clearRadioPlayRequest(MiniPlayerAndroidHostFragment.this);
            }

            // Buffering is first derived broadly, then narrowed by the two overrides below.
            // Playing always wins, and a paused player with no pending request and no BUFFERING
            // state is never shown as buffering.
            setRadioBuffering(MiniPlayerAndroidHostFragment.this,
                    isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    ? false
                    : (checkRadioPlaybackLoadingOrRequested(MiniPlayerAndroidHostFragment.this, radioService,
                            hasPendingPlayRequest)
                    || (playWhenReady && playbackState == Player.STATE_BUFFERING)
                    || (playWhenReady && playbackState == Player.STATE_IDLE)));
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                setRadioBuffering(MiniPlayerAndroidHostFragment.this, false);
            }
            if (!hasPendingPlayRequest && !playWhenReady && playbackState != Player.STATE_BUFFERING) {
                setRadioBuffering(MiniPlayerAndroidHostFragment.this, false);
            }

            // The watchdog runs exactly while the buffering flag is set, so every path that
            // changes buffering must end in one of these two calls.
            if (isRadioBuffering(MiniPlayerAndroidHostFragment.this)) {
                startRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            } else {
                stopRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            }
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment.this).dismiss();
            } else {
                refreshRadioBufferingFeedback(MiniPlayerAndroidHostFragment.this);
            }
            // The preferred source switches to radio only when a session is active, the current
            // tab allows the radio mini player, and something is playing or about to play.
            if (isRadioActiveSession(MiniPlayerAndroidHostFragment.this)
                    && shouldShowRadioMiniForCurrentTab()
                    && (playWhenReady
                    || isRadioBuffering(MiniPlayerAndroidHostFragment.this)
                    || isRadioPlaying(MiniPlayerAndroidHostFragment.this))) {
                applyPreferredSource(MiniPlayerAndroidHostFragment.this, MiniPlayerSource.RADIO);
            }
            refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
        }

        @Override
        public void onStationSelected(String stationId, String title, String subtitle,
                                      String imageToken, String sourceType, String genreId,
                                      String subGenreId, int liveChannelIndex) {
            if (!isAdded()) {
                return;
            }
            // A rejected selection changes no station fields, but it still refreshes the snapshot
            // and visibility so the mini player reflects the service's own state.
            if (!checkAcceptRemoteSelection(MiniPlayerAndroidHostFragment.this, sourceType, genreId, subGenreId,
                    stationId)) {
                AppLog.d(TAG, "MINI_REMOTE_SELECTION_SKIPPED context=" + getMiniPlayerHostMode()
                        + " stationId=" + normalizeTrimmed(stationId)
                        + " sourceType=" + normalizeTrimmed(sourceType)
                        + " genreId=" + normalizeTrimmed(genreId)
                        + " subGenreId=" + normalizeTrimmed(subGenreId));
                refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
                refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
                return;
            }
            AppLog.d(TAG, "MINI_RADIO_ON_STATION_SELECTED stationId=" + normalizeTrimmed(stationId)
                    + " title=" + normalizeTrimmed(title)
                    + " sourceType=" + normalizeTrimmed(sourceType)
                    + " index=" + liveChannelIndex);
            // The session counts as active only when the trimmed station id is non-empty.
            setRadioActiveSession(MiniPlayerAndroidHostFragment.this,
                    !TextUtils.isEmpty(normalizeTrimmed(stationId)));
            setRadioStationId(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(stationId));
            setRadioStationTitle(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(title));
            // This reads the id and title stored just above, so those two setters must run before
            // it.
            setRadioStationSubtitle(MiniPlayerAndroidHostFragment.this,
                    sanitizeRadioSubtitle(MiniPlayerAndroidHostFragment.this,
                    getRadioStationId(MiniPlayerAndroidHostFragment.this),
                    getRadioStationTitle(MiniPlayerAndroidHostFragment.this),
                    subtitle));
            setRadioStationLogo(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(imageToken));
            RadioPlaybackService radioService = RadioPlaybackService.getActiveService();
            boolean activePlaying = isRadioActiveSession(MiniPlayerAndroidHostFragment.this)
                    && radioService != null
                    && radioService.isPlayWhenReadyState();
            // imageComplete becomes the playing flag once the selection is applied. It also
            // consumes any pending play request.
            boolean imageComplete = checkRadioPlaybackAudibleOrReady(MiniPlayerAndroidHostFragment.this,
                    radioService, isRadioActiveSession(MiniPlayerAndroidHostFragment.this));
            boolean playbackError = hasPlaybackException(MiniPlayerAndroidHostFragment.this, radioService);
            boolean pendingPlayRequest = checkRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
            // An error takes precedence over a pending request. The request is dropped so the
            // buffering check below cannot show a spinner for it.
            if (playbackError) {
                setRadioTerminalError(MiniPlayerAndroidHostFragment.this, true);
                clearRadioPlayRequest(MiniPlayerAndroidHostFragment.this);
                pendingPlayRequest = false;
            } else if (pendingPlayRequest || imageComplete) {
                setRadioTerminalError(MiniPlayerAndroidHostFragment.this, false);
            }
            if (imageComplete) {
                clearRadioPlayRequest(MiniPlayerAndroidHostFragment.this);
                pendingPlayRequest = false;
            }
            boolean showPlayRequested = !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && !playbackError
                    && (activePlaying || pendingPlayRequest);
            boolean showBuffering = !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && !playbackError
                    && checkRadioPlaybackLoadingOrRequested(MiniPlayerAndroidHostFragment.this, radioService,
                            pendingPlayRequest);
            // When the selection is suppressed, the station id, title, subtitle and logo written
            // above stay in place. Only the play, playing and buffering flags are left unchanged.
            if (!checkApplyRadioStationSelection(MiniPlayerAndroidHostFragment.this,
                    stationId,
                    title,
                    subtitle,
                    imageToken,
                    sourceType,
                    genreId,
                    subGenreId,
                    liveChannelIndex,
                    showPlayRequested,
                    imageComplete,
                    showBuffering)) {
                AppLog.d(TAG, "MINI_RADIO_ON_STATION_SELECTED_SUPPRESSED stationId="
                        + normalizeTrimmed(stationId)
                        + " title=" + normalizeTrimmed(title)
                        + " sourceType=" + normalizeTrimmed(sourceType)
                        + " index=" + liveChannelIndex);
                return;
            }
            setRadioPlayRequested(MiniPlayerAndroidHostFragment.this, showPlayRequested);
            setRadioPlaying(MiniPlayerAndroidHostFragment.this, imageComplete);
            setRadioBuffering(MiniPlayerAndroidHostFragment.this, showBuffering);
            if (isRadioBuffering(MiniPlayerAndroidHostFragment.this)) {
                startRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            } else {
                stopRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            }
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment.this).dismiss();
            } else {
                refreshRadioBufferingFeedback(MiniPlayerAndroidHostFragment.this);
            }
            markHasSeenRadioSource(MiniPlayerAndroidHostFragment.this);
            applyPreferredSource(MiniPlayerAndroidHostFragment.this, MiniPlayerSource.RADIO);
            refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
            refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
        }

        @Override
        public void onNowPlayingMetadataChanged(String stationId, String title, String subtitle) {
            if (!isAdded()) {
                return;
            }
            // Metadata is ignored unless the remote source is currently accepted. Visibility is
            // still recomputed either way.
            if (!checkAcceptActiveRemote(MiniPlayerAndroidHostFragment.this)) {
                AppLog.d(TAG, "MINI_REMOTE_METADATA_SKIPPED context=" + getMiniPlayerHostMode()
                        + " stationId=" + normalizeTrimmed(stationId));
                refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
                refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
                return;
            }
            // The subtitle is sanitized against the incoming station id but the stored title. The
            // title is never updated from metadata.
            setRadioStationSubtitle(MiniPlayerAndroidHostFragment.this,
                    sanitizeRadioSubtitle(MiniPlayerAndroidHostFragment.this,
                    stationId,
                    getRadioStationTitle(MiniPlayerAndroidHostFragment.this),
                    subtitle));
            refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
        }

        @Override
        public void onQueueChanged(boolean radioSelected, boolean localSelected) {
            if (!isAdded()) {
                return;
            }
            // The two queue flags are not read. Only the current shared mode decides whether to
            // re-render.
            if (getCurrentSharedSourceMode(MiniPlayerAndroidHostFragment.this) == SharedSourceMode.RADIO) {
                renderMiniPlayer(MiniPlayerAndroidHostFragment.this);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // This runs without the isAdded check used by the other callbacks.
            markRadioTerminalError(MiniPlayerAndroidHostFragment.this);
        }
    };

    private final Runnable resumeUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            runDeferredResumeRefresh(MiniPlayerAndroidHostFragment.this);
        }
    };

    // Waits for the radio service to come up, checking every 250 ms for at most 12 attempts.
    private final Runnable radioServiceAttachRetryRunnable = new Runnable() {
        // One runnable instance is reused across postings, so this counter persists between runs.
        // Every exit path resets it to zero so that the next attempt cycle starts fresh.
        private int attempts;

        @Override
        public void run() {
            // Detaching stops the cycle and resets the counter.
            if (!isAdded()) {
                attempts = 0;
                return;
            }
            if (RadioPlaybackService.getActiveService() != null) {
                attachRadioService(MiniPlayerAndroidHostFragment.this);
                refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
                refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
                attempts = 0;
                return;
            }
            // 12 retries at 250 ms give up about 3 s after the first run.
            if (attempts >= 12) {
                attempts = 0;
                return;
            }
            attempts++;
            getMainHandler(MiniPlayerAndroidHostFragment.this).postDelayed(this, 250L);
        }
    };

    /**
     * NONE is the starting value for both the current and the secondary mode.
     */
    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }
}
