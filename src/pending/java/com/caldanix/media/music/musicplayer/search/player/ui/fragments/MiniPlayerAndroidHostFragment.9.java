package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerAndroidRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerArtworkEffectHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerRemotePlaybackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerStateStore;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatingImageButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SquareHeightImageView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseSupportFragment;
import unnamed.CatalogListener;
import unnamed.CatalogVisibilityHandler;
import unnamed.ClickHandler;
import unnamed.CoroutineErrors;
import unnamed.CoroutineHandler;
import unnamed.DispatcherProvider;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.LifecycleHost;
import unnamed.LifecycleScope;
import unnamed.LifecycleScopes;
import unnamed.MiniPlayerCallback;
import unnamed.ProgressTicker;
import unnamed.RadioBlacklist;
import unnamed.ResultListener2;
import unnamed.RetryCallback;
import unnamed.RoomTransactionRunner;
import unnamed.SleepTimerCollectBlock;
import unnamed.SleepTimerSubscriptions;
import unnamed.Song2;
import unnamed.SubscriptionJob;
import unnamed.ThemeManager;
import unnamed.WidgetUpdater;

/**
 * Mini-player host shared by local and radio playback. Which mini player shows depends on the
 * {@link MiniPlayerHostMode} and, in AUTO mode, on the selected tab of the parent library.
 */
public abstract class MiniPlayerAndroidHostFragment extends BaseFragment {

    PlayerPresenter presenter;

    private final SleepTimerSubscriptions sleepTimerSubscriptions = new SleepTimerSubscriptions();
    private final CatalogListener catalogVisibilityListener = new CatalogVisibilityHandler(this, 0);
    private MiniPlayerAndroidRenderer miniPlayerRenderer;
    private FragmentMiniPlayerBinding binding;

    View rootView;
    View parentView;
    PlayPauseView playPauseView;
    ProgressBar miniPlayLoading;
    ImageButton miniPrevButton;

    ImageView miniArtwork;
    ImageButton miniNextButton;
    TextView trackName;
    TextView miniSubtitle;
    LinearLayout secondaryRadioStrip;
    TextView secondaryRadioStripText;
    ImageView secondaryRadioStripIcon;
    ImageButton secondaryRadioStripPlay;
    TextView sleepTimerStripLabel;
    private MiniPlayerArtworkEffectHandler miniPlayerArtworkEffects;

    ViewGroup parentAdViewGroupFacebook;
    ViewGroup adViewParent;
    TextView adMessageTextView;
    boolean resumed;

    private final MiniPlayerStateStore miniPlayerStateStore = new MiniPlayerStateStore();
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread. The same
     * handler is passed to the buffering coordinator.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RadioBufferingFeedbackCoordinator radioBufferingFeedbackCoordinator =
            new RadioBufferingFeedbackCoordinator(mainHandler);
    /**
     * A single worker runs radio snapshot tasks one at a time, in the order they were submitted.
     */
    private final ExecutorService radioSnapshotExecutor = Executors.newSingleThreadExecutor();
    MiniPlayerRemotePlaybackCoordinator miniPlayerRemotePlayback;

