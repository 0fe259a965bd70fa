/*
 * Runs the shared mini player bar, which shows either the local music queue or a remote radio,
 * podcast or audiobook stream, and sends taps, swipes, skips and play/pause to whichever source is
 * on screen. Local state comes in through playerViewAdapter, which is bound to the
 * PlayerPresenter; remote state comes from radioStateListener, attached through
 * MiniPlayerRemotePlaybackCoordinator, and from polling RadioPlaybackService. Both write shared
 * fields such as radioPlaying, radioBuffering, the radioStation* strings and lastKnownLocalSong.
 * refreshRadioSourceSnapshot merges the remote fields from the live service, pending previews and
 * persisted snapshots. renderMiniPlayerState then builds a MiniPlayerSnapshot, which
 * MiniPlayerStateStore reduces and MiniPlayerAndroidRenderer draws. onCreate must run before any
 * remote call and onCreateView before any rendering, and the static entry points reach the started
 * instance through a weak reference and post to the main handler.
 */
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
import unnamed.ThemeRefreshListener;
import unnamed.PlayerStateListener;
import unnamed.FragmentMiniPlayerBinding;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerPodcastRestoreMetadata;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerViewAdapter;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.ArrayList;
import android.content.Context;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.privelor.jukebox.RadioPlaybackService2;
import java.util.List;
import java.util.Locale;
import unnamed.PlaybackUiHelper;
import unnamed.ShuttleUtils;
import unnamed.AppUtils2;
import unnamed.StationTitleCleaner;
import unnamed.SettingsManager;
import com.privelor.jukebox.model.CurrentStation;
import unnamed.CurrentStationStore;
import unnamed.PlaybackEvent;
import unnamed.RadioBlacklist;
import unnamed.MessageFormatter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerMediaState;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerUiState;
import java.util.Set;
import unnamed.AppHelpers;
import unnamed.AppUtils;
import unnamed.AppUtils3;
import unnamed.CollectionUtils;
import unnamed.PaletteColors;
import unnamed.SleepTimer;
import unnamed.RadioStationUtils;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.SleepTimerState;
import java.util.concurrent.RejectedExecutionException;
import unnamed.DispatchRunnable6;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidTheme;
import java.util.Collections;
import unnamed.ColorUtils;
import unnamed.PlaybackSourceCache;
import unnamed.ThemeColors;
import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatingImageButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SquareHeightImageView;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPalettePolicy;
import unnamed.CoroutineErrors;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import unnamed.MiniPlayerCallback;
import unnamed.RoomTransactionRunner;
import unnamed.FlowCollectCoroutine2;
import kotlinx.coroutines.Job;
import unnamed.ThemeManager;
import unnamed.WidgetUpdater;

/**
 * Abstract host: a subclass picks which sources may appear by overriding getMiniPlayerHostMode,
 * which returns AUTO here. In AUTO mode the parent LibraryController's selected tab decides
 * between local, radio and podcast, and the same mode filters which remote listener callbacks are
 * accepted.
 */
