package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatingImageButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ShuffleButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SizableSeekBar;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SnowfallView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ThemedStatusBarView;
import com.bumptech.glide.Glide;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import unnamed.ClickAction;
import unnamed.FragmentEventListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.LayoutChangeListener;
import unnamed.PlayerUiTask;
import unnamed.PreferenceAccess;
import unnamed.RepeatCallback;
import unnamed.ShuttleUtils;
import unnamed.TouchDispatcher;
import unnamed.ViewCompatHelper;

/**
 * Full-screen now-playing screen. The presenter is created once per fragment in onCreate, while
 * the view fields are rebuilt in onCreateView and released in onDestroyView. Every field that
 * holds a view may be null between those two calls, and also when the layout lacks that id.
 */
public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    /**
     * Key for the Bundle saved with the instance state, distinct from the preference keys below.
     */
    private static final String STATE_PLAYER_VISUALIZER_MODE_INDEX = "state.player.visualizer.mode.index";
    private static final String PREF_PLAYER_VISUALIZER_ENABLED = "ui.player.visualizer.enabled";
    private static final String PREF_PLAYER_VISUALIZER_MODE_INDEX = "ui.visualizer.mode.index";
    private static final String FRAGMENT_TAG_QUEUE_PAGER = "QueuePagerFragment";

    PlayerPresenter presenter;
    /**
     * Bound to the main looper so posted work touches views on the UI thread. onDestroyView clears
     * everything queued on it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    Context context;

    private SharedPreferences prefs;
    SnowfallView snowfallView;

    TextView seekTimeBubble;
    TextView currentTime;
    TextView totalTime;
    TextView track;
    TextView album;
    TextView artist;

    PlayPauseView playPauseView;
    ProgressBar playPauseLoadingView;

    ImageView nowPlayingBackdropImage;
    private ValueAnimator nowPlayingBackdropAnimator;
    private int[] nowPlayingBackdropGradientColors;

    ImageView nowPlayingArtwork;
    private int nowPlayingArtworkLoadToken;
    private String inFlightArtworkSourceKey;
    private String appliedArtworkSourceKey;
    ImageView nowPlayingFallbackBackground;
    View nowPlayingTrackCard;
    FrameLayout nowPlayingVideoHost;
    private View videoQuickActions;
    private ImageButton videoQuickPortraitButton;
    private ImageButton videoQuickLandscapeButton;
    private FrameLayout videoFullscreenOverlay;
    private FrameLayout videoFullscreenSurfaceHost;
    private SurfaceView videoFullscreenSurfaceView;
    private ImageButton videoFullscreenBackButton;
    private ImageButton videoFullscreenPortraitButton;
    private ImageButton videoFullscreenLandscapeButton;
    SurfaceView nowPlayingVideoView;
    View mediaTypeBadge;
    TextView mediaTypeBadgeText;
    View nowPlayingControlsCard;
    View nowPlayingGlowLayer;
    SizableSeekBar seekBar;
    RaindropView heartEffectView;
    ImageButton playerLyricsAction;
    ImageButton playerCutAction;
    ImageView playerToolbarMoreAction;
    ImageButton playerEffectAction;
    ImageButton playerEqualizerAction;
    ImageButton playerArtworkAction;
    ImageButton playerSleepAction;
    ThemedStatusBarView statusBarView;
    View playerContentRoot;
    View playerBottomSurface;
    private int baseContentPaddingStart;
    private int baseContentPaddingTop;
    private int baseContentPaddingEnd;

    RepeatingImageButton nextButton;
    RepeatingImageButton prevButton;
    View seekBack10Button;
    View seekForward10Button;
    ShuffleButton shuffleButton;
    RepeatButton repeatButton;

    View toolbarDivider;
    private View rootView;

    Toolbar toolbar;
    ViewGroup parentAdViewGroup;
    private Runnable toolbarA11yRunnable;
    /**
     * Held as a single instance so removeCallbacks in onDestroyView matches the same object that
     * was posted.
     */
    private final Runnable clearPlayPauseLoadingRunnable = new PlayerUiTask(this, 0);
    private boolean isLandscape;
    private OnBackPressedCallback fullscreenBackCallback;
    private View playerUpNextPeek;
    private TextView playerUpNextPeekTitle;
    private TextView playerUpNextPeekPosition;
    private ImageView playerUpNextPeekArrow;
    private boolean playerVisualizerVisible;
    private int playerVisualizerModeIndex;
    /**
     * Set to true again on every onCreateView, so each new view skips its first resume refresh.
     */
    private boolean skipInitialResumeTrackRefresh = true;
    private boolean pendingPlaybackToggle;
    private boolean launchSeedVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enabled flag is forced to false on every create. It is written only when it reads
        // true, so normal launches cause no preference write; apply() saves it asynchronously.
        prefs = PreferenceAccess.create(getContext());
        // Keep the player visualizer disabled.
        if (prefs.getBoolean(PREF_PLAYER_VISUALIZER_ENABLED, false)) {
            prefs.edit().putBoolean(PREF_PLAYER_VISUALIZER_ENABLED, false).apply();
        }
        // Visibility is false on both paths. Only the mode index differs: after recreation it
        // comes from the saved Bundle, otherwise from preferences, and it defaults to 0 in both
        // cases.
        if (savedInstanceState != null) {
            playerVisualizerVisible = false;
            playerVisualizerModeIndex = savedInstanceState.getInt(STATE_PLAYER_VISUALIZER_MODE_INDEX, 0);
        } else {
            playerVisualizerVisible = false;
            playerVisualizerModeIndex = prefs.getInt(PREF_PLAYER_VISUALIZER_MODE_INDEX, 0);
        }

        // Lives as long as the fragment, not the view; onDestroyView only unbinds it.
        presenter = new PlayerPresenter();
        // onCreate runs after attach, so requireContext does not throw here.
        context = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the FragmentManager; attaching here as well
        // would add it to the container twice.
        rootView = inflater.inflate(R.layout.fragment_player, container, false);
        isLandscape = ShuttleUtils.isLandscape();

        toolbar = rootView.findViewById(R.id.toolbar);
        playerToolbarMoreAction = rootView.findViewById(R.id.player_toolbar_more_action);
        playerLyricsAction = rootView.findViewById(R.id.player_action_lyrics);
        playerCutAction = rootView.findViewById(R.id.player_action_cut);
        toolbar.setTitleTextAppearance(requireContext(), R.style.TextAppearance_MusicPlayer_ToolbarTitle);
        toolbar.setSubtitleTextAppearance(requireContext(), R.style.TextAppearance_MusicPlayer_ToolbarSubtitle);


        playPauseView = rootView.findViewById(R.id.play);
        playPauseLoadingView = rootView.findViewById(R.id.player_play_loading);
        shuffleButton = rootView.findViewById(R.id.shuffle);
        repeatButton = rootView.findViewById(R.id.repeat);
        nextButton = rootView.findViewById(R.id.next);
        prevButton = rootView.findViewById(R.id.prev);
        seekBack10Button = rootView.findViewById(R.id.seek_back_10);
        seekForward10Button = rootView.findViewById(R.id.seek_forward_10);

        currentTime = rootView.findViewById(R.id.current_time);
        totalTime = rootView.findViewById(R.id.total_time);
        seekTimeBubble = rootView.findViewById(R.id.seek_time_bubble);
        // The alpha 0xF2 (242/255, about 95%) keeps the pill nearly opaque. The radius and
        // elevation are in dp; at density 2.0 the corner becomes 28px and the elevation 24px.
        if (seekTimeBubble != null) {
            // Rounded, nearly opaque white pill raised above the now-playing layers.
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(0xF2FFFFFF);
            background.setCornerRadius(14f * density);
            seekTimeBubble.setBackground(background);
            float elevation = density * 12f;
            ViewCompatHelper.setElevation(seekTimeBubble, elevation);
            seekTimeBubble.setTranslationZ(elevation);
            // bringToFront moves the bubble to the end of its parent's child list, so it also
            // draws after its siblings where z values are equal.
            seekTimeBubble.bringToFront();
        }
        track = rootView.findViewById(R.id.text1);
        album = rootView.findViewById(R.id.text2);
        artist = rootView.findViewById(R.id.text3);
        nowPlayingBackdropImage = rootView.findViewById(R.id.player_now_playing_backdrop);
        nowPlayingArtwork = rootView.findViewById(R.id.player_now_playing_artwork);
        nowPlayingFallbackBackground = rootView.findViewById(R.id.player_now_playing_fallback_background);
        nowPlayingVideoHost = rootView.findViewById(R.id.player_now_playing_video);
        videoQuickActions = rootView.findViewById(R.id.player_video_quick_actions);
        videoQuickPortraitButton = rootView.findViewById(R.id.player_video_quick_portrait);
        videoQuickLandscapeButton = rootView.findViewById(R.id.player_video_quick_landscape);
        videoFullscreenOverlay = rootView.findViewById(R.id.player_video_fullscreen_overlay);
        videoFullscreenSurfaceHost = rootView.findViewById(R.id.player_video_fullscreen_surface_host);
        videoFullscreenBackButton = rootView.findViewById(R.id.player_video_fullscreen_back);
        videoFullscreenPortraitButton = rootView.findViewById(R.id.player_video_fullscreen_portrait);
        videoFullscreenLandscapeButton = rootView.findViewById(R.id.player_video_fullscreen_landscape);
        nowPlayingTrackCard = rootView.findViewById(R.id.player_now_playing_track_card);
        if (nowPlayingTrackCard != null) {
            nowPlayingTrackCard.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        }
        mediaTypeBadge = rootView.findViewById(R.id.player_media_type_badge);
        mediaTypeBadgeText = rootView.findViewById(R.id.player_media_type_badge_text);
        nowPlayingControlsCard = rootView.findViewById(R.id.player_now_playing_controls_card);
        nowPlayingGlowLayer = rootView.findViewById(R.id.player_now_playing_glow_layer);
        seekBar = rootView.findViewById(R.id.seekbar);
        snowfallView = rootView.findViewById(R.id.let_it_snow);
        heartEffectView = rootView.findViewById(R.id.player_heart_effect);
        playerEffectAction = rootView.findViewById(R.id.player_action_effect_cycle);
        playerEqualizerAction = rootView.findViewById(R.id.player_action_equalizer);
        playerArtworkAction = rootView.findViewById(R.id.player_action_artwork);
        playerSleepAction = rootView.findViewById(R.id.player_action_sleep);
        statusBarView = rootView.findViewById(R.id.statusBarView);
        playerBottomSurface = rootView.findViewById(R.id.player_bottom_surface);
        playerUpNextPeek = rootView.findViewById(R.id.player_up_next_peek);
        playerUpNextPeekTitle = rootView.findViewById(R.id.player_up_next_title);
        playerUpNextPeekPosition = rootView.findViewById(R.id.player_up_next_position);
        playerUpNextPeekArrow = rootView.findViewById(R.id.player_up_next_arrow);

        // Snowfall and heart effect views start hidden.
        if (snowfallView != null) snowfallView.setVisibility(View.GONE);
        if (heartEffectView != null) heartEffectView.setVisibility(View.GONE);

        // The divider is looked up by name, so layouts without it still work: getIdentifier
        // returns 0 when no such id exists, which leaves toolbarDivider null.
        int dividerId = requireContext().getResources().getIdentifier("toolbar_divider", "id", requireContext().getPackageName());
        toolbarDivider = dividerId != 0 ? rootView.findViewById(dividerId) : null;

        parentAdViewGroup = rootView.findViewById(R.id.parentAdViewGroup);
        playerContentRoot = rootView.findViewById(R.id.player_content_root);
        // These are the layout's own paddings, captured before applyPlayerWindowInsets runs near
        // the end of this method. Bottom padding is not recorded.
        if (playerContentRoot != null) {
            baseContentPaddingStart = playerContentRoot.getPaddingStart();
            baseContentPaddingTop = playerContentRoot.getPaddingTop();
            baseContentPaddingEnd = playerContentRoot.getPaddingEnd();
        }
        if (rootView != null) {
            rootView.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
            // post defers this task until the root's message is handled, which is after this
            // method has returned the view.
            rootView.post(new PlayerUiTask(this, 5));
        }
        if (videoFullscreenOverlay != null) videoFullscreenOverlay.setVisibility(View.GONE);
        applyVideoFullscreenOverlayTheme();
        if (videoQuickPortraitButton != null) videoQuickPortraitButton.setOnClickListener(new ClickAction(this, 14));
        if (videoQuickLandscapeButton != null) videoQuickLandscapeButton.setOnClickListener(new ClickAction(this, 15));
        if (videoFullscreenBackButton != null) {
            videoFullscreenBackButton.setOnClickListener(new ClickAction(this, 16));
        }
        if (videoFullscreenPortraitButton != null) {
            videoFullscreenPortraitButton.setOnClickListener(new ClickAction(this, 17));
        }
        if (videoFullscreenLandscapeButton != null) {
            videoFullscreenLandscapeButton.setOnClickListener(new ClickAction(this, 18));
        }
        toolbar.setNavigationOnClickListener(new ClickAction(this, 19));
        toolbar.setNavigationContentDescription(R.string.a11y_player_back);
        toolbar.setOnTouchListener(new TouchDispatcher(2, this));
        // The player toolbar carries no overflow menu items.
        toolbar.getMenu().clear();
        ToolbarPopupStyler.attach(toolbar);
        applyToolbarAccessibilityLabels();
        toolbar.setOnMenuItemClickListener(null);
        if (playerToolbarMoreAction != null) {
            playerToolbarMoreAction.setOnClickListener(new ClickAction(this, 5));
        }
        updateLyricsActionState(currentLocalSong());
        if (playerUpNextPeek != null) {
            playerUpNextPeek.setOnClickListener(new ClickAction(this, 6));
        }
        setupPlayerUtilityActions();
        if (playPauseView != null) {
            playPauseView.setOnClickListener(new ClickAction(this, 7));
        }
        if (repeatButton != null) {
            repeatButton.setOnClickListener(new ClickAction(this, 8));
        }
        if (shuffleButton != null) {
            shuffleButton.setOnClickListener(new ClickAction(this, 9));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new ClickAction(this, 10));
            nextButton.setRepeatListener(new RepeatCallback(this, 0));
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(new ClickAction(this, 11));
            prevButton.setRepeatListener(new RepeatCallback(this, 1));
        }
        if (seekBack10Button != null) {
            seekBack10Button.setOnClickListener(new ClickAction(this, 12));
        }
        if (seekForward10Button != null) {
            seekForward10Button.setOnClickListener(new ClickAction(this, 13));
        }

        if (seekBar != null) {
            // Progress runs on a fixed 0–1000 scale regardless of track length, so 250 marks a
            // quarter of the bar.
            seekBar.setMax(1000);
            seekBar.addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
        }

        if (seekTimeBubble != null) {
            seekTimeBubble.addOnLayoutChangeListener(new LayoutChangeListener(this, 3));
        }

        // Added only on first creation. After recreation the child FragmentManager restores the
        // queue pager under the same tag, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            fm.beginTransaction()
                    .add(R.id.main_container, QueuePagerFragment.newInstance(), FRAGMENT_TAG_QUEUE_PAGER)
                    .commit();
        }

        applyPlayerWindowInsets(rootView);
        // A new view starts with no artwork load in flight or applied, so results tracked for a
        // previous view are not reused.
        nowPlayingArtworkLoadToken = 0;
        skipInitialResumeTrackRefresh = true;
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        // The seed is consumed here, so only the first view created after it was set can show it.
        // launchSeedVisible records whether this view got one.
        PlayerLaunchSeed launchSeed = consumePendingLaunchSeed();
        launchSeedVisible = launchSeed != null;

        // Without a launch seed, start with a clean backdrop.
        if (nowPlayingBackdropImage != null && !launchSeedVisible) {
            nowPlayingBackdropImage.setImageDrawable(null);
            applyNowPlayingBackdropGradient();
        }

        if (nowPlayingGlowLayer != null) nowPlayingGlowLayer.setVisibility(View.VISIBLE);

        applyPlayerTheme();
        // Show the launch seed's artwork and backdrop, if there is one.
        applyPendingLaunchSeed(launchSeed);
        updateQueuePeekUi();
        return rootView;
    }

    /**
     * Teardown runs before super.onDestroyView. The video surface is detached and fullscreen is
     * left while the view fields still refer to live views; they are nulled only afterwards.
     */
    @Override
    public void onDestroyView() {
        unregisterPlayerPreferenceListener();
        exitVideoFullscreenInternal(false);
        detachNowPlayingVideoSurface();
        if (snowfallView != null) snowfallView.clear();
        if (heartEffectView != null) heartEffectView.clear();
        if (nowPlayingBackdropAnimator != null) {
            nowPlayingBackdropAnimator.cancel();
            nowPlayingBackdropAnimator = null;
        }
        nowPlayingBackdropGradientColors = null;
        if (nowPlayingBackdropImage != null) {
            // Glide.clear cancels pending requests for the view and releases its resources before
            // the reference is dropped.
            Glide.with(nowPlayingBackdropImage).clear(nowPlayingBackdropImage);
            nowPlayingBackdropImage = null;
        }
        if (nowPlayingArtwork != null) {
            Glide.with(nowPlayingArtwork).clear(nowPlayingArtwork);
            nowPlayingArtwork = null;
        }
        if (nowPlayingFallbackBackground != null) {
            nowPlayingFallbackBackground.setImageDrawable(null);
            nowPlayingFallbackBackground = null;
        }
        // View references are dropped so the fragment does not keep the old view tree alive while
        // it has no view.
        heartEffectView = null;
        playerLyricsAction = null;
        playerCutAction = null;
        playerEffectAction = null;
        playerEqualizerAction = null;
        playerArtworkAction = null;
        playerSleepAction = null;
        if (toolbarA11yRunnable != null) {
            uiHandler.removeCallbacks(toolbarA11yRunnable);
            toolbarA11yRunnable = null;
        }
        // pendingPlaybackToggle is reset together with removing the runnable, so a toggle started
        // on the old view does not carry over to the next one.
        uiHandler.removeCallbacks(clearPlayPauseLoadingRunnable);
        pendingPlaybackToggle = false;
        nowPlayingVideoView = null;
        nowPlayingVideoHost = null;
        videoFullscreenSurfaceView = null;
        videoFullscreenSurfaceHost = null;
        videoFullscreenOverlay = null;
        videoQuickActions = null;
        videoQuickPortraitButton = null;
        videoQuickLandscapeButton = null;
        videoFullscreenBackButton = null;
        videoFullscreenPortraitButton = null;
        videoFullscreenLandscapeButton = null;
        fullscreenBackCallback = null;
        // Drops every remaining callback and message on uiHandler, including anything posted
        // without a named runnable.
        uiHandler.removeCallbacksAndMessages(null);
        // Unbound before rootView is nulled and before super tears down the view.
        presenter.unbindView(this);
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Artwork and backdrop drawables passed into a newly created player view, so it can show them
     * before its own loads finish. Either drawable may be null. The private constructor means only
     * PlayerFragment can create one.
     */
    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }
    }

}