    /**
     * volatile makes a new reference written in onStart visible to readers on other threads.
     */
    private static volatile WeakReference<MiniPlayerAndroidHostFragment> activeInstanceRef;
    private ResultListener2 themeRefreshListener;
    private final Runnable resumeUiRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            runDeferredResumeRefresh(MiniPlayerAndroidHostFragment.this);
        }
    };

    /**
     * This is reset to false whenever the view is destroyed, so a recreated view is rendered as if
     * nothing had been shown yet.
     */
    private boolean lastRenderedMiniPlayerVisible = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // State keys are reset both here and in onDestroyView. A recreated view therefore never
        // compares against keys rendered into an earlier view.
        resetMiniPlayerStateKeys();
        View view = inflater.inflate(R.layout.fragment_mini_player, container, false);

        // Each required view is looked up in turn and id is updated before each lookup. A single
        // missing view ends the chain and falls through to the error log below, so no field is
        // assigned and no listener is attached.
        int id = R.id.adLoadErrorTextView;
        TextView adLoadErrorTextView = (TextView) RoomTransactionRunner.findView(R.id.adLoadErrorTextView, view);
        if (adLoadErrorTextView != null) {
            id = R.id.adViewParent;
            LinearLayout adViewParent = (LinearLayout) RoomTransactionRunner.findView(R.id.adViewParent, view);
            if (adViewParent != null) {
                id = R.id.mini_album_artwork;
                SquareHeightImageView miniAlbumArtwork = (SquareHeightImageView) RoomTransactionRunner.findView(R.id.mini_album_artwork, view);
                if (miniAlbumArtwork != null) {
                    id = R.id.mini_next;
                    RepeatingImageButton miniNext = (RepeatingImageButton) RoomTransactionRunner.findView(R.id.mini_next, view);
                    if (miniNext != null) {
                        id = R.id.mini_play;
                        PlayPauseView miniPlay = (PlayPauseView) RoomTransactionRunner.findView(R.id.mini_play, view);
                        if (miniPlay != null) {
                            id = R.id.mini_play_loading;
                            ProgressBar miniPlayLoading = (ProgressBar) RoomTransactionRunner.findView(R.id.mini_play_loading, view);
                            if (miniPlayLoading != null) {
                                id = R.id.mini_prev;
                                RepeatingImageButton miniPrev = (RepeatingImageButton) RoomTransactionRunner.findView(R.id.mini_prev, view);
                                if (miniPrev != null) {
                                    id = R.id.mini_secondary_radio_icon;
                                    ImageView miniSecondaryRadioIcon = (ImageView) RoomTransactionRunner.findView(R.id.mini_secondary_radio_icon, view);
                                    if (miniSecondaryRadioIcon != null) {
                                        id = R.id.mini_secondary_radio_play;
                                        ImageButton miniSecondaryRadioPlay = (ImageButton) RoomTransactionRunner.findView(R.id.mini_secondary_radio_play, view);
                                        if (miniSecondaryRadioPlay != null) {
                                            id = R.id.mini_secondary_radio_strip;
                                            LinearLayout miniSecondaryRadioStrip = (LinearLayout) RoomTransactionRunner.findView(R.id.mini_secondary_radio_strip, view);
                                            if (miniSecondaryRadioStrip != null) {
                                                id = R.id.mini_secondary_radio_text;
                                                TextView miniSecondaryRadioText = (TextView) RoomTransactionRunner.findView(R.id.mini_secondary_radio_text, view);
                                                if (miniSecondaryRadioText != null) {
                                                    id = R.id.mini_subtitle;
                                                    TextView miniSubtitle = (TextView) RoomTransactionRunner.findView(R.id.mini_subtitle, view);
                                                    if (miniSubtitle != null) {
                                                        id = R.id.parentAdViewGroupFacebook;
                                                        LinearLayout parentAdViewGroupFacebook = (LinearLayout) RoomTransactionRunner.findView(R.id.parentAdViewGroupFacebook, view);
                                                        if (parentAdViewGroupFacebook != null) {
                                                            id = R.id.parentMini;
                                                            ConstraintLayout parentMini = (ConstraintLayout) RoomTransactionRunner.findView(R.id.parentMini, view);
                                                            if (parentMini != null) {
                                                                id = R.id.sleep_timer_strip_label;
                                                                TextView sleepTimerStripLabel = (TextView) RoomTransactionRunner.findView(R.id.sleep_timer_strip_label, view);
                                                                if (sleepTimerStripLabel != null) {
                                                                    id = R.id.track_name;
                                                                    TextView trackName = (TextView) RoomTransactionRunner.findView(R.id.track_name, view);
                                                                    if (trackName != null) {
                                                                        binding = new FragmentMiniPlayerBinding(
                                                                                (LinearLayout) view,
                                                                                adLoadErrorTextView, adViewParent, miniAlbumArtwork, miniNext,
                                                                                miniPlay, miniPlayLoading, miniPrev, miniSecondaryRadioIcon,
                                                                                miniSecondaryRadioPlay, miniSecondaryRadioStrip, miniSecondaryRadioText,
                                                                                miniSubtitle, parentAdViewGroupFacebook, parentMini,
                                                                                sleepTimerStripLabel, trackName);
                                                                        miniPlayerRenderer = new MiniPlayerAndroidRenderer(
                                                                                binding, new MiniPlayerCallback(this));
                                                                        rootView = binding.root;
                                                                        parentView = binding.parentView;
                                                                        playPauseView = binding.playPause;
                                                                        this.miniPlayLoading = binding.miniPlayLoading;
                                                                        miniPrevButton = binding.miniPrev;
                                                                        miniNextButton = binding.miniNext;
                                                                        this.trackName = binding.trackName;
                                                                        // mini_subtitle is resolved again by name at
                                                                        // runtime. getIdentifier returns 0 when no such ID
                                                                        // exists in the package, and in that case the
                                                                        // miniSubtitle field is left untouched.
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
                                                                                new MiniPlayerCallback(this),
                                                                                new RetryCallback(this, 6));

                                                                        this.parentAdViewGroupFacebook = binding.parentAdFacebook;
                                                                        this.adViewParent = binding.adViewParent;
                                                                        adMessageTextView = binding.adLoadError;

                                                                        // The mini player and all ad containers start
                                                                        // hidden. Only the later visibility update may show
                                                                        // them, so the player never flashes before the host
                                                                        // mode and tab have been checked.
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

                                                                        parentView.setOnClickListener(new ClickHandler(this, 0));
                                                                        parentView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

                                                                        playPauseView.setOnClickListener(new ClickHandler(this, 1));
                                                                        if (miniPrevButton != null) {
                                                                            miniPrevButton.setOnClickListener(new ClickHandler(this, 2));
                                                                        }
                                                                        if (miniNextButton != null) {
                                                                            miniNextButton.setOnClickListener(new ClickHandler(this, 3));
                                                                        }

                                                                        // Sekundärer Radio-Strip Click-Handler
                                                                        if (secondaryRadioStrip != null) {
                                                                            secondaryRadioStrip.setOnClickListener(new ClickHandler(this, 4));
                                                                        }
                                                                        if (secondaryRadioStripPlay != null) {
                                                                            secondaryRadioStripPlay.setOnClickListener(new ClickHandler(this, 5));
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
        // The id variable always holds the last ID looked up, so when a lookup returns null this
        // message names the view that was missing, and onCreateView then returns null instead of a
        // view.
        CoroutineErrors.logError("Missing required view with ID: " + view.getResources().getResourceName(id));
        return null;
    }

    @Override
    public void onDestroy() {
        // Touch listeners are detached so the views no longer hold the swipe listener, whose inner
        // class references this fragment.
        if (rootView != null) rootView.setOnTouchListener(null);
        if (parentView != null) parentView.setOnTouchListener(null);

        // The executor is final and belongs to the fragment instance, not to its view, so it is
        // shut down only here. Once shut down it rejects new tasks, and shutdownNow also
        // interrupts any snapshot task still running.
        radioSnapshotExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView(playerViewAdapter);
        ThemeManager.removeListener(themeRefreshListener);
        WidgetUpdater.catalogListeners.remove(catalogVisibilityListener);
        SubscriptionJob activeJob = sleepTimerSubscriptions.activeJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        sleepTimerSubscriptions.activeJob = null;
        if (miniPlayerArtworkEffects != null) {
            miniPlayerArtworkEffects.clear();
            miniPlayerArtworkEffects = null;
        }
        // The static reference is cleared only while it still points to this instance. A newer
        // instance that registered itself in onStart keeps its entry.
        if (activeInstanceRef != null && activeInstanceRef.get() == this) {
            activeInstanceRef = null;
        }
        miniPlayerRemotePlayback.detach(this.radioStateListener);
        radioBufferingFeedbackCoordinator.cancel();
        clearLocalPlaybackStartPending();
        resetMiniPlayerStateKeys();
        // This removes every pending message on this handler, including the deferred resume
        // refresh and any runnable the buffering coordinator posted through it. Nothing scheduled
        // earlier can run against the cleared view state.
        mainHandler.removeCallbacksAndMessages(null);
        miniPlayerStateStore.clear();
        if (miniPlayerRenderer != null) {
            miniPlayerRenderer.reset();
        }
        miniPlayerRenderer = null;
        lastRenderedMiniPlayerVisible = false;
        // binding is dropped last among the view-related fields, after the renderer reset that may
        // still touch the bound views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // resumed is cleared before pending callbacks are removed, so anything already running
        // sees the paused state.
        resumed = false;
        // The deferred refresh and the radio-service attach retry are both removed here. Neither
        // may fire while the fragment is paused.
        mainHandler.removeCallbacks(resumeUiRefreshRunnable);
        detachRadioStateListener();
        mainHandler.removeCallbacks(radioServiceAttachRetryRunnable);
        stopRadioUiSyncWatchdog();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleHost viewLifecycleOwner = getViewLifecycleOwner();
        MiniPlayerCallback callback = new MiniPlayerCallback(this);
        // Any earlier sleep-timer collection is cancelled before a new one is launched. Without
        // this, repeated resumes would leave several collectors delivering to the same callback.
        SubscriptionJob previousJob = sleepTimerSubscriptions.activeJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        sleepTimerSubscriptions.activeJob = null;
        // Collect sleep timer updates in the view lifecycle's scope on the immediate main dispatcher.
        LifecycleScope scope = LifecycleScopes.scopeOf(viewLifecycleOwner.getLifecycle());
        sleepTimerSubscriptions.activeJob = CoroutineHandler.launch(scope, DispatcherProvider.main.immediate, null,
                new SleepTimerCollectBlock(viewLifecycleOwner, callback, null, 0), 2);
        // The first render runs while resumed is still false, and resumed is set only afterwards.
        // The deferred refresh is scheduled last so it observes the resumed state.
        renderMiniPlayerNow(this);
        resumed = true;
        scheduleDeferredResumeUiRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The instance is published through a weak reference so the static field never keeps a
        // destroyed fragment alive.
        activeInstanceRef = new WeakReference<>(this);

        WidgetUpdater.catalogListeners.add(catalogVisibilityListener);

        // The theme listener is created once per fragment and reused, so removeListener in
        // onDestroyView gets the same object that was added.
        if (themeRefreshListener == null) {
            themeRefreshListener = new ProgressTicker(7, this);
        }
        ThemeManager.addListener(themeRefreshListener);

        // The radio listener is attached and state is pulled from the active service before the
        // snapshot refresh and visibility update. This lets the visibility decision use current
        // radio state.
        ensureRadioStateListenerAttached();
        syncRadioPlaybackStateFromActiveService("start");
        refreshRadioSourceSnapshot();

        updateMiniPlayerVisibility();
        // A pending external request to open the local player is handled only after visibility has
        // been updated for this start.
        consumePendingExternalLocalPlayerRequest();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(playerViewAdapter);
    }

    public void refreshForHostContext() {
        updateMiniPlayerVisibility();
    }

    @Override
    public String screenName() {
        return "MiniPlayerFragment";
    }

    /**
     * LOCAL_ONLY always shows the local mini player, and modes other than AUTO never do. In AUTO
     * the parent library's selected tab decides. Without a LibraryController parent the local mini
     * player is shown.
     */
    public boolean shouldShowLocalMiniForCurrentTab() {
        if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
            return true;
        }
        if (getMiniPlayerHostMode() != MiniPlayerHostMode.AUTO) {
            return false;
        }
        BaseSupportFragment parentFragment = getParentFragment();
        if (parentFragment instanceof LibraryController) {
            return ((LibraryController) parentFragment).isLocalTabSelectedForMiniPlayer();
        }
        return true;
    }

    /**
     * RADIO_ONLY and PODCAST_ONLY always show the radio mini player, and LOCAL_ONLY never does. In
     * any other mode, AUTO included, it shows only when the parent library has the radio or
     * podcast tab selected. Without a LibraryController parent it stays hidden, the opposite of
     * the local default.
     */
    public boolean shouldShowRadioMiniForCurrentTab() {
        if (getMiniPlayerHostMode() != MiniPlayerHostMode.RADIO_ONLY
                && getMiniPlayerHostMode() != MiniPlayerHostMode.PODCAST_ONLY) {
            if (getMiniPlayerHostMode() == MiniPlayerHostMode.LOCAL_ONLY) {
                return false;
            }
            BaseSupportFragment parentFragment = getParentFragment();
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
        // A null station, a podcast snapshot, a detached fragment or a failing blacklist lookup
        // all count as not hidden. Only a confirmed blacklist hit hides the station.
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
     * These are separator characters: hyphen, pipe, colon, bullet, middle dot, hyphenation point,
     * and small black and white squares.
     */
    private boolean isRecordingTrimChar(char c) {
        return c == '-' || c == '|' || c == ':' || c == '\u2022' || c == '\u00b7' || c == '\u2027' || c == '\u25aa'
                || c == '\u25ab';
    }

    /**
     * This returns false for every context, so the artwork palette is never used for the mini
     * player.
     */
    private boolean shouldUseArtworkPaletteForMiniPlayer(Context context) {
        return false;
    }

    public enum SharedSourceMode {
        NONE,
        LOCAL,
        RADIO
    }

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
            // Masked actions are used so a secondary pointer going up or down is not mistaken for
            // a plain tap.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
                AppLog.d("MiniPlayerFragment", "MINI_PLAYER_TAP action=touch_" + event.getActionMasked() + " x=" + event.getX() + " y=" + event.getY());
                logMiniStateEvent(MiniPlayerAndroidHostFragment.this, "mini_touch");
            }
            // onDown returns true, so the detector claims ACTION_DOWN and keeps receiving the rest
            // of the gesture. For ACTION_UP it reports true only when a fling was consumed.
            boolean handled = gestureDetector.onTouchEvent(event);
            // An ACTION_UP that did not end in a fling is forwarded to performClick. That way the
            // parent's click listener still opens the player even though this touch listener
            // consumes the gesture.
            if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return handled;
        }

        public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            /**
             * These are raw pixels and pixels per second, not density-independent units, so the
             * effective swipe length varies with screen density.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(
                    MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // A fling counts as a swipe only if it is more horizontal than vertical and
                // exceeds both thresholds. For example, diffX=150, diffY=40 and velocityX=800 is a
                // right swipe. diffX=90 is ignored whatever the speed.
                if (Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive diffX means the finger moved right, which goes to the previous
                    // track. Moving left skips forward.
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

    /**
     * A plain holder of four strings with no null checks. Callers decide which values may be
     * absent.
     */
    @SuppressWarnings("unused")
    public static final class PersistedRadioSnapshot {
        final String stationId;
        final String title;
        final String subtitle;
        final String logo;

        public PersistedRadioSnapshot(String stationId, String title, String subtitle, String logo) {
            this.stationId = stationId;
            this.title = title;
            this.subtitle = subtitle;
            this.logo = logo;
        }
    }
}