public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {
    /**
     * Created in onCreate, bound to playerViewAdapter in onViewCreated and unbound in
     * onDestroyView. It carries out local toggles, skips and previous-track requests, including
     * those from the swipe listener.
     */
    PlayerPresenter presenter;
    private static final String TAG = "MiniPlayerFragment";
    /**
     * Both preference keys name the same shared preferences file that
     * resolveLastPodcastMiniSnapshot reads through PREFS_NAME, where the last podcast snapshot is
     * kept as JSON.
     */
    private static final String PODCAST_PLAYBACK_STATE_PREFS = "radio_service_state";
    private static final String KEY_LAST_PODCAST_MINI_SNAPSHOT = "lastPodcastMiniSnapshot";
    /**
     * Timing limits in milliseconds. Several methods below repeat these values as literals (15
     * 000, 750, 170, 120), so a change here alone leaves those places at their old values.
     */
    private static final long PODCAST_PENDING_MINI_MAX_AGE_MS = 15_000L;
    private static final long RADIO_UI_SYNC_MAX_MS = 15_000L;
    private static final long RADIO_UI_SYNC_INTERVAL_MS = 750L;
    private static final long RADIO_PLAY_REQUEST_PENDING_MS = 15_000L;
    private static final long RADIO_SELECTION_UPDATE_COALESCE_MS = 170L;
    private static final long RADIO_PREVIEW_MAX_AGE_MS = 15_000L;
    private static final long MINI_RESUME_REFRESH_DELAY_MS = 120L;
    private static final long PERSISTED_RADIO_SNAPSHOT_LOAD_COOLDOWN_MS = 30_000L;
    /**
     * Set true only at the end of onResume and false in onPause. runDeferredResumeUiRefresh does
     * nothing while it is false, so a refresh queued just before a pause has no effect.
     */
    boolean resumed;
    private boolean hasSeenRadioSource;
    private boolean hasSeenLocalSource;
    /**
     * Static so that a notification request made while no instance is started survives. The next
     * instance that is added and has a view consumes it in onStart or in the deferred resume
     * refresh.
     */
    private static boolean pendingExternalLocalPlayerRequest;
    private boolean miniUiRefreshPending;
    private long lastMiniVisibilityLogAt;
    /**
     * Start of the 15 s polling window for radioUiSyncRunnable. startRadioUiSyncWatchdog resets it
     * each time it runs outside a tick, so every new buffering episode or play request gets a
     * fresh window.
     */
    private long radioUiSyncStartedAt;
    /**
     * Stamps from SystemClock.elapsedRealtime, used with the matching key fields to drop a repeat
     * of the same selection or preview that arrives within 170 ms.
     */
    private long lastRadioSelectionUpdateAt;
    private long lastRadioSelectionContentAt;
    private long lastRadioPreviewSelectionAt;
    /**
     * Wall-clock time of the last background snapshot load. Together with the in-flight flag it
     * limits schedulePersistedRadioSnapshotLoad to one load at a time and at most one start per 30
     * s.
     */
    private long lastPersistedRadioSnapshotLoadAt;
    private boolean persistedRadioSnapshotLoadInFlight;
    /**
     * Set when the user starts local playback from the bar. The play control shows loading until
     * playback reports playing, is cleared, or 12 s pass (shouldKeepLocalPlaybackPending).
     */
    private long localPlaybackStartPendingAt;
    private boolean localPlaybackStartPending;
    /**
     * Set in onStart and cleared in onDestroyView only while it still points at this instance, so
     * a newer instance is not unregistered by an older one. The weak reference lets static entry
     * points reach the live fragment without keeping a destroyed one alive.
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
    /**
     * Holds the preferred source and turns each MiniPlayerSnapshot into the MiniPlayerUiState the
     * renderer draws. clear() yields the hidden state used when the host mode does not match the
     * parent tab.
     */
    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();

    /**
     * Delayed refreshes, watchdog ticks, retry attempts and results from the background executor
     * all run here. onDestroyView removes every pending callback at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken once when the fragment is constructed. Each query reads a fresh snapshot() from it, so
     * queue, current item and playing flag are read at call time.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    /**
     * One background thread reads persisted radio snapshots away from the main thread. onDestroy
     * shuts it down, after which schedulePersistedRadioSnapshotLoad returns early because
     * isShutdown is true.
     */
    private final ExecutorService radioSnapshotExecutor = Executors.newSingleThreadExecutor();
    /**
     * Static, so a fragment created later can still show the last local song through
     * resolveLastKnownLocalSong before the presenter reports a track.
     */
    private static volatile Song2 lastRememberedLocalSong;
    /** The last local song fit to show, and the subtitle the mini player took from it. */
    private static volatile Song2 lastRenderableLocalSong;
    /**
     * Subtitle taken from the last accepted local track, or "" once a remote track replaced it.
     */
    private static volatile String lastMiniSubtitleSong;
    /**
     * Podcast snapshot announced by showPendingPodcastMiniInternal, with its elapsedRealtime
     * stamp. freshPendingPodcastMiniSnapshot discards it once it is more than 15 s old, and
     * clearPendingPodcastMiniIfMatches discards it once the service plays that station.
     */
    private static volatile Station pendingPodcastMiniSnapshot;
    private static volatile long pendingPodcastMiniUpdatedAtMs;
    /**
     * Lets resolveLastKnownLocalSong restore hasSeenLocalSource on a new instance together with
     * the remembered song.
     */
    private static volatile boolean hasRememberedLocalSource;
    /**
     * Last local track from trackInfoChanged. It is set to null when remote playback is primary or
     * the reported song looks remote, so stale remote metadata is not shown as local.
     */
    private Song2 lastKnownLocalSong;
    private FragmentMiniPlayerBinding binding;

    private final SubscriptionGroup sleepTimerSubscriptions = new SubscriptionGroup();
    /**
     * Registered with WidgetUpdater.catalogListeners in onStart and removed in onDestroyView. It
     * posts through scheduleMiniRefresh, so the blacklist recheck runs on the main thread.
     */
    private final CatalogVisibilityListener catalogVisibilityListener = this::scheduleMiniRefresh;
    private FacebookGlobalAdView facebookGlobalAdView;
    /**
     * Removed and posted again on every local play/pause tap, so taps less than 200 ms apart lead
     * to one presenter toggle.
     */
    private final Runnable pendingLocalPlayPauseToggleRunnable = this::togglePresenterPlaybackIfActive;

    /**
     * Created once in onStart and reused, so removeListener in onDestroyView receives the same
     * instance that was added.
     */
    private ThemeRefreshListener themeRefreshListener;

    /**
     * Zero until the first invalidateColors; resolveMiniPlayerSurfaceBackground treats zero as
     * unset and reads the surface colour again.
     */
    private int miniPlayerFallbackSurfaceColor;
    /**
     * Remote display flags. refreshRadioSourceSnapshot and radioStateListener recompute them from
     * the service, and user toggles also set them directly so the bar reacts before the service
     * reports.
     */
    private boolean radioBuffering;
    private boolean radioTerminalError;
    private boolean radioPlaying;
    private boolean radioPlayRequested;
    private boolean radioActiveSession;
    /**
     * Local queue length from queueChanged. It is forced to 0 while remote playback is primary, so
     * hasQueueData does not count a queue that is not playing.
     */
    private int currentQueueLength;
    private Song2 currentSong;

    private String currentTrackTitle = "";
    /**
     * Accent passed to the artwork effects before any accent has been worked out; invalidateColors
     * replaces it with the readable accent it computes.
     */
    private int miniPlayerFallbackAccentColor = -1;
    private String radioStationId = "";
    private String radioStationTitle = "";
    private String radioStationSubtitle = "";
    private String radioStationLogo = "";
    /**
     * Source the bar is showing, derived from the reduced UI state in
     * renderReducedMiniPlayerState. The secondary mode chooses what the secondary strip opens or
     * toggles.
     */
    private SharedSourceMode currentSharedSourceMode = SharedSourceMode.NONE;
    private SharedSourceMode secondarySharedSourceMode = SharedSourceMode.NONE;
    /**
     * De-duplication keys for logMiniState, queueChanged and trackInfoChanged.
     * resetMiniPlayerStateKeys clears them in onCreateView and onDestroyView, so a new view
     * handles the first event even if it repeats the last one.
     */
    private String lastMiniStateLogKey = "";
    private String lastMiniQueueStateKey = "";
    private String lastMiniTrackStateKey = "";
    /**
     * Radio fields loaded off the main thread by loadPersistedRadioSnapshot.
     * refreshRadioSourceSnapshot uses them as a last fallback when no persisted Station can be
     * resolved.
     */
    private String persistedRadioStationId = "";
    private String persistedRadioStationTitle = "";
    private String persistedRadioStationSubtitle = "";
    private String persistedRadioStationLogo = "";
    /**
     * Keys of the last accepted station selection and preview, compared with the 170 ms stamps
     * above. All start null, so the first call is never matched.
     */
    private String lastRadioSelectionStateKey;
    private String lastRadioSelectionContentKey;
    private String lastRadioPreviewSelectionKey;

    /**
     * Visibility from the previous render, so renderReducedMiniPlayerState can tell a change and
     * ask the parent host to refresh only then.
     */
    private boolean lastRenderedMiniPlayerVisible;

    private final Runnable miniUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the pending flag first, so postMiniPlayerUiRefresh can queue another refresh
            // even when this run returns early because the view is gone.
            clearMiniUiRefreshPending(MiniPlayerAndroidHostFragment.this);
            if (getBinding(MiniPlayerAndroidHostFragment.this) == null || !isAdded() || getContext() == null) {
                return;
            }
            invalidateColors();
        }
    };

    /**
     * Receives remote playback callbacks once attached through miniPlayerRemotePlayback. Every
     * path ends in refreshMiniPlayerVisibility, so the bar is redrawn after each state change.
     */
    private final PlayerStateListener radioStateListener = new PlayerStateListener() {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            // A detached fragment only cancels pending buffering feedback, so no dialog appears
            // for a view that is gone.
            if (!isAdded()) {
                getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment.this).cancel();
                return;
            }
            // The snapshot is refreshed first so the flags below start from the service's current
            // values. A stream error then marks the terminal error and skips the rest of the
            // update.
            refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
            RadioPlaybackService radioService = RadioPlaybackService.getActiveService();
            if (accessHasRadioStreamError(MiniPlayerAndroidHostFragment.this, radioService)) {
                markRadioTerminalError(MiniPlayerAndroidHostFragment.this);
                return;
            }

            // A pending play request counts as an active session, so a station the user just
            // tapped keeps the remote bar before the service reports that session.
            boolean hasPendingPlayRequest = checkRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
            boolean hasActiveRemoteSession =
                    isRadioActiveSession(MiniPlayerAndroidHostFragment.this) || hasPendingPlayRequest;
            setRadioActiveSession(MiniPlayerAndroidHostFragment.this, hasActiveRemoteSession);

            // Only READY with playWhenReady counts as audible. A pending request or audible state
            // clears a terminal error left from before, so a retry can show progress again.
            boolean hasAudibleState = playWhenReady && playbackState == Player.STATE_READY;
            if (hasPendingPlayRequest || hasAudibleState) {
                accessSetRadioTerminalError(MiniPlayerAndroidHostFragment.this, false);
            }

            // Example: session active, playWhenReady true, state BUFFERING, no pending request and
            // no error gives playRequested true, playing false and, below, buffering true, which
            // starts the watchdog.
            setRadioPlayRequested(MiniPlayerAndroidHostFragment.this,
                    !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && ((playWhenReady && isRadioActiveSession(MiniPlayerAndroidHostFragment.this))
                    || hasPendingPlayRequest));
            setRadioPlaying(MiniPlayerAndroidHostFragment.this,
                    !isRadioTerminalError(MiniPlayerAndroidHostFragment.this) && hasAudibleState);
            // Once audio is heard the pending request is used up; the local copy is cleared too,
            // so the buffering checks below do not count it.
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                hasPendingPlayRequest = false;
                accessClearRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
            }

            // A terminal error is never shown as loading. Otherwise loading means the service is
            // loading or a request is pending, or playWhenReady is set while the player is
            // buffering or idle.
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
            // A paused stream (playWhenReady false) that is not buffering and has no pending
            // request is shown as not loading, whatever the earlier checks found.
            if (!hasPendingPlayRequest && !playWhenReady && playbackState != Player.STATE_BUFFERING) {
                setRadioBuffering(MiniPlayerAndroidHostFragment.this, false);
            }

            // Buffering keeps the 750 ms poll running; any other state stops it, which also ends
            // its 15 s window.
            if (isRadioBuffering(MiniPlayerAndroidHostFragment.this)) {
                startRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            } else {
                stopRadioWatchdog(MiniPlayerAndroidHostFragment.this);
            }
            // Playing dismisses buffering feedback straight away; otherwise
            // updateRadioBufferingFeedback decides whether to start or keep the wait.
            if (isRadioPlaying(MiniPlayerAndroidHostFragment.this)) {
                getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment.this).dismiss();
            } else {
                refreshRadioBufferingFeedback(MiniPlayerAndroidHostFragment.this);
            }
            // The preference moves to radio only when the current tab can show radio and the
            // stream is playing, buffering or about to play. A paused remote session does not take
            // the bar from local music.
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
            // Selections that do not fit the host context (a podcast id in a radio-only context,
            // or the reverse) are logged and only trigger a resnapshot, so the bar keeps showing
            // the source it had.
            if (!isAdded()) {
                return;
            }
            if (!shouldAcceptRemoteSelectionForCurrentContext(stationId, title, subtitle,
                    imageToken)) {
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
            // The station fields are written before the 170 ms coalescing check, so a suppressed
            // duplicate still updates text and logo but leaves flags, preference and watchdog
            // unchanged.
            setRadioActiveSession(MiniPlayerAndroidHostFragment.this,
                    !TextUtils.isEmpty(normalizeTrimmed(stationId)));
            setRadioStationId(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(stationId));
            setRadioStationTitle(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(title));
            setRadioStationSubtitle(MiniPlayerAndroidHostFragment.this,
                    sanitizeRadioSubtitle(MiniPlayerAndroidHostFragment.this,
                    getRadioStationId(MiniPlayerAndroidHostFragment.this),
                    getRadioStationTitle(MiniPlayerAndroidHostFragment.this),
                    subtitle));
            setRadioStationLogo(MiniPlayerAndroidHostFragment.this, normalizeTrimmed(imageToken));
            RadioPlaybackService radioService = RadioPlaybackService.getActiveService();
            // activePlaying needs an active session and a live service in playWhenReady;
            // imageComplete is the audible-or-ready test, which returns false when there is no
            // session.
            boolean activePlaying = isRadioActiveSession(MiniPlayerAndroidHostFragment.this)
                    && radioService != null
                    && radioService.isPlayWhenReadyState();
            boolean imageComplete = checkRadioPlaybackAudibleOrReady(MiniPlayerAndroidHostFragment.this,
                    radioService, isRadioActiveSession(MiniPlayerAndroidHostFragment.this));
            boolean playbackError = accessHasRadioStreamError(MiniPlayerAndroidHostFragment.this, radioService);
            boolean pendingPlayRequest = checkRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
            // A stream error wins: the pending request is dropped and the terminal error set.
            // Otherwise a pending request or audible stream clears an earlier terminal error.
            if (playbackError) {
                accessSetRadioTerminalError(MiniPlayerAndroidHostFragment.this, true);
                accessClearRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
                pendingPlayRequest = false;
            } else if (pendingPlayRequest || imageComplete) {
                accessSetRadioTerminalError(MiniPlayerAndroidHostFragment.this, false);
            }
            // Audible playback uses up the pending request, so showBuffering below sees no request
            // and depends only on the service's own loading state.
            if (imageComplete) {
                accessClearRadioPlayRequestPending(MiniPlayerAndroidHostFragment.this);
                pendingPlayRequest = false;
            }
            boolean showPlayRequested = !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && !playbackError
                    && (activePlaying || pendingPlayRequest);
            boolean showBuffering = !isRadioTerminalError(MiniPlayerAndroidHostFragment.this)
                    && !playbackError
                    && checkRadioPlaybackLoadingOrRequested(MiniPlayerAndroidHostFragment.this, radioService,
                            pendingPlayRequest);
            // Argument order maps to shouldApplyRadioStationSelection: the content key uses id,
            // title, subtitle and image token, and the state key also includes source type, genre,
            // sub-genre, index and the three flags.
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
            // Flags are written only after the selection is accepted, so a repeat within 170 ms
            // cannot reset them.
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
            // Seen-source and preference are set after the flags, then the snapshot refresh may
            // overwrite the fields again from the service before the bar is rendered.
            markHasSeenRadioSource(MiniPlayerAndroidHostFragment.this);
            applyPreferredSource(MiniPlayerAndroidHostFragment.this, MiniPlayerSource.RADIO);
            refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
            refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
        }

        @Override
        public void onNowPlayingMetadataChanged(String stationId, String title, String subtitle) {
            // Only the subtitle changes here; the title stays as the selection set it, and the
            // metadata is cleaned through sanitizeRadioSubtitle against that stored title.
            if (!isAdded()) {
                return;
            }
            // Metadata from a remote of the wrong kind for this context (podcast while radio-only,
            // or the reverse) is skipped, and only a resnapshot and redraw happen.
            if (!checkAcceptActiveRemote(MiniPlayerAndroidHostFragment.this)) {
                AppLog.d(TAG, "MINI_REMOTE_METADATA_SKIPPED context=" + getMiniPlayerHostMode()
                        + " stationId=" + normalizeTrimmed(stationId));
                refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
                refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
                return;
            }
            setRadioStationSubtitle(MiniPlayerAndroidHostFragment.this,
                    sanitizeRadioSubtitle(MiniPlayerAndroidHostFragment.this,
                    stationId,
                    getRadioStationTitle(MiniPlayerAndroidHostFragment.this),
                    subtitle));
            refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
        }

        @Override
        public void onQueueChanged(boolean radioSelected, boolean localSelected) {
            // Both flags are ignored; the bar is redrawn only while a remote source is shown,
            // since a local queue change arrives through playerViewAdapter.
            if (!isAdded()) {
                return;
            }
            if (getCurrentSharedSourceMode(MiniPlayerAndroidHostFragment.this) == SharedSourceMode.RADIO) {
                renderMiniPlayer(MiniPlayerAndroidHostFragment.this);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Any player error is treated as terminal: the pending request, buffering and polling
            // stop and the bar is redrawn without a loading state.
            markRadioTerminalError(MiniPlayerAndroidHostFragment.this);
        }
    };

    private final Runnable resumeUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 120 ms after onResume by scheduleDeferredResumeUiRefresh; onPause removes it.
            runDeferredResumeRefresh(MiniPlayerAndroidHostFragment.this);
        }
    };

    // Waits for the radio service to come up, checking every 250 ms for at most 12 attempts.
    private final Runnable radioServiceAttachRetryRunnable = new Runnable() {
        // Reset to zero on success, on giving up and when the fragment is detached, so the next
        // post starts a new count. The first run plus 12 retries at 250 ms spread over about 3 s
        // before it stops.
        private int attempts;

        @Override
        public void run() {
            if (!isAdded()) {
                attempts = 0;
                return;
            }
            if (RadioPlaybackService.getActiveService() != null) {
                accessEnsureRadioStateListenerAttached(MiniPlayerAndroidHostFragment.this);
                refreshRadioSnapshot(MiniPlayerAndroidHostFragment.this);
                refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment.this);
                attempts = 0;
                return;
            }
            if (attempts >= 12) {
                attempts = 0;
                return;
            }
            attempts++;
            getMainHandler(MiniPlayerAndroidHostFragment.this).postDelayed(this, 250L);
        }
    };

    /**
     * NONE means nothing is shown; LOCAL and RADIO are derived from the reduced UI state, and
     * podcast counts as RADIO because its source is remote.
     */
    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }
    private final Runnable radioUiSyncRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // The chain stops itself once the fragment is detached, since the posted
                    // runnable would otherwise keep running without a view.
                    if (!isAdded()) {
                        stopRadioUiSyncWatchdog();
                        return;
                    }
                    // The tick's own state sync must not restart the chain (an immediate repost
                    // would spin while buffering); the tick reposts itself below.
                    inRadioUiSyncTick = true;
                    syncRadioPlaybackStateFromActiveService("ui_sync_watchdog");
                    refreshRadioSourceSnapshot();
                    updateMiniPlayerVisibility();
                    inRadioUiSyncTick = false;
                    // Keep polling while radio is buffering or a requested stream has not started yet, for up to 15 s.
                    boolean shouldKeepPolling = radioBuffering
                            && System.currentTimeMillis() - radioUiSyncStartedAt < 15000L;
                    // Both conditions share the same 15 s window from radioUiSyncStartedAt. A
                    // play request that never reaches playing is polled no longer than buffering
                    // is.
                    shouldKeepPolling = shouldKeepPolling
                            || (radioActiveSession
                                    && radioPlayRequested
                                    && !radioPlaying
                                    && System.currentTimeMillis() - radioUiSyncStartedAt < 15000L);
                    // Example: buffering starts at t=0 ms; runs near 0, 750, …, 14 250 ms repost,
                    // and the run near 15 000 ms finds the window used up and stops.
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
                    // Local callbacks that arrive without a view are dropped; the next render
                    // reads the presenter and client state again anyway.
                    if (!isMiniPlayerViewActive()) return;
                    refreshRadioSourceSnapshot();
                    // While a remote source holds the main controls, a local play/pause report
                    // must not switch the bar to local or change its play icon; only visibility is
                    // recomputed.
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
                    // Local playback that starts takes the preference and ends the pending
                    // spinner. A stop ends it only once the 12 s pending window has run out, so a
                    // slow start keeps its spinner.
                    if (isPlaying) {
                        preferMiniPlayerSource(MiniPlayerSource.LOCAL);
                        clearLocalPlaybackStartPending();
                    }
                    if (!isPlaying && !shouldKeepLocalPlaybackPending()) {
                        clearLocalPlaybackStartPending();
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
                    // The key includes whether remote playback is primary, so switching primary
                    // source is handled even when the queue numbers are unchanged. Example: remote
                    // primary, position 3, length 12 gives key "true|3|12|0" and a local length of
                    // 0.
                    if (!isMiniPlayerViewActive()) return;
                    boolean deferPrimaryPlaybackControlToRemote =
                            PlaybackSourceResolver.isRemotePlaybackPrimary();
                    int safeLocalQueueLength =
                            deferPrimaryPlaybackControlToRemote ? 0 : Math.max(queueLength, 0);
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
                    // Any non-empty local queue marks local as seen, which lets
                    // renderMiniPlayerState show a fallback local song later.
                    if (currentQueueLength > 0) {
                        markLocalSourceSeen();
                    }
                    AppLog.d("MiniPlayerFragment", "MINI_QUEUE_CHANGED queuePosition=" + positionInQueue + " queueLength=" + queueLength);
                    logMiniState("queue_changed");
                    updateMiniPlayerVisibility();
                }

                @Override
                public void trackInfoChanged(Song2 currentSong) {
                    // Track changes are de-duplicated on the remote-primary flag, the remote guess
                    // and the full song key, so repeated presenter updates for one track do
                    // nothing.
                    if (!isMiniPlayerViewActive()) return;
                    boolean deferPrimaryPlaybackControlToRemote =
                            PlaybackSourceResolver.isRemotePlaybackPrimary();
                    boolean likelyRemoteTrackChange = isLikelyRemotePlaybackSong(currentSong);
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
                    // While remote is primary, or when the song looks like a remote stream
                    // mirrored into the local player, the remembered local song and subtitle are
                    // dropped, so stream metadata never shows as the local track.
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
                    // Only songs with a non-blank path are remembered in the static fields that
                    // survive recreation; local becomes the preference only if it is actually
                    // playing, so a paused local track does not displace radio.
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
                        // A song without a path keeps its title as subtitle but is not remembered
                        // statically.
                        lastMiniSubtitleSong = lastKnownLocalSong != null && lastKnownLocalSong.title != null
                                ? lastKnownLocalSong.title : "";
                    }
                    AppLog.d("MiniPlayerFragment", "MINI_TRACK_CHANGED song=" + (currentSong != null ? currentSong.title : "null"));
                    logMiniState("track_changed");
                    updateMiniPlayerVisibility();
                }
            };

    private boolean appLovinBannerAdded = false;

    /**
     * Returns null when no instance has started since the last onDestroyView, or when the instance
     * has been collected.
     */
    private static MiniPlayerAndroidHostFragment activeInstance() {
        WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef = MiniPlayerAndroidHostFragment.activeInstanceRef;
        return activeInstanceRef != null ? activeInstanceRef.get() : null;
    }

    /**
     * Each part is cleaned first and skipped if empty or already present ignoring case; for
     * example "recording" is not added after "Recording".
     */
    private void appendUniqueRecordingPart(ArrayList<String> destination, String value) {
        String normalized = cleanRecordingDisplayText(value);
        if (normalized.isEmpty()) return;
        for (String existing : destination) {
            if (normalized.equalsIgnoreCase(existing)) return;
        }
        destination.add(normalized);
    }

    /**
     * Applies a preview pushed from outside before the service reports. Id, title and logo
     * overwrite the current values only when non-blank; the subtitle is always recomputed against
     * the resulting title.
     */
    private void applyExternalRadioPreview(String stationId,
                                           String title,
                                           String subtitle,
                                           String logoUrl) {
        // The preview passes only if it is not a repeat, within 170 ms, of the last accepted
        // selection or preview with the same id, title, subtitle and logo.
        if (!isAdded() || !shouldApplyRadioExternalPreview(stationId, title, subtitle, logoUrl)) {
            return;
        }
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_EXTERNAL_PREVIEW stationId=" + trimToEmpty(stationId)
                + " title=" + trimToEmpty(title));
        // A blank id marks the session inactive but keeps the previous id, so the fields may still
        // describe the last station.
        radioActiveSession = !TextUtils.isEmpty(trimToEmpty(stationId));
        if (!TextUtils.isEmpty(trimToEmpty(stationId))) {
            radioStationId = trimToEmpty(stationId);
        }
        if (!TextUtils.isEmpty(trimToEmpty(title))) {
            radioStationTitle = trimToEmpty(title);
        }
        radioStationSubtitle = sanitizeMiniRadioSubtitle(radioStationId, radioStationTitle, subtitle);
        if (!TextUtils.isEmpty(trimToEmpty(logoUrl))) {
            radioStationLogo = trimToEmpty(logoUrl);
        }
        hasSeenRadioSource = true;
        // When the current tab cannot show radio, the fields are stored but the preference stays
        // with local, and only a visibility pass runs.
        if (!shouldShowRadioMiniForCurrentTab()) {
            updateMiniPlayerVisibility();
            return;
        }
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        refreshRadioSourceSnapshot();
        updateMiniPlayerVisibility();
    }

    /**
     * Falls back to the plain live label when there is no song or its title is blank; otherwise
     * the title goes into the formatted label.
     */
    private String buildLocalSecondaryLabel(Song2 song) {
        if (song == null || TextUtils.isEmpty(trimToEmpty(song.title))) {
            return getString(R.string.mini_player_local_live);
        }
        return getString(R.string.mini_player_local_title, trimToEmpty(song.title));
    }

    /**
     * Key of id, path, title, artist and album, each trimmed. Example: id 7, path "/m/a.mp3",
     * title "A" and the rest null give "7|/m/a.mp3|A||"; null gives "none".
     */
    private String buildMiniSongKey(Song2 song) {
        if (song == null) {
            return "none";
        }
        return song.id
                + "|"
                + trimToEmpty(song.path)
                + "|"
                + trimToEmpty(song.title)
                + "|"
                + trimToEmpty(song.artistName)
                + "|"
                + trimToEmpty(song.albumName);
    }

    /**
     * Supplied to MiniPlayerRemotePlaybackCoordinator in onCreate for podcast restores. The
     * category id falls back from genre2 to genre to the station id; the title falls back from
     * genre to genre3 to the localized podcasts label.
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
     * Full selection state key, each string trimmed so blank and null values compare equal; the
     * transport int goes last.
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
     * Content-only key shared by station selections and external previews, so both kinds of event
     * are de-duplicated against each other.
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

    // Combines the visible radio fields with the service's last radio snapshot as a fallback.
    @Nullable
    private Station buildVisibleRadioMiniStationSnapshot() {
        // The service's last radio snapshot fills any blank visible field; a snapshot that looks
        // like a podcast is ignored, so podcast metadata never fills the radio details screen.
        Context context = getContext();
        Station lastSnapshot = null;
        if (isAdded() && context != null) {
            lastSnapshot = RadioPlaybackService.getLastRadioMiniSnapshot(context);
            if (lastSnapshot != null && isPodcastMiniSnapshot(lastSnapshot)) {
                lastSnapshot = null;
            }
        }
        String stationId = trimToEmpty(radioStationId);
        String stationTitle = trimToEmpty(radioStationTitle);
        String stationSubtitle = trimToEmpty(radioStationSubtitle);
        String stationLogo = trimToEmpty(radioStationLogo);
        if (stationId.isEmpty() && lastSnapshot != null) {
            stationId = trimToEmpty(lastSnapshot.getStationId());
        }
        if (stationTitle.isEmpty() && lastSnapshot != null) {
            stationTitle = trimToEmpty(lastSnapshot.getName());
        }
        if (stationSubtitle.isEmpty() && lastSnapshot != null) {
            stationSubtitle = StationTitleCleaner.cleanTitle(lastSnapshot.getCtqueryString());
        }
        if (stationLogo.isEmpty() && lastSnapshot != null) {
            stationLogo = resolveStationLogoUrl(lastSnapshot.getLogo(), lastSnapshot.getMl());
        }
        // When every visible field is blank the stored snapshot is returned unchanged (possibly
        // null) and is not checked against the blacklist here; openRadioDetailsFromMiniPlayer
        // checks it before opening.
        if (stationId.isEmpty() && stationTitle.isEmpty() && stationSubtitle.isEmpty() && stationLogo.isEmpty()) {
            return lastSnapshot;
        }
        // Stream URIs, genres and bitrate are copied from the snapshot so the details screen can
        // start playback; without a snapshot the bitrate field holds "Radio". A blacklisted result
        // becomes null.
        Station station = new Station();
        if (lastSnapshot != null) {
            station.setBrbitrate(lastSnapshot.getBrbitrate());
            station.setGenre(lastSnapshot.getGenre());
            station.setGenre2(lastSnapshot.getGenre2());
            station.setGenre3(lastSnapshot.getGenre3());
            station.setMt(lastSnapshot.getMt());
            station.setLc(lastSnapshot.getLc());
            station.setCst(lastSnapshot.getCst());
            station.setUriString(lastSnapshot.getUriString());
            station.setUriArrayList(lastSnapshot.getUriArrayList());
            station.setMl(lastSnapshot.getMl());
        } else {
            station.setBrbitrate("Radio");
        }
        station.setStationId(stationId);
        station.setName(stationTitle);
        station.setCtqueryString(stationSubtitle);
        station.setLogo(stationLogo);
        return isHiddenRadioMiniStation(station) ? null : station;
    }

    /**
     * Feedback needs a view that is shown and attached, no stream error, the presenter's
     * permission, and a remote source that is shown or preferred.
     */
    private boolean canShowRadioBufferingFeedback() {
        if (binding == null || !isAdded() || getContext() == null || rootView == null
                || !rootView.isShown() || !rootView.isAttachedToWindow()) {
            return false;
        }
        if (radioTerminalError || hasRadioStreamError(RadioPlaybackService.getActiveService())) {
            return false;
        }
        if (!RadioBufferingFeedbackPresenter.canShowBufferingFeedback()) {
            return false;
        }
        return currentSharedSourceMode == SharedSourceMode.RADIO
                || preferredMiniPlayerSource().isRemote();
    }

    /**
     * Stops a stuck stream at the user's request. The flags are cleared again after the resnapshot
     * because refreshRadioSourceSnapshot can set radioPlayRequested from a fresh preview or
     * pending podcast snapshot.
     */
    private void cancelRadioBufferingPlayback() {
        AppLog.d("MiniPlayerFragment", "MINI_RADIO_BUFFERING_CANCEL_CLICKED");
        clearRadioPlayRequestPending();
        radioPlayRequested = false;
        radioBuffering = false;
        stopRadioUiSyncWatchdog();
        radioBufferingFeedbackCoordinator.forceDismiss();
        RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
        if (service != null) {
            service.stop();
        }
        refreshRadioSourceSnapshot();
        clearRadioPlayRequestPending();
        radioPlayRequested = false;
        radioBuffering = false;
        updateMiniPlayerVisibility();
    }

    /**
     * Turns underscores into spaces, collapses whitespace, then strips separator characters from
     * both ends. Example: "__rec_01 |" becomes "rec 01".
     */
    private String cleanRecordingDisplayText(String value) {
        String text = trimToEmpty(value).replace('_', ' ').replaceAll("\\s+", " ").trim();
        while (!text.isEmpty() && isRecordingTrimChar(text.charAt(0))) {
            text = text.substring(1).trim();
        }
        while (!text.isEmpty() && isRecordingTrimChar(text.charAt(text.length() - 1))) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * Returns true only when the visible station is blacklisted and its state was wiped; podcast
     * contexts are exempt. The persisted fields are cleared too, so the station cannot come back
     * from the fallback.
     */
    private boolean clearHiddenVisibleRadioMiniState(String reason) {
        if (isPodcastMiniContext()) {
            return false;
        }
        if (!isHiddenRadioMiniStation(radioStationId, radioStationTitle, radioStationSubtitle, null)) {
            return false;
        }
        AppUtils2.appendAndLog(AppUtils2.buildMessage("MINI_RADIO_BLACKLIST_HIDE source=",
                reason, " stationId="), trimToEmpty(radioStationId), "MiniPlayerFragment");
        radioStationId = "";
        radioStationTitle = "";
        radioStationSubtitle = "";
        radioStationLogo = "";
        radioActiveSession = false;
        radioPlaying = false;
        radioBuffering = false;
        radioPlayRequested = false;
        hasSeenRadioSource = false;
        clearRadioPlayRequestPending();
        clearPersistedRadioMiniFields();
        return true;
    }

    private void markLocalSourceSeen() {
        hasSeenLocalSource = true;
    }

    private void clearLocalPlaybackStartPending() {
        localPlaybackStartPending = false;
        localPlaybackStartPendingAt = 0L;
    }

    /**
     * Drops the pending podcast snapshot only when the caller confirms it was consumed and the
     * trimmed station ids match, so a different episode's snapshot stays in place.
     */
    private static void clearPendingPodcastMiniIfMatches(@Nullable String stationId, boolean consumed) {
        Station pending = pendingPodcastMiniSnapshot;
        if (pending == null) {
            return;
        }
        if (!consumed) {
            return;
        }
        if (TextUtils.equals(trimToEmpty(pending.getStationId()), trimToEmpty(stationId))) {
            pendingPodcastMiniSnapshot = null;
            pendingPodcastMiniUpdatedAtMs = 0L;
        }
    }

    /**
     * Blank persisted fields make refreshRadioSourceSnapshot skip the persisted-fields fallback
     * until the next background load fills them.
     */
    private void clearPersistedRadioMiniFields() {
        persistedRadioStationId = "";
        persistedRadioStationTitle = "";
        persistedRadioStationSubtitle = "";
        persistedRadioStationLogo = "";
    }

    /**
     * Delegates to the coordinator created in onCreate, so none of the radio paths may run before
     * onCreate.
     */
    private void clearRadioPlayRequestPending() {
        miniPlayerRemotePlayback.clearPlayRequestPending();
    }

    /**
     * Runs only when a notification request is waiting and a view exists; the flag is cleared
     * before navigating, so a second call cannot open the player twice.
     */
    private void consumePendingExternalLocalPlayerRequest() {
        if (!pendingExternalLocalPlayerRequest || !isAdded() || getView() == null) {
            return;
        }
        pendingExternalLocalPlayerRequest = false;
        preferMiniPlayerSource(MiniPlayerSource.LOCAL);
        AppLog.d("MiniPlayerFragment", "MINI_PLAYER_EXTERNAL_OPEN target=local");
        openLocalPlayerFromMiniPlayer(true);
    }

    /**
     * Matches on station id exactly, then on title ignoring case, then on cleaned subtitle
     * ignoring case; a blank persisted value never matches.
     */
    private boolean currentSourceMatchesPersistedRadioFields() {
        String persistedId = trimToEmpty(persistedRadioStationId);
        if (!persistedId.isEmpty() && TextUtils.equals(persistedId, trimToEmpty(radioStationId))) {
            return true;
        }

        String persistedTitle = trimToEmpty(persistedRadioStationTitle);
        if (!persistedTitle.isEmpty() && persistedTitle.equalsIgnoreCase(trimToEmpty(radioStationTitle))) {
            return true;
        }

        String persistedSubtitle = StationTitleCleaner.cleanTitle(persistedRadioStationSubtitle);
        return !persistedSubtitle.isEmpty()
                && persistedSubtitle.equalsIgnoreCase(StationTitleCleaner.cleanTitle(radioStationSubtitle));
    }

    private void detachRadioStateListener() {
        miniPlayerRemotePlayback.detach(radioStateListener);
    }

    private void ensureRadioStateListenerAttached() {
        miniPlayerRemotePlayback.attach(radioStateListener);
    }

    /**
     * Asks PlaybackUiHelper for a colour with a contrast ratio of at least 2.8 against the
     * background; without a context the foreground is returned as given.
     */
    private int ensureReadableTextColor(int foregroundColor, int backgroundColor) {
        Context context = getContext();
        if (context != null) {
            return PlaybackUiHelper.pickContrastColor(context, foregroundColor, backgroundColor, 2.8d);
        }
        return foregroundColor;
    }

    /**
     * Each candidate is trimmed; the first non-blank one wins, and the third is returned even if
     * blank.
     */
    private String firstNonEmpty(String first, String second, String third) {
        String trimmedFirst = trimToEmpty(first);
        if (!trimmedFirst.isEmpty()) {
            return trimmedFirst;
        }
        String trimmedSecond = trimToEmpty(second);
        if (!trimmedSecond.isEmpty()) {
            return trimmedSecond;
        }
        return trimToEmpty(third);
    }

    /**
     * Whole seconds only. Example: 3 725 000 ms gives 3725 s, which prints "1:02:05"; 65 000 ms
     * prints "1:05"; anything under 1000 ms gives "".
     */
    private String formatRecordingDurationMs(long durationMs) {
        long totalSeconds = Math.max(0L, durationMs / 1000L);
        if (totalSeconds <= 0L) {
            return "";
        }
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Drops text before a "recording_duration_ms=" marker, splits on bar and bullet separators,
     * and returns the first segment that is already a clock or has 3+ digits read as milliseconds.
     * Example: "Recording | 185000" gives "3:05". A digit run too long for a long stops the search
     * and returns "".
     */
    private String formatRecordingDurationToken(String rawValue) {
        String value = trimToEmpty(rawValue);
        if (value.isEmpty()) {
            return "";
        }

        String lowerValue = value.toLowerCase(Locale.US);
        int markerIndex = lowerValue.indexOf("recording_duration_ms=");
        if (markerIndex >= 0) {
            value = value.substring(markerIndex + "recording_duration_ms=".length());
        }

        String[] segments = value.split("\\s*[|\u2022\u00b7\u2027\u25aa\u25ab]+\\s*");
        for (String segment : segments) {
            String cleanSegment = cleanRecordingDisplayText(segment);
            if (cleanSegment.matches("^\\d+:\\d{2}(:\\d{2})?$")) {
                return cleanSegment;
            }
            if (cleanSegment.matches("^\\d{3,}$")) {
                try {
                    return formatRecordingDurationMs(Long.parseLong(cleanSegment));
                } catch (NumberFormatException ignored) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Returns the pending snapshot only within 0–15 000 ms of its stamp; outside that range both
     * static fields are cleared, so later calls see nothing.
     */
    @Nullable
    private static Station freshPendingPodcastMiniSnapshot() {
        Station pending = pendingPodcastMiniSnapshot;
        if (pending == null) {
            return null;
        }
        long age = SystemClock.elapsedRealtime() - pendingPodcastMiniUpdatedAtMs;
        if (age >= 0L && age <= 15_000L) {
            return pending;
        }
        pendingPodcastMiniSnapshot = null;
        pendingPodcastMiniUpdatedAtMs = 0L;
        return null;
    }

    /**
     * Converts each LocalPlaybackItem to the legacy Song2 form; the list is a new copy sized to
     * the queue.
     */
    private List<Song2> getLocalPlaybackQueue() {
        List<LocalPlaybackItem> items = localPlaybackClient.snapshot().getQueue();
        List<Song2> songs = new ArrayList<>(items.size());
        for (LocalPlaybackItem item : items) {
            songs.add(LegacyPlaybackModelMapper.toSong(item));
        }
        return songs;
    }

    private Song2 getLocalPlaybackSong() {
        LocalPlaybackItem item = localPlaybackClient.snapshot().getCurrentItem();
        return item == null ? null : LegacyPlaybackModelMapper.toSong(item);
    }

    /**
     * Runs after a catalog visibility change: drops a now-blacklisted station and any pending
     * podcast snapshot, then rebuilds the remote fields and redraws.
     */
    private void handleCatalogVisibilityChanged() {
        clearHiddenVisibleRadioMiniState("visibility_changed");
        pendingPodcastMiniSnapshot = null;
        pendingPodcastMiniUpdatedAtMs = 0L;
        refreshRadioSourceSnapshot();
        updateMiniPlayerVisibility();
    }

    /**
     * Called by the coordinator after a podcast restore. A pending play shows loading and starts
     * polling; otherwise every request and buffering flag is cleared and polling stops.
     */
    private void handlePodcastSnapshotRestored(boolean playRequestPending, boolean refreshVisibility) {
        radioActiveSession = true;
        if (playRequestPending) {
            markRadioPlayRequestPending();
        } else {
            clearRadioPlayRequestPending();
            radioPlayRequested = false;
            radioBuffering = false;
            stopRadioUiSyncWatchdog();
        }
        if (refreshVisibility) {
            refreshRadioSourceSnapshot();
            updateMiniPlayerVisibility();
        }
    }

    /**
     * Checks the service's pending UI preview: it must be at most 15 s old by wall clock and have
     * a station id, and its podcast-ness must fit a radio or podcast context. Other contexts
     * accept any fresh preview.
     */
    private boolean hasFreshPendingRemotePreviewForCurrentContext() {
        long previewAgeMs = System.currentTimeMillis() - RadioPlaybackService.getPendingUiPreviewUpdatedAtMs();
        if (previewAgeMs < 0L || previewAgeMs > 15_000L) {
            return false;
        }
        String previewStationId = trimToEmpty(RadioPlaybackService.getPendingUiPreviewStationId());
        if (previewStationId.isEmpty()) {
            return false;
        }
        boolean previewIsPodcast = isPodcastMiniStationId(previewStationId);
        if (isRadioMiniContext()) {
            return !previewIsPodcast;
        }
        if (isPodcastMiniContext()) {
            return previewIsPodcast;
        }
        return true;
    }

    /**
     * Remote-primary playback never counts as having local queue data. Otherwise a cached length >
     * 0 is enough, and a failed queue read counts as empty.
     */
    private boolean hasQueueData() {
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) {
            return false;
        }
        if (currentQueueLength > 0) {
            return true;
        }
        try {
            List<Song2> queue = getLocalPlaybackQueue();
            return queue != null && !queue.isEmpty();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A service that throws while reporting its error state is treated as having no error.
     */
    private boolean hasRadioStreamError(@Nullable RadioPlaybackService service) {
        try {
            return service != null && service.hasStreamError();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * A station id alone is not enough to show remote content: a title, subtitle, logo or fresh
     * preview is needed, after the context check.
     */
    private boolean hasRenderableRadioSource() {
        if (!shouldRenderRemoteSourceForCurrentContext()) {
            return false;
        }
        boolean pendingPreview = hasFreshPendingRemotePreviewForCurrentContext();
        return !trimToEmpty(radioStationTitle).isEmpty()
                || !trimToEmpty(radioStationSubtitle).isEmpty()
                || !trimToEmpty(radioStationLogo).isEmpty()
                || pendingPreview;
    }

    /**
     * A song counts only with a non-blank path; title and artist are not checked.
     */
    private boolean hasRenderableSong(Song2 song) {
        return song != null && song.path != null && !song.path.trim().isEmpty();
    }

    private boolean hasVisibleRemoteSourceFields() {
        return !trimToEmpty(radioStationId).isEmpty()
                || !trimToEmpty(radioStationTitle).isEmpty()
                || !trimToEmpty(radioStationSubtitle).isEmpty()
                || !trimToEmpty(radioStationLogo).isEmpty();
    }

    /**
     * With a renderer the hidden state comes from the store's clear(), so store, renderer and
     * currentSharedSourceMode stay in step; without one the views are hidden directly.
     */
    private void hideMiniPlayerSurface() {
        currentTrackTitle = "";
        currentSharedSourceMode = SharedSourceMode.NONE;
        if (miniPlayerRenderer != null) {
            renderReducedMiniPlayerState(miniPlayerStateStore.clear());
            return;
        }
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            rootView.setContentDescription(null);
        }
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches hide the ad containers; the conditions test a launch count up to 15, an
     * upgraded install, demo mode or a disabled banner.
     */
    private void initBannerAdNew() {
        if ((SettingsManager.getInstance().getLaunchCount() <= 15 || ShuttleUtils.isUpgraded())
                || (SettingsManager.getInstance().isDemoMode())
                || (!SettingsManager.getInstance().shouldShowBanner())) {
            if (adViewParent != null) {
                adViewParent.setVisibility(View.GONE);
            }
            if (parentAdViewGroupFacebook != null) {
                parentAdViewGroupFacebook.setVisibility(View.GONE);
            }
        } else {
            if (adViewParent != null) {
                adViewParent.setVisibility(View.GONE);
            }
            if (parentAdViewGroupFacebook != null) {
                parentAdViewGroupFacebook.setVisibility(View.GONE);
            }
            if (adMessageTextView != null) {
                adMessageTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * False whenever no service is running. Otherwise the service's active-episode flags, a
     * podcast-like station id, or podcast/audiobook source or episode types mark the remote as
     * podcast or audiobook.
     */
    private boolean isActivePodcastOrAudiobookRemote() {
        RadioPlaybackService2 service = RadioPlaybackService.getActiveService();
        return service != null && (
                RadioPlaybackService.isActivePodcastEpisode()
                        || RadioPlaybackService.isActiveAudiobookEpisode()
                        || isPodcastMiniStationId(service.getCurrentStationId())
                        || isPodcastOrAudiobookSelection(
                        service.getCurrentSourceType(),
                        service.getCurrentGenreId(),
                        service.getCurrentSubGenreId(),
                        service.getCurrentStationId())
        );
    }

    /**
     * Builds a throwaway Station from the cleaned values with the "Radio" bitrate and tests it
     * against the blacklist; all-blank input is never hidden.
     */
    private boolean isHiddenRadioMiniStation(@Nullable String stationId,
            @Nullable String stationName,
            @Nullable String channelName,
            @Nullable String streamUrl) {
        String cleanStationId = trimToEmpty(stationId);
        String cleanStationName = trimToEmpty(stationName);
        String cleanChannelName = trimToEmpty(channelName);
        String cleanStreamUrl = trimToEmpty(streamUrl);
        if (cleanStationId.isEmpty()
                && cleanStationName.isEmpty()
                && cleanChannelName.isEmpty()
                && cleanStreamUrl.isEmpty()) {
            return false;
        }
        Station station = new Station();
        station.setStationId(cleanStationId);
        station.setName(cleanStationName);
        station.setCtqueryString(cleanChannelName);
        station.setUriString(cleanStreamUrl);
        station.setBrbitrate("Radio");
        return isHiddenRadioMiniStation(station);
    }

    /**
     * Marks tokens that only restate that this is a recording or are bare numbers of 3+ digits, so
     * normalizeMiniRecordingSubtitle leaves them out of the visible subtitle.
     */
    private boolean isInternalRecordingDisplayToken(String value) {
        String text = trimToEmpty(value).toLowerCase(Locale.US);
        return text.isEmpty()
                || "recording".equals(text)
                || "recordings".equals(text)
                || "private recording".equals(text)
                || "private radio recording".equals(text)
                || "private radio station".equals(text)
                || text.startsWith("recording ")
                || text.matches("^\\d{3,}$");
    }

    /**
     * Lowercased prefix test; for example "Episode_42" matches through "episode_", while
     * "podcasts" does not because it lacks the underscore.
     */
    private static boolean isLikelyPodcastMiniStationId(@Nullable String stationId) {
        String value = trimToEmpty(stationId).toLowerCase(Locale.US);
        if (value.isEmpty()) {
            return false;
        }
        return value.startsWith("podcast_")
                || value.startsWith("pod_")
                || value.startsWith("pe_")
                || value.startsWith("show_")
                || value.startsWith("episode_")
                || value.startsWith("audiobook_")
                || value.startsWith("book_");
    }

    /**
     * Checks run from cheapest to dearest: no path means not remote; then the remote-last source
     * cache, the podcast flag, a stream URL scheme, and finally a title match against the stored
     * podcast and radio snapshots.
     */
    private boolean isLikelyRemotePlaybackSong(unnamed.Song2 song,
            boolean preferRemote) {
        if (!hasRenderableSong(song)) {
            return false;
        }

        // Only the one-argument overload passes preferRemote true; resolveLastKnownLocalSong
        // passes false so a remembered local file is not thrown away just because the last source
        // was remote.
        if (preferRemote && wasLastPlaybackSourceRemote()) {
            return true;
        }

        if (song.isPodcast) {
            return true;
        }

        String source = trimToEmpty(song.path).toLowerCase(Locale.US);
        if (source.startsWith("http://")
                || source.startsWith("https://")
                || source.startsWith("icy://")
                || source.startsWith("rtmp://")) {
            return true;
        }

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
     * Accepts http, https and archive: prefixes only, case-insensitively.
     */
    private boolean isLikelyRemoteUrl(String value) {
        String normalized = trimToEmpty(value).toLowerCase(Locale.US);
        return normalized.startsWith("http://")
                || normalized.startsWith("https://")
                || normalized.startsWith("archive:");
    }

    /**
     * && binds tighter than ||, so the last term means playWhenReady combined with state code 1, 2
     * or 3; any of the service's own playing or requested flags also counts.
     */
    private boolean isLiveRemotePlaybackRequestedOrPlaying() {
        if (!shouldShowRadioMiniForCurrentTab()) {
            return false;
        }
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        if (service == null || hasRadioStreamError(service)) {
            return false;
        }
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
     * Loading shows when the service is buffering or idle with playWhenReady, when buffering
     * feedback is active without a terminal error, or, for the radio source, when it is buffering
     * podcast-style or buffering something not yet playable. The local source falls back to the 12
     * s pending window.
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
     * Remote-only version used for the render: local pending state is ignored, and buffering
     * counts only without a terminal error.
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
     * Outside a LibraryController parent every mode is current; inside one, a fixed mode is
     * current only while its own tab is selected.
     */
    private boolean isMiniPlayerHostModeCurrentForParent() {
        Fragment parent = getParentFragment();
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
     * Every listener and render path checks this first, since binding is null before onCreateView
     * and after onDestroyView.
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
     * Exact, lowercased match on four media type names; prefixes do not count here.
     */
    private static boolean isPodcastMiniMediaType(String value) {
        String normalized = trimToEmpty(value).toLowerCase(Locale.US);
        return "podcast".equals(normalized)
                || "podcast_episode".equals(normalized)
                || "audiobook".equals(normalized)
                || "audiobook_episode".equals(normalized);
    }

    /**
     * Any one field that looks like a podcast makes the whole station a podcast; for example a
     * genre of "podcast_news" is enough even when the media type is blank.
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
     * Arguments are checked in order as a source type, two episode-type strings and a station id;
     * shouldAcceptRemoteSelectionForCurrentContext passes blanks for the first three.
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
     * Returns false when not requested, when there is no service or when it has an error;
     * otherwise any playing flag, or playWhenReady with state code 3, counts. The static wrapper
     * swaps the argument order.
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
     * A pending request counts as loading even with no service or a stream error; otherwise
     * playWhenReady with state code 1 or 2 is needed.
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
     * An empty list gives "Recording"; otherwise the parts are joined with " • ", for example
     * ["3:05","Recording"] gives "3:05 • Recording".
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

    /**
     * Posting moves the catalog callback onto the main thread and rechecks that the view still
     * exists when the post runs.
     */
    private void scheduleMiniRefresh() {
        mainHandler.post(this::handleCatalogVisibilityChangedIfActive);
    }

    /**
     * Target of the 200 ms debounced toggle; a view destroyed in the meantime makes it do nothing.
     */
    private void togglePresenterPlaybackIfActive() {
        if (!isMiniPlayerViewActive() || presenter == null) {
            return;
        }

        presenter.togglePlayback();
    }

    /**
     * The source is resolved fresh before acting, so a tap goes to whatever the bar is about to
     * show; a remote podcast opens the podcast player, other remotes open radio details.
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

    /**
     * Remote sources use their own toggles. For local playback the pending spinner is set before
     * the redraw, the icon animates at once, and the presenter toggle follows 200 ms later.
     */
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

    /**
     * Remote previous goes to the service when one is running and otherwise does nothing; the
     * local path expects the presenter created in onCreate.
     */
    private void onMiniPrevClick(View view) {
        AppLog.d("MiniPlayerFragment", "MINI_CONTROL_CLICK action=prev");
        logMiniState("prev_click");
        logMiniViewBounds("MINI_PREV_VIEW", view);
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

    /**
     * Used as the theme refresh listener; the event content is ignored and only colours are
     * rebuilt.
     */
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
     * Replaces the subtitle only when the id is blank or matches the shown station and the cleaned
     * text is non-empty, so a stale callback for another station leaves it unchanged.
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
    /**
     * Immutable value built on the executor thread and handed to the main thread in one post.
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
     * The in-flight flag is cleared before any early return, so a detached fragment or null result
     * does not block the next load. Fields are stored even when unchanged, but a redraw happens
     * only on a change.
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
        // Argument order follows sanitizeMiniRadioSubtitle: station id, then title, then the raw
        // subtitle, so recording ids get their duration label.
        persistedRadioStationSubtitle = normalizeMiniRecordingSubtitle(
                persistedRadioStationId, persistedRadioStationTitle, snapshot.subtitle);
        persistedRadioStationLogo = snapshot.logo;

        if (changed) {
            refreshRadioSourceSnapshot();
            updateMiniPlayerVisibility();
        }
    }

    /**
     * Runs on radioSnapshotExecutor. It tries the service's last radio snapshot first, skipping
     * podcasts and blocked stations, then the current station store; errors are swallowed, and the
     * result, even null, is always posted back.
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

        PersistedRadioSnapshot resolvedSnapshot = snapshot;
        mainHandler.post(() -> applyPersistedRadioSnapshot(resolvedSnapshot));
    }

    /**
     * Logs the full remote state with the tapped action and asks the service to log its own
     * diagnostics under the same reason.
     */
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
        if (service != null) {
            service.logMiniPlayerPlayDiagnostics("mini_snapshot_" + reason);
        }
    }

    /**
     * The log line is written only when reason, queue length, song presence or view visibilities
     * differ from the last one, so repeated calls do not flood the log.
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

    /**
     * Logs on-screen bounds, visibility, alpha and clickability of a view to the debug log.
     */
    private void logMiniViewBounds(String tag, View view) {
        if (view == null) {
            AppLog.d(TAG, tag + " bounds=null");
            return;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        AppLog.d(TAG, tag + " bounds=" + loc[0] + "," + loc[1] + "-"
                + (loc[0] + view.getWidth()) + "," + (loc[1] + view.getHeight())
                + " vis=" + view.getVisibility() + " alpha=" + view.getAlpha()
                + " clickable=" + view.isClickable());
    }

    /**
     * Catches recording metadata that reached an ordinary station's subtitle: it must mention
     * "recording" and contain a duration token.
     */
    private boolean looksLikeLeakedRecordingSubtitle(String subtitle) {
        String normalized = trimToEmpty(subtitle).toLowerCase(java.util.Locale.US);
        return normalized.contains("recording") && !formatRecordingDurationToken(normalized).isEmpty();
    }

    /**
     * Subtitles equal to the title or id, ignoring case, count as noise. So does text with no
     * letters or other symbols and at least three digits: "102.5" is noise, "99" and "Top 40" are
     * kept.
     */
    private boolean looksLikeMiniRadioSubtitleNoise(String stationId, String stationTitle, String subtitle) {
        String cleanSubtitle = trimToEmpty(subtitle);
        if (cleanSubtitle.isEmpty()) return false;

        String cleanTitle = trimToEmpty(stationTitle);
        if (!cleanTitle.isEmpty() && cleanSubtitle.equalsIgnoreCase(cleanTitle)) return true;

        String cleanStationId = trimToEmpty(stationId);
        if (!cleanStationId.isEmpty() && cleanSubtitle.equalsIgnoreCase(cleanStationId)) return true;

        boolean hasLetters = false;
        boolean hasMeaningfulSymbols = false;
        int numericChars = 0;
        for (int index = 0; index < cleanSubtitle.length(); index++) {
            char ch = cleanSubtitle.charAt(index);
            if (Character.isDigit(ch)) {
                numericChars++;
                continue;
            }
            if (Character.isLetter(ch)) {
                hasLetters = true;
                continue;
            }
            if (!Character.isWhitespace(ch)
                    && ch != ':'
                    && ch != '.'
                    && ch != ','
                    && ch != '-'
                    && ch != '_'
                    && ch != '/'
                    && ch != '|'
                    && ch != '•') {
                hasMeaningfulSymbols = true;
            }
        }

        return !hasLetters && !hasMeaningfulSymbols && numericChars >= 3;
    }

    /**
     * Static accessors and steps used by radioStateListener and the other callback objects; each
     * reads or writes one field, or calls one instance method, with no checks of its own.
     */
    public static void setRadioActiveSession(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioActiveSession = value;
    }

    /** Static readers and steps for the listeners above, beside the setters. */
    public static boolean isRadioActiveSession(MiniPlayerAndroidHostFragment self) {
        return self.radioActiveSession;
    }

    public static boolean isRadioPlaying(MiniPlayerAndroidHostFragment self) {
        return self.radioPlaying;
    }

    public static boolean isRadioTerminalError(MiniPlayerAndroidHostFragment self) {
        return self.radioTerminalError;
    }

    /**
     * Goes through markRadioTerminalErrorState, which also stops polling, cancels feedback and
     * redraws.
     */
    public static void markRadioTerminalError(MiniPlayerAndroidHostFragment self) {
        self.markRadioTerminalErrorState();
    }

    public static boolean isRadioBuffering(MiniPlayerAndroidHostFragment self) {
        return self.radioBuffering;
    }

    public static RadioBufferingFeedbackCoordinator getRadioBufferingFeedbackCoordinator(MiniPlayerAndroidHostFragment self) {
        return self.radioBufferingFeedbackCoordinator;
    }

    public static void refreshRadioBufferingFeedback(MiniPlayerAndroidHostFragment self) {
        self.updateRadioBufferingFeedback();
    }

    public static void startRadioWatchdog(MiniPlayerAndroidHostFragment self) {
        self.startRadioUiSyncWatchdog();
    }

    public static void stopRadioWatchdog(MiniPlayerAndroidHostFragment self) {
        self.stopRadioUiSyncWatchdog();
    }

    public static boolean checkRadioPlayRequestPending(MiniPlayerAndroidHostFragment self) {
        return self.isRadioPlayRequestPendingActive();
    }

    public static boolean checkRadioPlaybackLoadingOrRequested(MiniPlayerAndroidHostFragment self,
            RadioPlaybackService service, boolean requested) {
        return self.isRadioPlaybackLoadingOrRequested(service, requested);
    }

    public static boolean checkRadioPlaybackAudibleOrReady(MiniPlayerAndroidHostFragment self,
            RadioPlaybackService service, boolean requested) {
        return self.isRadioPlaybackAudibleOrReady(requested, service);
    }

    public static void clearMiniUiRefreshPending(MiniPlayerAndroidHostFragment self) {
        self.miniUiRefreshPending = false;
    }

    public static FragmentMiniPlayerBinding getBinding(MiniPlayerAndroidHostFragment self) {
        return self.binding;
    }

    public static SharedSourceMode getCurrentSharedSourceMode(MiniPlayerAndroidHostFragment self) {
        return self.currentSharedSourceMode;
    }

    public static Handler getMainHandler(MiniPlayerAndroidHostFragment self) {
        return self.mainHandler;
    }

    public static String getRadioStationId(MiniPlayerAndroidHostFragment self) {
        return self.radioStationId;
    }

    public static String getRadioStationTitle(MiniPlayerAndroidHostFragment self) {
        return self.radioStationTitle;
    }

    public static void markHasSeenRadioSource(MiniPlayerAndroidHostFragment self) {
        self.hasSeenRadioSource = true;
    }

    public static void applyPreferredSource(MiniPlayerAndroidHostFragment self, MiniPlayerSource source) {
        self.preferMiniPlayerSource(source);
    }

    public static void logMiniStateEvent(MiniPlayerAndroidHostFragment self, String reason) {
        self.logMiniState(reason);
    }

    public static String sanitizeRadioSubtitle(MiniPlayerAndroidHostFragment self, String stationId, String title,
            String subtitle) {
        return self.sanitizeMiniRadioSubtitle(stationId, title, subtitle);
    }

    public static void renderMiniPlayer(MiniPlayerAndroidHostFragment self) {
        self.renderMiniPlayerState();
    }

    public static void renderMiniPlayerNow(MiniPlayerAndroidHostFragment self) {
        self.renderMiniPlayerState();
    }

    public static void runDeferredResumeRefresh(MiniPlayerAndroidHostFragment self) {
        self.runDeferredResumeUiRefresh();
    }

    public static void runRequestRefreshAll(MiniPlayerAndroidHostFragment self) {
        refreshAllFromRadioNowPlaying(self);
    }

    public static void applyExternalRadioPreviewRefresh(MiniPlayerAndroidHostFragment self, String stationId,
            String title, String subtitle, String logo) {
        applyExternalRadioPreviewFor(self, stationId, title, subtitle, logo);
    }

    public static boolean checkAcceptActiveRemote(MiniPlayerAndroidHostFragment self) {
        return self.shouldAcceptActiveRemoteForCurrentContext();
    }

    public static boolean checkApplyRadioStationSelection(MiniPlayerAndroidHostFragment self, String stationId,
            String name, String ctQueryString, String subtitle, String logo, String uriString, String mobileImage,
            int tiviType, boolean showStartedToast, boolean preparing, boolean userInitiated) {
        return self.shouldApplyRadioStationSelection(stationId, name, ctQueryString, subtitle, logo, uriString,
                mobileImage, tiviType, showStartedToast, preparing, userInitiated);
    }

    public static void refreshRadioSnapshot(MiniPlayerAndroidHostFragment self) {
        self.refreshRadioSourceSnapshot();
    }

    public static void refreshMiniPlayerVisibility(MiniPlayerAndroidHostFragment self) {
        self.updateMiniPlayerVisibility();
    }

    /** The text trimmed, "" for null; for log lines. */
    private static String normalizeTrimmed(String value) {
        return trimToEmpty(value);
    }

    /**
     * Stamped with wall-clock time; shouldKeepLocalPlaybackPending honours it for 12 000 ms.
     */
    private void markLocalPlaybackStartPending() {
        localPlaybackStartPending = true;
        localPlaybackStartPendingAt = System.currentTimeMillis();
    }

    /**
     * Sets the flags optimistically before the service answers, gives radio the preference,
     * registers the pending request with a 15 000 ms argument, then starts polling and the
     * buffering feedback wait.
     */
    private void markRadioPlayRequestPending() {
        radioTerminalError = false;
        radioActiveSession = true;
        radioPlayRequested = true;
        radioBuffering = true;
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        miniPlayerRemotePlayback.markPlayRequestPending(15000L);
        startRadioUiSyncWatchdog();
        updateRadioBufferingFeedback();
    }

    /**
     * The pending request is cleared first so later snapshots do not revive buffering; the
     * feedback is cancelled rather than dismissed.
     */
    private void markRadioTerminalErrorState() {
        clearRadioPlayRequestPending();
        radioTerminalError = true;
        radioPlayRequested = false;
        radioPlaying = false;
        radioBuffering = false;
        stopRadioUiSyncWatchdog();
        radioBufferingFeedbackCoordinator.cancel();
        updateMiniPlayerVisibility();
    }

    public static void setRadioBuffering(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioBuffering = value;
    }

    /**
     * Arguments arrive as station id, station title and raw subtitle. For a "recording_" id, or a
     * subtitle that leaks recording data, the subtitle is rebuilt from a duration plus distinct
     * tokens, leaving out the station title and internal words.
     */
    private String normalizeMiniRecordingSubtitle(String title, String subtitle, String cleanedTitle) {
        String cleanTitle = StationTitleCleaner.cleanTitle(cleanedTitle);
        String result = cleanTitle;
        String cleanRawTitle = trimToEmpty(title);
        boolean isRecordingStation = cleanRawTitle.toLowerCase(java.util.Locale.US).startsWith("recording_");

        // Example: id "recording_x", title "My Station", cleaned subtitle "My Station | 185000 |
        // Recording", no stored duration. The tokens give "3:05" and "Recording"; the title token
        // is skipped, so the result is "3:05 • Recording".
        if (isRecordingStation || looksLikeLeakedRecordingSubtitle(cleanTitle)) {
            ArrayList<String> parts = new ArrayList<>();
            String resolvedDuration = resolveMiniRecordingDurationLabel(title);
            if (!resolvedDuration.isEmpty()) {
                appendUniqueRecordingPart(parts, resolvedDuration);
            }

            String cleanSubtitle = cleanRecordingDisplayText(subtitle);

            String[] rawTokens = cleanTitle.split("\\s*[|•·‧▪▫]+\\s*");
            for (String rawToken : rawTokens) {
                String token = cleanRecordingDisplayText(rawToken);
                if (token.isEmpty()) continue;

                String duration = formatRecordingDurationToken(token);
                if (!duration.isEmpty()) {
                    // A duration from the recording store takes precedence, so duration tokens in
                    // the text are dropped once one was found.
                    if (resolvedDuration.isEmpty()) {
                        appendUniqueRecordingPart(parts, duration);
                    }
                    continue;
                }

                if (isInternalRecordingDisplayToken(token)) {
                    if ("recording".equalsIgnoreCase(token)) {
                        appendUniqueRecordingPart(parts, "Recording");
                    }
                    continue;
                }

                if (cleanSubtitle.isEmpty() || !token.equalsIgnoreCase(cleanSubtitle)) {
                    appendUniqueRecordingPart(parts, token);
                }
            }

            if (!parts.isEmpty()) {
                if (isRecordingStation) {
                    appendUniqueRecordingPart(parts, "Recording");
                }
                result = joinRecordingParts(parts);
            } else if (isRecordingStation) {
                result = "Recording";
            }
        }
        return result;
    }

    public static void runPersistedRadioSnapshotLoad(MiniPlayerAndroidHostFragment self, Context context) {
        self.loadPersistedRadioSnapshot(context);
    }

    public static boolean checkRadioBufferingFeedback(MiniPlayerAndroidHostFragment self) {
        return self.canShowRadioBufferingFeedback();
    }

    public static void cancelRadioBufferingPlaybackFor(MiniPlayerAndroidHostFragment self) {
        self.cancelRadioBufferingPlayback();
    }

    public static void setRadioPlayRequested(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioPlayRequested = value;
    }

    /**
     * Restores the last podcast snapshot without starting playback.
     */
    private boolean openLastPodcastMiniSnapshot(boolean destination) {
        // The first argument is passed to the coordinator's restore unchanged; false means
        // playback is not forced.
        return restoreLastPodcastMiniSnapshot(destination, false);
    }

    /** Force-open episode details for the saved podcast snapshot. */
    private boolean openLastPodcastMiniSnapshotDetails() {
        if (!isAdded()) {
            return false;
        }
        // The snapshot may be null; the navigation handler decides what a null snapshot opens.
        Station snapshot = resolveLastPodcastMiniSnapshot();
        return miniPlayerNavigation.openPodcastDetails(snapshot);
    }

    /** Force-open the audio player for the saved podcast snapshot. */
    private boolean openLastPodcastMiniSnapshotPlayer() {
        if (!isAdded()) {
            return false;
        }
        Station snapshot = resolveLastPodcastMiniSnapshot();
        return miniPlayerNavigation.openPodcastPlayer(snapshot);
    }

    /**
     * A primary tap while a remote source is shown opens radio details instead. A secondary-strip
     * tap forces the local mode first; the last argument tells the navigation whether the artwork
     * is a generated fallback.
     */
    private void openLocalPlayerFromMiniPlayer(boolean fromSecondaryTap) {
        if (!isAdded()) {
            return;
        }

        if (!fromSecondaryTap && resolveSharedSourceModeForInteraction() == SharedSourceMode.RADIO) {
            openRadioDetailsFromMiniPlayer();
            return;
        }

        if (fromSecondaryTap) {
            currentSharedSourceMode = SharedSourceMode.LOCAL;
        }

        miniPlayerNavigation.openLocalPlayer(
                miniArtwork,
                parentView,
                miniPlayerArtworkEffects != null && miniPlayerArtworkEffects.getUsesGeneratedFallback()
        );
    }

    private void openPodcastPlayerFromMiniPlayer() {
        // The preference switches to the remote source first, so the bar still shows the podcast
        // when the player screen returns.
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        // Podcast mini bar tap opens the full audio player, never episode details.
        if (!miniPlayerNavigation.openPodcastPlayer(resolveLastPodcastMiniSnapshot())) {
            AppLog.d(TAG, "MINI_PODCAST_OPEN skipped reason=no_active_episode_or_snapshot");
        }
    }

    /**
     * Builds the station from the visible fields; a missing or blacklisted station wipes the
     * remote state and redraws instead of navigating.
     */
    private void openRadioDetailsFromMiniPlayer() {
        preferMiniPlayerSource(MiniPlayerSource.RADIO);
        if (shouldTreatPrimaryRemoteAsPodcast()) {
            openPodcastPlayerFromMiniPlayer();
            return;
        }
        Station station = buildVisibleRadioMiniStationSnapshot();
        if (station == null || isHiddenRadioMiniStation(station)) {
            clearHiddenVisibleRadioMiniState("open_radio_details");
            updateMiniPlayerVisibility();
            return;
        }
        miniPlayerNavigation.openRadio(station);
    }

    /**
     * Setting the preference and redrawing before navigating makes the tapped source the primary
     * one when the user comes back.
     */
    private void openSecondarySourceFromMiniPlayer() {
        if (secondarySharedSourceMode == SharedSourceMode.RADIO) {
            preferMiniPlayerSource(MiniPlayerSource.RADIO);
            updateMiniPlayerVisibility();
            openRadioDetailsFromMiniPlayer();
            return;
        }
        if (secondarySharedSourceMode == SharedSourceMode.LOCAL) {
            preferMiniPlayerSource(MiniPlayerSource.LOCAL);
            updateMiniPlayerVisibility();
            openLocalPlayerFromMiniPlayer(true);
        }
    }

    public static void handlePodcastSnapshotRestoredFor(MiniPlayerAndroidHostFragment self, boolean restored, boolean openPlayer) {
        self.handlePodcastSnapshotRestored(restored, openPlayer);
    }

    public static void setRadioPlaying(MiniPlayerAndroidHostFragment self, boolean value) {
        self.radioPlaying = value;
    }

    /**
     * Unlike openLastPodcastMiniSnapshot, this forces the restore to play.
     */
    private boolean playLastPodcastMiniSnapshot(boolean openPlayer) {
        return restoreLastPodcastMiniSnapshot(openPlayer, true);
    }

    /**
     * At most one refresh is outstanding. It is posted on the artwork view when there is one so it
     * runs after that view's pending layout, and on the handler otherwise.
     */
    private void postMiniPlayerUiRefresh() {
        if (binding == null || !isAdded() || getContext() == null || miniUiRefreshPending) {
            return;
        }
        miniUiRefreshPending = true;
        View anchor = miniArtwork != null ? miniArtwork : rootView;
        if (anchor != null) {
            anchor.post(miniUiRefreshRunnable);
        } else {
            mainHandler.post(miniUiRefreshRunnable);
        }
    }

    private void preferMiniPlayerSource(MiniPlayerSource source) {
        miniPlayerStateStore.prefer(source);
    }

    private MiniPlayerSource preferredMiniPlayerSource() {
        // Reads the store's current value; it assumes getValue() is never null, which holds once
        // the store was created.
        return miniPlayerStateStore.getState().getValue().getPreferredSource();
    }

    public static void handleStartUpdateFor(MiniPlayerAndroidHostFragment self, PlaybackEvent playbackEvent) {
        self.onPlaybackEvent(playbackEvent);
    }

    public static void setRadioStationId(MiniPlayerAndroidHostFragment self, String value) {
        self.radioStationId = value;
    }

    public static void handleCreateViewClickFor(MiniPlayerAndroidHostFragment self, View targetView) {
        self.onMiniPlayerClick(targetView);
    }

    public static void setRadioStationLogo(MiniPlayerAndroidHostFragment self, String value) {
        self.radioStationLogo = value;
    }

    /**
     * Rebuilds all remote fields each call, in layers: the live service when it suits the context,
     * then a pending podcast snapshot, a fresh preview, a persisted Station, and finally the
     * persisted fields. Each later layer fills only what is still blank or replaces a stale id,
     * and blacklisted stations are wiped at each step.
     */
    private void refreshRadioSourceSnapshot() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        boolean podcastMiniContext = isPodcastMiniContext();
        boolean radioMiniContext = isRadioMiniContext();
        boolean activeRemoteIsPodcast = isActivePodcastOrAudiobookRemote();
        boolean stationService = service != null
                && !activeRemoteIsPodcast
                && RadioPlaybackService.isActiveStationSession();

        // Podcast contexts accept only a podcast service, radio contexts only a non-podcast
        // station session, and other contexts any running service.
        boolean selectedServiceActive = podcastMiniContext
                ? (service != null && activeRemoteIsPodcast)
                : (radioMiniContext
                ? (service != null && stationService)
                : (service != null));

        boolean sessionActive = selectedServiceActive
                && RadioPlaybackService.isActiveStationSession();

        boolean audibleOrReady = isRadioPlaybackAudibleOrReady(selectedServiceActive, service);
        boolean playRequestPending = isRadioPlayRequestPendingActive();
        boolean serviceHasError = selectedServiceActive && hasRadioStreamError(service);
        boolean loadingOrRequested = selectedServiceActive
                && isRadioPlaybackLoadingOrRequested(service, playRequestPending);

        // An error cancels the pending request and any feedback; otherwise a pending or audible
        // stream clears an earlier terminal error.
        if (serviceHasError) {
            clearRadioPlayRequestPending();
            radioTerminalError = true;
            playRequestPending = false;
            stopRadioUiSyncWatchdog();
            radioBufferingFeedbackCoordinator.cancel();
        } else if (playRequestPending || audibleOrReady) {
            radioTerminalError = false;
        }

        // Audible playback uses up the pending request and dismisses buffering feedback before the
        // flags are recomputed.
        if (audibleOrReady) {
            clearRadioPlayRequestPending();
            playRequestPending = false;
            radioBufferingFeedbackCoordinator.dismiss();
        }

        // Example: service active and READY with playWhenReady and no error gives session true,
        // playing true, buffering false, requested true.
        radioActiveSession = sessionActive || playRequestPending;
        radioPlaying = !radioTerminalError && audibleOrReady;
        radioBuffering = !radioTerminalError
                && !serviceHasError
                && (loadingOrRequested || playRequestPending);
        radioPlayRequested = !radioTerminalError
                && !serviceHasError
                && (((service != null && sessionActive && service.isPlayWhenReadyState()) || playRequestPending));

        String apiStationId = "";
        String apiStationTitle = "";
        String apiStationSubtitle = "";
        String apiStationLogo = "";

        if (selectedServiceActive) {
            apiStationId = trimToEmpty(service.getCurrentStationId());
            apiStationTitle = trimToEmpty(service.getCurrentStationTitle());
            apiStationSubtitle = trimToEmpty(service.getCurrentStationSubtitle());
            apiStationLogo = trimToEmpty(service.getCurrentStationLogo());

            // Podcasts bypass the blacklist; a blacklisted live station is wiped together with
            // every flag and its pending request.
            if (!podcastMiniContext && isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, null)) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=active_service stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearRadioPlayRequestPending();
            }

            if (!apiStationId.isEmpty()) {
                hasSeenRadioSource = true;
            }
        }

        Station pendingPodcastStation = freshPendingPodcastMiniSnapshot();
        boolean hasPendingPodcastMiniSnapshot = pendingPodcastStation != null;
        // In a podcast context the pending snapshot is dropped once the service is audible on the
        // same id; until then it overrides the service fields and keeps polling, showing loading
        // only while nothing is audible.
        if (podcastMiniContext && hasPendingPodcastMiniSnapshot) {
            String pendingPodcastStationId = trimToEmpty(pendingPodcastStation.getStationId());
            if (!pendingPodcastStationId.isEmpty() && TextUtils.equals(apiStationId, pendingPodcastStationId)
                    && selectedServiceActive && audibleOrReady) {
                clearPendingPodcastMiniIfMatches(pendingPodcastStationId, true);
            } else if (!pendingPodcastStationId.isEmpty()) {
                apiStationId = pendingPodcastStationId;
                apiStationTitle = trimToEmpty(pendingPodcastStation.getName());
                apiStationSubtitle = StationTitleCleaner.cleanTitle(pendingPodcastStation.getCtqueryString());
                apiStationLogo = resolveStationLogoUrl(pendingPodcastStation.getLogo(), pendingPodcastStation.getMl());
                radioActiveSession = true;
                radioPlayRequested = true;
                // Only show buffering if audio isn't already playing.
                radioBuffering = !audibleOrReady;
                hasSeenRadioSource = true;
                startRadioUiSyncWatchdog();
            }
        }

        long pendingPreviewAgeMs = System.currentTimeMillis() - RadioPlaybackService.getPendingUiPreviewUpdatedAtMs();
        // Wall-clock age against the 15 000 ms preview limit; a negative age, for example after a
        // clock change, counts as stale.
        boolean pendingPreviewFresh = pendingPreviewAgeMs >= 0L && pendingPreviewAgeMs <= RADIO_PREVIEW_MAX_AGE_MS;
        String pendingPreviewStationId = trimToEmpty(RadioPlaybackService.getPendingUiPreviewStationId());
        if (radioMiniContext
                && !activeRemoteIsPodcast
                && pendingPreviewFresh
                && !isPodcastMiniStationId(pendingPreviewStationId)) {
            String pendingPreviewTitle = trimToEmpty(RadioPlaybackService.getPendingUiPreviewTitle());
            String pendingPreviewSubtitle = trimToEmpty(RadioPlaybackService.getPendingUiPreviewSubtitle());
            String pendingPreviewLogo = trimToEmpty(RadioPlaybackService.getPendingUiPreviewLogo());
            // Applies when the preview has an id and the service has none, a different one, or no
            // title. Example: service on "a" with title, preview "b" applies; preview "a" does
            // not.
            boolean previewMatchesCurrent = !pendingPreviewStationId.isEmpty()
                    && (apiStationId.isEmpty()
                    || !TextUtils.equals(pendingPreviewStationId, apiStationId)
                    || apiStationTitle.isEmpty());
            if (previewMatchesCurrent && isHiddenRadioMiniStation(pendingPreviewStationId, pendingPreviewTitle, pendingPreviewSubtitle, null)) {
                AppLog.d(TAG, "MINI_RADIO_BLACKLIST_HIDE source=pending_preview stationId=" + pendingPreviewStationId);
                previewMatchesCurrent = false;
            }
            if (previewMatchesCurrent) {
                apiStationId = pendingPreviewStationId;
                apiStationTitle = pendingPreviewTitle.isEmpty() ? apiStationTitle : pendingPreviewTitle;
                apiStationSubtitle = pendingPreviewSubtitle.isEmpty() ? apiStationSubtitle : pendingPreviewSubtitle;
                apiStationLogo = pendingPreviewLogo.isEmpty() ? apiStationLogo : pendingPreviewLogo;
                radioActiveSession = true;
                radioPlayRequested = true;
                hasSeenRadioSource = true;
                AppLog.d(TAG, "MINI_RADIO_PREVIEW_APPLIED stationId=" + pendingPreviewStationId + " ageMs=" + pendingPreviewAgeMs);
            }
        }

        // Returns a podcast snapshot in podcast contexts, a non-hidden radio snapshot in radio
        // contexts, and null otherwise.
        Station persistedRadioStation = resolvePersistedRemoteMiniSnapshot(podcastMiniContext, radioMiniContext);
        if (persistedRadioStation != null) {
            if (apiStationId.isEmpty()) apiStationId = trimToEmpty(persistedRadioStation.getStationId());
            if (apiStationTitle.isEmpty()) apiStationTitle = trimToEmpty(persistedRadioStation.getName());
            if (apiStationSubtitle.isEmpty()) apiStationSubtitle = StationTitleCleaner.cleanTitle(persistedRadioStation.getCtqueryString());
            if (apiStationLogo.isEmpty()) apiStationLogo = resolveStationLogoUrl(persistedRadioStation.getLogo(), persistedRadioStation.getMl());
            if (!podcastMiniContext && isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, persistedRadioStation.getUriString())) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=persisted_context stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearPersistedRadioMiniFields();
            }
        } else if (radioMiniContext && (apiStationId.isEmpty() || apiStationTitle.isEmpty())) {
            schedulePersistedRadioSnapshotLoad();
        } else if (!podcastMiniContext && !radioMiniContext && (apiStationTitle.isEmpty() || apiStationSubtitle.isEmpty() || apiStationLogo.isEmpty())) {
            schedulePersistedRadioSnapshotLoad();
        }

        // Persisted fields from the background load fill remaining blanks only outside podcast
        // contexts; a persisted id also revives the session flag.
        if (persistedRadioStation == null && !podcastMiniContext && (!persistedRadioStationId.isEmpty() || !persistedRadioStationTitle.isEmpty() || !persistedRadioStationSubtitle.isEmpty() || !persistedRadioStationLogo.isEmpty())) {
            if (apiStationId.isEmpty()) apiStationId = persistedRadioStationId;
            if (apiStationTitle.isEmpty()) apiStationTitle = persistedRadioStationTitle;
            if (apiStationSubtitle.isEmpty()) apiStationSubtitle = persistedRadioStationSubtitle;
            if (apiStationLogo.isEmpty()) apiStationLogo = persistedRadioStationLogo;
            if (!persistedRadioStationId.isEmpty()) {
                radioActiveSession = true;
                hasSeenRadioSource = true;
            }
            if (isHiddenRadioMiniStation(apiStationId, apiStationTitle, apiStationSubtitle, null)) {
                MessageFormatter.logConcat("MINI_RADIO_BLACKLIST_HIDE source=persisted_fields stationId=", apiStationId, TAG);
                apiStationId = "";
                apiStationTitle = "";
                apiStationSubtitle = "";
                apiStationLogo = "";
                radioActiveSession = false;
                radioPlaying = false;
                radioBuffering = false;
                radioPlayRequested = false;
                clearPersistedRadioMiniFields();
            }
        }

        // The sanitized subtitle is what gets stored, so later comparisons use the cleaned text.
        hasSeenRadioSource = hasSeenRadioSource || !apiStationId.isEmpty() || !apiStationTitle.isEmpty();
        radioStationId = apiStationId;
        radioStationTitle = apiStationTitle;
        radioStationSubtitle = sanitizeMiniRadioSubtitle(apiStationId, apiStationTitle, apiStationSubtitle);
        radioStationLogo = apiStationLogo;
    }
    private static final String MODULE_LOG_TAG = TAG;
    private static final String PREFS_NAME = "radio_service_state";

    private void resetMiniPlayerStateKeys() {
        this.lastMiniStateLogKey = "";
        this.lastMiniQueueStateKey = "";
        this.lastMiniTrackStateKey = "";
    }

    /**
     * Order matters: track info is reloaded first, colours are rebuilt, the listener is
     * reattached, the service state is replayed, and only then is the bar redrawn and a waiting
     * notification request handled.
     */
    private void runDeferredResumeUiRefresh() {
        if (!isMiniPlayerViewActive() || !this.resumed) {
            return;
        }
        if (this.presenter != null) {
            this.presenter.updateTrackInfo();
        }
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
     * Refreshing and rendering first makes the returned mode match what the user sees at tap time,
     * even if the service changed since the last render.
     */
    private SharedSourceMode resolveSharedSourceModeForInteraction() {
        refreshRadioSourceSnapshot();
        renderMiniPlayerState();
        return this.currentSharedSourceMode;
    }

    /**
     * Id exact, then name ignoring case, then cleaned query text ignoring case; blank snapshot
     * values never match.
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
        String query = StationTitleCleaner.cleanTitle(station.getCtqueryString());
        return !query.isEmpty() && query.equalsIgnoreCase(StationTitleCleaner.cleanTitle(this.radioStationSubtitle));
    }

    /**
     * Remotes of the wrong kind for the context never count as playing; otherwise live playback,
     * the playing flag, an active requested session or a playable episode shows the pause icon.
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
     * Without a context it returns a transparent drawable. The palette gradient requires
     * shouldUseArtworkPaletteForMiniPlayer; otherwise both gradient ends use the same surface
     * colour.
     */
    private Drawable resolveMiniPlayerSurfaceBackground() {
        Context context = getContext();
        if (context == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }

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
     * Posts to the main thread; the title argument is used as the station title when cleaning the
     * artist subtitle against the shown station id.
     */
    public static void requestRadioNowPlayingMetadataRefreshInternal(String title, String artist) {
        MiniPlayerAndroidHostFragment fragment = activeInstance();
        if (fragment == null) {
            return;
        }
        fragment.mainHandler.post(() -> {
            setRadioStationSubtitle(fragment,
                    fragment.sanitizeMiniRadioSubtitle(fragment.radioStationId, title, artist));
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

    /**
     * The flag is set before looking up an instance, so the request is still handled by the next
     * instance to start when none is live now.
     */
    public static void requestOpenLocalPlayerFromNotificationInternal() {
        pendingExternalLocalPlayerRequest = true;
        MiniPlayerAndroidHostFragment fragment = activeInstanceRef != null ? activeInstanceRef.get() : null;
        if (fragment != null) {
            fragment.mainHandler.post(fragment::consumePendingExternalLocalPlayerRequest);
        }
    }

    /**
     * The added check runs on the caller's thread; applyExternalRadioPreview checks it again once
     * the post runs.
     */
    public static void requestExternalRadioPreviewRefreshInternal(
            String stationId,
            String stationName,
            String cityState,
            String logoUrl) {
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
     * Builds one snapshot of both sources. Local may use a fallback song only after local was
     * seen; radio needs a renderable source for this tab. The store then chooses between the
     * primary source and the secondary strip.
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
        // A fallback song (not the display song) is shown only after a local source has been seen,
        // so a fresh install does not show a leftover song.
        if (localCanShow && miniLocalSong != displayLocalSong) {
            localCanShow = this.hasSeenLocalSource;
        }
        boolean radioCanShow = shouldShowRadioMiniForCurrentTab() && hasRenderableRadioSource();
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

        // A missing station title falls back to the localized podcasts or radio label, which also
        // goes into the key that detects artwork changes.
        String fallbackRadioTitle = podcastMini
                ? getString(R.string.radio_home_podcasts_title)
                : getString(R.string.radio);
        String stationName = TextUtils.isEmpty(this.radioStationTitle) ? fallbackRadioTitle : this.radioStationTitle;
        String radioSongKey = trimToEmpty(this.radioStationId) + "|" + trimToEmpty(this.radioStationLogo) + "|" + stationName;
        String radioAccessibility = getString(R.string.btn_now_playing, stationName,
                TextUtils.isEmpty(this.radioStationSubtitle)
                        ? getString(R.string.radio_details_station_info_fallback)
                        : this.radioStationSubtitle);

        SleepTimer playerManager = SleepTimer.getInstance();
        // Expects the timer's state flow to hold a non-null state.
        SleepTimerState sleepState = playerManager.timerState.getState().getValue();
        // The strip text is empty while the timer is inactive; requireContext is safe here because
        // isMiniPlayerViewActive was checked on entry.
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
        MiniPlayerSource preferredActiveSource = MiniPlayerSource.LOCAL;
        // A remote preference resolves to PODCAST or RADIO by the same podcast test used for the
        // remote state, so the store matches preference and state by source.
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

    /**
     * Podcast and radio both map to RADIO mode. The parent is asked to refresh when visibility
     * flips or the host's own visibility disagrees with the state.
     */
    private void renderReducedMiniPlayerState(MiniPlayerUiState state) {
        if (this.miniPlayerRenderer == null) {
            return;
        }

        boolean previousMiniPlayerVisible = this.lastRenderedMiniPlayerVisible;
        this.currentSharedSourceMode = state.getSource().isRemote()
                ? SharedSourceMode.RADIO
                : (state.getSource() == MiniPlayerSource.LOCAL
                ? SharedSourceMode.LOCAL
                : SharedSourceMode.NONE);
        if (this.currentSharedSourceMode == SharedSourceMode.LOCAL) {
            this.currentTrackTitle = state.getTitle();
        }
        this.miniPlayerRenderer.render(state);
        this.lastRenderedMiniPlayerVisible = state.getVisible();

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LibraryController) {
            boolean hostVisibilityAligned =
                    ((LibraryController) parentFragment).isSharedMiniPlayerHostVisibilityAligned(state.getVisible());
            boolean hostReconcileMismatch = !hostVisibilityAligned;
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

    /**
     * Uses the same display-or-fallback local song as the render, so artwork and text describe the
     * same track.
     */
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
     * Requires an added fragment; the coordinator then uses the snapshot, metadata and callback
     * supplied in onCreate.
     */
    private boolean restoreLastPodcastMiniSnapshot(boolean attachListener, boolean forceSync) {
        if (!isAdded()) {
            return false;
        }
        return this.miniPlayerRemotePlayback.restorePodcast(attachListener, forceSync);
    }

    /**
     * An explicit feed URL wins; otherwise only a podcast or audiobook media type whose URI looks
     * remote gives a feed, else "".
     */
    private String resolvePodcastSnapshotFeedUrl(Station station) {
        if (station == null) {
            return "";
        }
        String feedUrl = trimToEmpty(station.podcastFeedUrl);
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
     * Tries the service's podcast snapshot, then the JSON under the podcast key, then a direct
     * read of that key. An entry that does not parse to a podcast is removed so it is not parsed
     * again each time.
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
            if (!isPodcastMiniSnapshot(candidate)) {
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
     * In a podcast context this returns the last podcast snapshot as is; in a radio context a
     * podcast or blacklisted radio snapshot gives null, and a blacklisted one also clears the
     * persisted fields.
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
            AppUtils2.appendAndLog(
                    new StringBuilder("MINI_RADIO_BLACKLIST_HIDE source=last_radio_snapshot stationId="),
                    trimToEmpty(candidate.getStationId()),
                    MODULE_LOG_TAG);
            clearPersistedRadioMiniFields();
            return null;
        }
        return candidate;
    }

    /**
     * Returns the first parsed station without checking that it is a podcast; the caller checks.
     * Any failure is logged and gives null.
     */
    private Station resolveLastPodcastMiniSnapshotFromPreferences(Context context) {
        try {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_LAST_PODCAST_MINI_SNAPSHOT, null);
            List parsed = AppUtils3.parseStations(json);
            return parsed.isEmpty() ? null : (Station) parsed.get(0);
        } catch (Exception e) {
            AppLog.w(MODULE_LOG_TAG, "MINI_PODCAST_SNAPSHOT_DIRECT_READ_FAILED", e);
            return null;
        }
    }

    /**
     * While remote is primary only the remembered local song is shown; otherwise the current song
     * is used if it looks local, else the remembered one.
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
     * Fills an empty last-known song from the static memory, then drops it if it looks remote even
     * without the remote-last hint; a rejected song stays cleared.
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
     * A fallback song is offered only after local was seen, so a fresh session with only radio
     * shows no local strip.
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
     * The artist is preferred; the year appears only if positive, so a song with neither gets "".
     */
    private String resolveLocalSubtitle(Song2 song) {
        if (song == null) {
            return "";
        }
        String subtitle = trimToEmpty(song.artistName);
        if (!subtitle.isEmpty()) {
            return subtitle;
        }
        String releaseDate = song.year > 0 ? String.valueOf(song.year) : "";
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
     * Only "recording_" ids are looked up; an unknown recording, a missing context or a failed
     * query gives "".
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
     * Takes station id, title and raw subtitle in that order; a rebuilt subtitle that is only
     * noise becomes "".
     */
    private String sanitizeMiniRadioSubtitle(String displayTitle, String subtitle, String stationId) {
        String normalizedSubtitle = normalizeMiniRecordingSubtitle(displayTitle, subtitle, stationId);
        if (looksLikeMiniRadioSubtitleNoise(displayTitle, subtitle, normalizedSubtitle)) {
            return "";
        }
        return normalizedSubtitle;
    }
    private static final long PERSISTED_RADIO_SNAPSHOT_REFRESH_MIN_DELTA_MS = 30000L;

    /**
     * Reuses the selection content key, so a preview matching a selection accepted within 170 ms
     * is dropped as well as a repeat of the last preview.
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
     * Suppresses only an exact repeat of the full state within 170 ms: the same selection 100 ms
     * later is dropped, 200 ms later it is accepted. The content stamp is updated too, which drops
     * a matching preview.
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
     * Repeated resumes collapse into one refresh 120 ms after the last.
     */
    private void scheduleDeferredResumeUiRefresh() {
        mainHandler.removeCallbacks(resumeUiRefreshRunnable);
        mainHandler.postDelayed(resumeUiRefreshRunnable, 120L);
    }

    /**
     * Example: a load at t=0 s blocks others until t=30 s even if it finished at once; the
     * in-flight flag also blocks while it runs. A rejected submission releases the flag at once.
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
        persistedRadioSnapshotLoadInFlight = true;
        lastPersistedRadioSnapshotLoadAt = now;
        try {
            radioSnapshotExecutor.execute(new DispatchRunnable6(this, appContext, 13));
        } catch (RejectedExecutionException ignored) {
            persistedRadioSnapshotLoadInFlight = false;
        }
    }

    /**
     * Podcast contexts accept only podcast remotes, radio contexts only non-podcast remotes, and
     * AUTO or local contexts accept both.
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

    /**
     * Only the station id decides whether a selection is a podcast; title, subtitle and logo do
     * not.
     */
    private boolean shouldAcceptRemoteSelectionForCurrentContext(
            String stationId,
            String stationTitle,
            String stationSubtitle,
            String logo) {
        boolean podcastSelection = isPodcastOrAudiobookSelection(
                "", "", "", stationId);
        if (isPodcastMiniContext()) {
            return podcastSelection;
        }
        if (isRadioMiniContext()) {
            return !podcastSelection;
        }
        return true;
    }

    /**
     * Remote keeps the main controls when it is shown or preferred and has anything to show. When
     * local can show in this tab local wins; otherwise any remote sign, or remote being the
     * primary source, keeps it.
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
     * Example: marked at t=0; the spinner shows until t=12 000 ms unless playback clears it
     * sooner.
     */
    private boolean shouldKeepLocalPlaybackPending() {
        if (!localPlaybackStartPending) {
            return false;
        }
        return System.currentTimeMillis() - localPlaybackStartPendingAt < 12_000L;
    }

    private boolean shouldForceThemeLedMiniPlayer(Context context) {
        return RadioArtworkPalettePolicy.shouldForceThemeLedMiniPlayer(context);
    }

    /**
     * In a radio context while a podcast plays, the stored radio fields are drawn only if they
     * still match the last radio snapshot or the persisted fields.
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
     * A fresh preview for this context always renders. Podcast contexts also need an active
     * podcast, a podcast id or a matching stored podcast; radio contexts drop podcast ids and
     * check stored radio fields while a podcast plays.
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
     * Radio contexts never treat the remote as a podcast; elsewhere an active podcast, a podcast
     * id, or a stored podcast whose name or query text matches the shown fields makes it one.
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
     * Counts a requested podcast or audiobook as playable once the service reports a request, the
     * station is playing, or a position or duration above zero is known.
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
     * The snapshot is stored statically even when no instance exists, so an instance refreshing
     * within 15 s still shows it; a live instance is switched to loading at once.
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
     * Copies every field the blacklist and navigation read, cleans the query text, and uses
     * "Radio" for a blank bitrate.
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
     * The retry message depends on podcast or radio context; the cancel action stops the stream,
     * and the play control is redrawn afterwards.
     */
    private void showRadioBufferingFeedback() {
        boolean podcastBuffering = isPodcastBufferingFeedbackContext();
        RadioBufferingFeedbackPresenter.show(
                getContext(),
                null,
                rootView,
                getActivity(),
                parentView,
                this::cancelRadioBufferingPlayback,
                podcastBuffering ? R.string.podcast_stream_buffering_retrying
                        : R.string.radio_stream_buffering_retrying
        );
        syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
    }

    /**
     * The song title must equal the snapshot name ignoring case. A podcast snapshot, or a call
     * asking for the podcast test, needs nothing more; radio also needs the cleaned query text to
     * match the artist or album.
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
     * True only during a watchdog run, so state replay inside the run cannot restart the chain.
     */
    private boolean inRadioUiSyncTick;

    /**
     * Resets the window, removes any queued run and posts a new one at once, so two starts in a
     * row still leave one chain.
     */
    private void startRadioUiSyncWatchdog() {
        if (inRadioUiSyncTick) {
            return;
        }
        radioUiSyncStartedAt = System.currentTimeMillis();
        mainHandler.removeCallbacks(radioUiSyncRunnable);
        mainHandler.post(radioUiSyncRunnable);
    }

    private void stopRadioUiSyncWatchdog() {
        mainHandler.removeCallbacks(radioUiSyncRunnable);
    }

    /**
     * Redraws the whole state; the icon comes from the reduced state, not from the argument.
     */
    private void syncMiniPlayControlUi(boolean playing) {
        renderMiniPlayerState();
    }

    /**
     * Replays the service's current playWhenReady and state through onStateChanged, so start,
     * resume and poll reuse the listener's rules; with no service or an error nothing happens.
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
        refreshRadioNowPlayingMetadata(instance, title, subtitle);
    }

    public static void setRadioStationTitle(MiniPlayerAndroidHostFragment instance, String title) {
        instance.radioStationTitle = title;
    }

    /**
     * For an active podcast episode: while buffering, tapping pauses if the service is requesting
     * and retries otherwise; when not buffering it pauses or resumes. Without an episode the last
     * snapshot is played, or the podcast player is opened.
     */
    private void togglePodcastMiniPlayback() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        logMiniRadioPlayTap("toggle_podcast_entry", SharedSourceMode.RADIO);
        if (service != null && RadioPlaybackService.isActivePodcastEpisode()) {
            service.logMiniPlayerPlayDiagnostics("mini_podcast_toggle_before_action");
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
                markRadioPlayRequestPending();
                service.retryFromUser();
                syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
                return;
            }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the presenter, navigation handler and remote coordinator; the coordinator
        // receives method references, so it reads context and snapshots at the time it needs them.
        super.onCreate(savedInstanceState);
        presenter = new PlayerPresenter();
        libraryDestinationRequests = MusicPlayerApplication.getInstance().getLibraryDestinationRequests();
        miniPlayerNavigation = new MiniPlayerNavigationHandler(this, libraryDestinationRequests);
        miniPlayerRemotePlayback = new MiniPlayerRemotePlaybackCoordinator(
                this::getContext,
                this::resolveLastPodcastMiniSnapshot,
                this::buildPodcastRestoreMetadata,
                this::handlePodcastSnapshotRestored
        );
    }

    /**
     * Decision order: start a missing service; switch a radio context away from a podcast; switch
     * a podcast context back to a podcast; start an idle service; then pause or retry while
     * buffering, retry after an error, or plainly pause or resume.
     */
    private void toggleRadioPlayback() {
        RadioPlaybackService service = RadioPlaybackService.getActiveService();
        logMiniRadioPlayTap("toggle_radio_entry", SharedSourceMode.RADIO);
        // With no service the start is requested and the retry runnable polls for it every 250 ms;
        // if starting fails, radio details open instead.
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
        // A radio-only bar that finds a podcast playing restores the radio queue, or else prepares
        // the last radio snapshot as a one-item queue; a hidden snapshot is wiped instead.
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
            if (lastRadio != null && !trimToEmpty(lastRadio.getStationId()).isEmpty()) {
                try {
                    AppLog.d(TAG, "MINI_RADIO_PLAY action=switch_from_podcast stationId=" + trimToEmpty(lastRadio.getStationId()));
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
        // The mirror case: a podcast-only bar restores the podcast queue, or else prepares the
        // stored podcast as a one-item episode queue with its category and feed.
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
        // Buffering with a request in flight counts as a pause request; buffering without one
        // triggers a retry.
        if (radioBuffering) {
            if (service.isPlaybackRequestedOrPlaying()) {
                AppLog.d(TAG, "MINI_RADIO_PLAY action=pause buffering=true");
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
        // Clearing the buffering suppression first lets feedback appear again for the retry.
        if (radioTerminalError || hasRadioStreamError(service)) {
            AppLog.d(TAG, "MINI_RADIO_PLAY action=retry streamError=true");
            RadioBufferingFeedbackPresenter.clearBufferingSuppression();
            markRadioPlayRequestPending();
            service.retryFromUser();
            syncMiniPlayControlUi(resolveRadioPrimaryPlayingState());
            refreshRadioSourceSnapshot();
            renderMiniPlayerState();
            return;
        }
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
     * The secondary strip toggles the source it shows after making it the preference, so the
     * toggled source becomes primary.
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
     * Null becomes "", and every other value is trimmed; most comparisons in this class go through
     * it.
     */
    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    // Static bridges used by callback classes outside this class.
    public static void invokeOnViewClickedFirst(MiniPlayerAndroidHostFragment fragment, View view) {
        fragment.onMiniPlayPauseClick(view);
    }

    public static void accessSetRadioTerminalError(MiniPlayerAndroidHostFragment fragment, boolean radioTerminalError) {
        fragment.radioTerminalError = radioTerminalError;
    }

    /**
     * Needs the view and renderer; when the host mode is not current it hides the bar, otherwise
     * it rebuilds the remote fields and renders.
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
     * Only an active buffering wait without a terminal error reaches the coordinator, which gets
     * the show test and action as callbacks to run later.
     */
    private void updateRadioBufferingFeedback() {
        if (!radioBuffering || radioTerminalError) {
            return;
        }
        radioBufferingFeedbackCoordinator.onActiveWaitChanged(
                radioActiveSession
                        && (shouldShowRadioMiniForCurrentTab()),
                () -> canShowRadioBufferingFeedback(),
                this::showRadioBufferingFeedback
        );
    }

    public static void invokeConstructorTask(MiniPlayerAndroidHostFragment fragment) {
        fragment.togglePresenterPlaybackIfActive();
    }

    public static String accessBuildMiniSongKey(MiniPlayerAndroidHostFragment fragment, Song2 song) {
        return fragment.buildMiniSongKey(song);
    }

    public static void invokeOnViewClickedThird(MiniPlayerAndroidHostFragment fragment, View view) {
        fragment.onSecondaryPlayPauseClick(view);
    }

    public static void accessClearLocalPlaybackStartPending(MiniPlayerAndroidHostFragment fragment) {
        fragment.clearLocalPlaybackStartPending();
    }

    /**
     * Uses the application instance when detached; only the cached "radio" and "podcast" values
     * count as remote.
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
        fragment.onSecondarySourceClick(view);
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
     * AUTO defers to the parent tab; subclasses return a fixed mode to pin the bar to one kind of
     * source.
     */
    public MiniPlayerHostMode getMiniPlayerHostMode() {
        return MiniPlayerHostMode.AUTO;
    }

    /**
     * Works out surface, text and accent colours with readable contrast and hands them to the
     * renderer. The artwork effects get the previous accent first so their palette can load, then
     * the new accent.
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
        if (preferThemeLed) {
            effectivePalette = null;
        }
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
        int accentSoft = ensureReadableTextColor(ColorUtils.blend(accent, 0.35f, Color.WHITE), seedSurface);
        if (miniPlayerRenderer != null) {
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
        renderMiniPlayerState();
        if (miniPlayerArtworkEffects != null) {
            renderMiniArtworkEffect(miniPlayerStateStore.getState().getValue());
        }
    }

    /**
     * Fixed modes answer directly; AUTO asks the parent LibraryController and is false outside
     * one.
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

    @Override
    public void onArtworkSelected() {
        // Only the local artwork is refreshed; remote logos change through rendering.
        super.onArtworkSelected();
        if (!isAdded() || miniArtwork == null) {
            return;
        }
        Song2 localSong = resolveDisplayLocalSong();
        if (localSong != null && miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.refreshLocal(localSong);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup stores its id before the test, so a missing view logs its resource name; any
        // missing view leaves binding null and returns null.
        resetMiniPlayerStateKeys();
        View view = inflater.inflate(R.layout.fragment_mini_player, container, false);

        int id = R.id.adLoadErrorTextView;
        TextView adLoadErrorTextView = (TextView) view.findViewById(R.id.adLoadErrorTextView);
        if (adLoadErrorTextView != null) {
            id = R.id.adViewParent;
            LinearLayout adViewParent = (LinearLayout) view.findViewById(R.id.adViewParent);
            if (adViewParent != null) {
                id = R.id.mini_album_artwork;
                SquareHeightImageView miniAlbumArtwork = (SquareHeightImageView) view.findViewById(R.id.mini_album_artwork);
                if (miniAlbumArtwork != null) {
                    id = R.id.mini_next;
                    RepeatingImageButton miniNext = (RepeatingImageButton) view.findViewById(R.id.mini_next);
                    if (miniNext != null) {
                        id = R.id.mini_play;
                        PlayPauseView miniPlay = (PlayPauseView) view.findViewById(R.id.mini_play);
                        if (miniPlay != null) {
                            id = R.id.mini_play_loading;
                            ProgressBar miniPlayLoading = (ProgressBar) view.findViewById(R.id.mini_play_loading);
                            if (miniPlayLoading != null) {
                                id = R.id.mini_prev;
                                RepeatingImageButton miniPrev = (RepeatingImageButton) view.findViewById(R.id.mini_prev);
                                if (miniPrev != null) {
                                    id = R.id.mini_secondary_radio_icon;
                                    ImageView miniSecondaryRadioIcon = (ImageView) view.findViewById(R.id.mini_secondary_radio_icon);
                                    if (miniSecondaryRadioIcon != null) {
                                        id = R.id.mini_secondary_radio_play;
                                        ImageButton miniSecondaryRadioPlay = (ImageButton) view.findViewById(R.id.mini_secondary_radio_play);
                                        if (miniSecondaryRadioPlay != null) {
                                            id = R.id.mini_secondary_radio_strip;
                                            LinearLayout miniSecondaryRadioStrip = (LinearLayout) view.findViewById(R.id.mini_secondary_radio_strip);
                                            if (miniSecondaryRadioStrip != null) {
                                                id = R.id.mini_secondary_radio_text;
                                                TextView miniSecondaryRadioText = (TextView) view.findViewById(R.id.mini_secondary_radio_text);
                                                if (miniSecondaryRadioText != null) {
                                                    id = R.id.mini_subtitle;
                                                    TextView miniSubtitle = (TextView) view.findViewById(R.id.mini_subtitle);
                                                    if (miniSubtitle != null) {
                                                        id = R.id.parentAdViewGroupFacebook;
                                                        LinearLayout parentAdViewGroupFacebook = (LinearLayout) view.findViewById(R.id.parentAdViewGroupFacebook);
                                                        if (parentAdViewGroupFacebook != null) {
                                                            id = R.id.parentMini;
                                                            ConstraintLayout parentMini = (ConstraintLayout) view.findViewById(R.id.parentMini);
                                                            if (parentMini != null) {
                                                                id = R.id.sleep_timer_strip_label;
                                                                TextView sleepTimerStripLabel = (TextView) view.findViewById(R.id.sleep_timer_strip_label);
                                                                if (sleepTimerStripLabel != null) {
                                                                    id = R.id.track_name;
                                                                    TextView trackName = (TextView) view.findViewById(R.id.track_name);
                                                                    if (trackName != null) {
                                                                        binding = new FragmentMiniPlayerBinding(
                                                                                (LinearLayout) view,
                                                                                adLoadErrorTextView, adViewParent, miniAlbumArtwork, miniNext,
                                                                                miniPlay, miniPlayLoading, miniPrev, miniSecondaryRadioIcon,
                                                                                miniSecondaryRadioPlay, miniSecondaryRadioStrip, miniSecondaryRadioText,
                                                                                miniSubtitle, parentAdViewGroupFacebook, parentMini,
                                                                                sleepTimerStripLabel, trackName);
                                                                        miniPlayerRenderer = new MiniPlayerAndroidRenderer(
                                                                                binding, this::renderMiniArtworkEffect);
                                                                        rootView = binding.root;
                                                                        parentView = binding.parentView;
                                                                        playPauseView = binding.playPause;
                                                                        this.miniPlayLoading = binding.miniPlayLoading;
                                                                        miniPrevButton = binding.miniPrev;
                                                                        miniNextButton = binding.miniNext;
                                                                        this.trackName = binding.trackName;
                                                                        // The subtitle is also looked up by resource name in
                                                                        // the app package; 0 means not found, and the field
                                                                        // then keeps its previous value.
                                                                        int miniSubtitleId =
                                                                                requireContext()
                                                                                        .getResources()
                                                                                        .getIdentifier(
                                                                                                "mini_subtitle",
                                                                                                "id",
                                                                                                requireContext()
                                                                                                        .getPackageName());
                                                                        if (miniSubtitleId != 0) {
                                                                            this.miniSubtitle = (TextView) rootView.findViewById(miniSubtitleId);
                                                                        }
                                                                        secondaryRadioStrip = binding.secondaryStrip;
                                                                        secondaryRadioStripText = binding.secondaryText;
                                                                        secondaryRadioStripIcon = binding.secondaryIcon;
                                                                        secondaryRadioStripPlay = binding.secondaryPlay;
                                                                        this.sleepTimerStripLabel = binding.sleepTimerLabel;
                                                                        miniArtwork = binding.miniArtwork;
                                                                        miniPlayerArtworkEffects = new MiniPlayerArtworkEffectHandler(
                                                                                binding.miniArtwork,
                                                                                this::getContext,
                                                                                this::renderMiniPlayerState);

                                                                        this.parentAdViewGroupFacebook = binding.parentAdFacebook;
                                                                        this.adViewParent = binding.adViewParent;
                                                                        adMessageTextView = binding.adLoadError;

                                                                        // Every surface starts hidden; the first render
                                                                        // decides what to show.
                                                                        rootView.setVisibility(View.GONE);
                                                                        if (parentView != null) {
                                                                            parentView.setVisibility(View.GONE);
                                                                        }
                                                                        if (this.adViewParent != null) {
                                                                            this.adViewParent.setVisibility(View.GONE);
                                                                        }
                                                                        if (this.parentAdViewGroupFacebook != null) {
                                                                            this.parentAdViewGroupFacebook.setVisibility(View.GONE);
                                                                        }
                                                                        if (adMessageTextView != null) {
                                                                            adMessageTextView.setVisibility(View.GONE);
                                                                        }

                                                                        // parentView has both a click listener and a swipe
                                                                        // touch listener; the touch listener calls
                                                                        // performClick itself on an unhandled release.
                                                                        parentView.setOnClickListener(this::onMiniPlayerClick);
                                                                        parentView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

                                                                        playPauseView.setOnClickListener(this::onMiniPlayPauseClick);
                                                                        if (miniPrevButton != null) {
                                                                            miniPrevButton.setOnClickListener(this::onMiniPrevClick);
                                                                        }
                                                                        if (miniNextButton != null) {
                                                                            miniNextButton.setOnClickListener(this::onMiniNextClick);
                                                                        }

                                                                        // Sekundärer Radio-Strip Click-Handler
                                                                        if (secondaryRadioStrip != null) {
                                                                            secondaryRadioStrip.setOnClickListener(this::onSecondarySourceClick);
                                                                        }
                                                                        if (secondaryRadioStripPlay != null) {
                                                                            secondaryRadioStripPlay.setOnClickListener(this::onSecondaryPlayPauseClick);
                                                                        }

                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        CoroutineErrors.logError("Missing required view with ID: " + view.getResources().getResourceName(id));
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the touch listeners and stops the executor, interrupting a load in progress; its
        // posted result then arrives at a fragment that is no longer added.
        if (rootView != null) rootView.setOnTouchListener(null);
        if (parentView != null) parentView.setOnTouchListener(null);

        radioSnapshotExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinds local callbacks, theme and catalog listeners and the sleep timer job before
        // clearing binding, so no callback reaches a null view; then clears all handler messages
        // and the store.
        presenter.unbindView(playerViewAdapter);
        ThemeManager.removeListener(themeRefreshListener);
        WidgetUpdater.catalogListeners.remove(catalogVisibilityListener);
        Job activeJob = sleepTimerSubscriptions.activeJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        sleepTimerSubscriptions.activeJob = null;
        if (miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.clear();
            miniPlayerArtworkEffects = null;
        }
        if (activeInstanceRef != null && activeInstanceRef.get() == this) {
            activeInstanceRef = null;
        }
        miniPlayerRemotePlayback.detach(this.radioStateListener);
        radioBufferingFeedbackCoordinator.cancel();
        clearLocalPlaybackStartPending();
        resetMiniPlayerStateKeys();
        mainHandler.removeCallbacksAndMessages(null);
        miniPlayerStateStore.clear();
        if (miniPlayerRenderer != null) {
            miniPlayerRenderer.reset();
        }
        miniPlayerRenderer = null;
        lastRenderedMiniPlayerVisible = false;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Stops the remote listener, retry and polling, so a paused fragment gets no remote
        // updates until onResume's deferred refresh attaches them again.
        resumed = false;
        mainHandler.removeCallbacks(resumeUiRefreshRunnable);
        detachRadioStateListener();
        mainHandler.removeCallbacks(radioServiceAttachRetryRunnable);
        stopRadioUiSyncWatchdog();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Replaces the sleep timer collection with one tied to the view lifecycle, renders at
        // once, then schedules the fuller refresh for 120 ms later.
        super.onResume();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        MiniPlayerCallback callback = new MiniPlayerCallback(this);
        Job previousJob = sleepTimerSubscriptions.activeJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        sleepTimerSubscriptions.activeJob = null;
        // Collect sleep timer updates in the view lifecycle's scope on the immediate main dispatcher.
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle());
        sleepTimerSubscriptions.activeJob = BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT,
                new FlowCollectCoroutine2(viewLifecycleOwner, callback, null, 0));
        renderMiniPlayerNow(this);
        resumed = true;
        scheduleDeferredResumeUiRefresh();
    }

    @Override
    public void onStart() {
        // Registers the instance first, so static requests made during the steps below find it.
        super.onStart();
        activeInstanceRef = new WeakReference<>(this);

        WidgetUpdater.catalogListeners.add(catalogVisibilityListener);

        if (themeRefreshListener == null) {
            themeRefreshListener = this::onPlaybackEvent;
        }
        ThemeManager.addListener(themeRefreshListener);

        ensureRadioStateListenerAttached();
        syncRadioPlaybackStateFromActiveService("start");
        refreshRadioSourceSnapshot();

        updateMiniPlayerVisibility();
        consumePendingExternalLocalPlayerRequest();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding here lets presenter callbacks arrive only after the views exist.
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(playerViewAdapter);
    }

    /**
     * Lets the parent ask for a recompute after its tab or host changes.
     */
    public void refreshForHostContext() {
        updateMiniPlayerVisibility();
    }

    @Override
    public String screenName() {
        return "MiniPlayerFragment";
    }

    /**
     * LOCAL_ONLY yes, other fixed modes no; AUTO follows the parent's local tab and defaults to
     * true outside a LibraryController.
     */
    public boolean shouldShowLocalMiniForCurrentTab() {
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
            return true;
        }
        if (getMiniPlayerHostMode() != MiniPlayerHostMode.AUTO) {
            return false;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LibraryController) {
            return ((LibraryController) parentFragment).isLocalTabSelectedForMiniPlayer();
        }
        return true;
    }

    /**
     * RADIO_ONLY and PODCAST_ONLY yes, LOCAL_ONLY no; AUTO needs a LibraryController parent with
     * the radio or podcast tab selected, so it is false outside one.
     */
    public boolean shouldShowRadioMiniForCurrentTab() {
        if (getMiniPlayerHostMode() != MiniPlayerHostMode.RADIO_ONLY
                && getMiniPlayerHostMode() != MiniPlayerHostMode.PODCAST_ONLY) {
            if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
                return false;
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LibraryController) {
                LibraryController controller = (LibraryController) parentFragment;
                if (controller.isRadioTabSelectedForMiniPlayer() || controller.isPodcastTabSelectedForMiniPlayer()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void openLocalPlayerFromMiniPlayer() {
        openLocalPlayerFromMiniPlayer(false);
    }

    // Blacklisted radio stations are hidden from the mini player; podcasts never are.
    private boolean isHiddenRadioMiniStation(Station station) {
        // Podcasts never count as hidden; without a context, or if the blacklist check throws, the
        // station is shown.
        if (station != null && !isPodcastMiniSnapshot(station)) {
            Context context = getContext();
            if (context == null) {
                return false;
            }
            try {
                return new RadioBlacklist(context).isBlacklisted(station);
            } catch (Exception e) {
                AppLog.w("MiniPlayerFragment",
                        "MINI_RADIO_BLACKLIST_CHECK_FAILED stationId=" + trimToEmpty(station.getStationId()), e);
                return false;
            }
        }
        return false;
    }

    private boolean isLikelyRemotePlaybackSong(Song2 song) {
        return isLikelyRemotePlaybackSong(song, true);
    }

    /**
     * Separator characters stripped from the ends of recording text: hyphen, bar, colon and
     * several bullet and dot forms.
     */
    private boolean isRecordingTrimChar(char c) {
        return c == '-' || c == '|' || c == ':' || c == '\u2022' || c == '\u00b7' || c == '\u2027' || c == '\u25aa'
                || c == '\u25ab';
    }

    private boolean shouldUseArtworkPaletteForMiniPlayer(Context context) {
        return false;
    }

    /**
     * Swipes always drive the local presenter, whichever source the bar shows.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(android.content.Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            presenter.skip();
        }

        public void onSwipeRight() {
            presenter.prev(false);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // A release that the gesture detector does not handle, such as a plain tap, becomes a
            // click; a fling is handled, so it does not also open a player.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
                AppLog.d("MiniPlayerFragment", "MINI_PLAYER_TAP action=touch_" + event.getActionMasked() + " x=" + event.getX() + " y=" + event.getY());
                logMiniStateEvent(MiniPlayerAndroidHostFragment.this, "mini_touch");
            }
            boolean handled = gestureDetector.onTouchEvent(event);
            if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return handled;
        }

        public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(
                    MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: dx = -150, dy = 20, vx = -800 is mostly horizontal and past both limits
                // of 100, so it is a left swipe and skips to the next track.
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                if (Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
