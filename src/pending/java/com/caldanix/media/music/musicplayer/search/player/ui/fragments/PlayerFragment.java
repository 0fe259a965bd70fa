package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.FacebookGlobalAdView;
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

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import unnamed.ColorBlend;
import unnamed.FragmentEventListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.GradientAnimationUpdater;
import unnamed.PlayPauseLoadingClearTask;
import unnamed.PostedTask;
import unnamed.Song2;
import unnamed.ViewStyling;
import unnamed.ov6;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }

        /**
         * The int argument is not stored. The seed holds only the two drawables.
         */
        public PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable, int ignored) {
            this(artworkDrawable, backdropDrawable);
        }
    }
    private static final int ARTWORK_PLACEHOLDER_CORNER_DP = 0;
    private static final int ARTWORK_PLACEHOLDER_DEFAULT_SIZE_DP = 180;
    private static final int EFFECT_MODE_SNOWFALL = 1;
    private static final int MENU_SAVE_ARTWORK_IMAGE = 20741;
    private static final int PLAYER_BACKDROP_GRADIENT_ANIM_MS = 420;
    private static final float PLAYER_BACKDROP_GRADIENT_MID_BLEND_RATIO = 0.58F;
    private static final float PLAYER_BACKDROP_GRADIENT_MID_DARKEN_RATIO = 0.34F;
    private static final int PLAYER_BACKDROP_GRADIENT_MIN_CHANNEL_DELTA = 32;
    private static final float PLAYER_BACKDROP_GRADIENT_SURFACE_DARKEN_RATIO = 0.78F;
    private static final float PLAYER_BACKDROP_GRADIENT_TOP_DARKEN_RATIO = 0.48F;
    private static final float PLAYER_BACKDROP_PALETTE_MID_FALLBACK_DARKEN_RATIO = 0.3F;
    private static final float PLAYER_BACKDROP_PALETTE_NEUTRAL_FALLBACK_WHITE_BLEND = 0.22F;
    private static final String PREF_PLAYER_VISUALIZER_ENABLED = "ui.player.visualizer.enabled";
    private static final String PREF_VISUALIZER_MODE_INDEX = "ui.visualizer.mode.index";
    private static final String STATE_PLAYER_VISUALIZER_MODE_INDEX = "state.player.visualizer.mode.index";
    private static final String STATE_PLAYER_VISUALIZER_VISIBLE = "state.player.visualizer.visible";
    private static final long TRACE_LOG_MIN_INTERVAL_MS = 10000L;
    private static final int TRACK_CARD_CORNER_DP = 10;
    private static final int TRACK_CARD_TEXT_RESERVE_DP = 60;
    private static final float TRACK_CARD_WIDTH_PERCENT_BASE = 0.88F;
    private static final float TRACK_CARD_WIDTH_PERCENT_MIN = 0.4F;
    private static final float TRACK_CARD_WIDTH_SHRINK_MAX = 0.16F;
    private static final long VISUALIZER_CONTROLS_HIDE_MS = 3000L;
    /**
     * This is static, so a seed set here outlives any single fragment instance and is shared by
     * all of them.
     */
    private static PlayerLaunchSeed pendingLaunchSeed;
    /**
     * This is a single-thread executor shared by every instance. Submitted work runs one task at a
     * time in submission order.
     */
    private static final ExecutorService NAVIGATION_EXECUTOR = Executors.newSingleThreadExecutor();
    TextView album;
    private String appliedArtworkSourceKey;
    TextView artist;
    private int baseContentPaddingEnd;
    private int baseContentPaddingStart;
    private int baseContentPaddingTop;
    private int contentInsetEnd;
    private int contentInsetStart;
    Context context;
    private boolean currentFavorite;
    TextView currentTime;
    private FacebookGlobalAdView facebookGlobalAdView;
    private int fallbackArtworkRenderToken;
    private OnBackPressedCallback fullscreenBackCallback;
    RaindropView heartEffectView;
    private String inFlightArtworkSourceKey;
    private boolean isLandscape;
    private boolean isSeeking;
    private boolean launchSeedVisible;
    View mediaTypeBadge;
    TextView mediaTypeBadgeText;
    private boolean nativeAdError;
    RepeatingImageButton nextButton;
    ImageView nowPlayingArtwork;
    private int nowPlayingArtworkLoadToken;
    private ValueAnimator nowPlayingBackdropAnimator;
    private int[] nowPlayingBackdropGradientColors;
    ImageView nowPlayingBackdropImage;
    View nowPlayingControlsCard;
    ImageView nowPlayingFallbackBackground;
    private boolean nowPlayingFallbackVisible;
    View nowPlayingGlowLayer;
    View nowPlayingTrackCard;
    FrameLayout nowPlayingVideoHost;
    private Surface nowPlayingVideoSurface;
    SurfaceView nowPlayingVideoView;
    private int overlayInsetBottom;
    private int overlayInsetTop;
    ViewGroup parentAdViewGroup;
    private boolean pendingPlaybackToggle;
    ProgressBar playPauseLoadingView;
    PlayPauseView playPauseView;
    ImageButton playerArtworkAction;
    View playerBottomSurface;
    View playerContentRoot;
    ImageButton playerCutAction;
    ImageButton playerEffectAction;
    ImageButton playerEqualizerAction;
    ImageButton playerLyricsAction;
    private SharedPreferences.OnSharedPreferenceChangeListener playerPreferenceListener;
    ImageButton playerSleepAction;
    ImageView playerToolbarMoreAction;
    private View playerUpNextPeek;
    private ImageView playerUpNextPeekArrow;
    private TextView playerUpNextPeekPosition;
    private TextView playerUpNextPeekTitle;
    private int playerVisualizerModeIndex;
    private boolean playerVisualizerVisible;
    private SharedPreferences prefs;
    PlayerPresenter presenter;
    RepeatingImageButton prevButton;
    private int queuePeekInsetBottom;
    RepeatButton repeatButton;
    private View rootView;
    View seekBack10Button;
    SizableSeekBar seekBar;
    View seekForward10Button;
    TextView seekTimeBubble;
    ShuffleButton shuffleButton;
    SnowfallView snowfallView;
    ThemedStatusBarView statusBarView;
    Toolbar toolbar;
    private Runnable toolbarA11yRunnable;
    View toolbarDivider;
    TextView totalTime;
    TextView track;
    private ImageButton videoFullscreenBackButton;
    private ImageButton videoFullscreenLandscapeButton;
    private FrameLayout videoFullscreenOverlay;
    private ImageButton videoFullscreenPortraitButton;
    private FrameLayout videoFullscreenSurfaceHost;
    private SurfaceView videoFullscreenSurfaceView;
    private View videoQuickActions;
    private ImageButton videoQuickLandscapeButton;
    private ImageButton videoQuickPortraitButton;
    private final String TAG = getClass().getSimpleName();
    private boolean isVideoFullscreen = false;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable clearPlayPauseLoadingRunnable = new PlayPauseLoadingClearTask(this, 0);
    private long currentTimeSeconds = 0L;
    private long totalTimeSeconds = 0L;
    private boolean isSeekTimeBubbleVisible = true;
    private int currentQueuePosition = 0;
    private int currentQueueLength = 0;
    private long lastRenderedSongId = -1L;
    /**
     * Both playback clients are resolved once, when the fragment is constructed.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();
    /**
     * -16777216 is opaque black (0xFF000000).
     */
    int currentColor = -16777216;
    /**
     * -12303292 is 0xFF444444, an opaque dark grey.
     */
    private int playerArtworkFallbackSurfaceColor = -12303292;
    private int playerArtworkFallbackAccentColor = -1;
    private int playerArtworkChromeColor = 0;
    /**
     * sizeOf is not overridden, so the limit is 12 drawables, not 12 bytes.
     */
    private final LruCache<String, Drawable> playerArtworkFallbackCache = new LruCache<>(12);
    private boolean skipInitialResumeTrackRefresh = true;
    private int nowPlayingVideoSurfaceBindAttempts = 0;

    /**
     * Each dispatch method forwards to the instance method of the same purpose. The fragment is
     * passed explicitly so callback objects that hold only a PlayerFragment reference can reach
     * it.
     */
    public static void dispatchRetryVideoSurfaceBind(PlayerFragment fragment, String reason) {
        fragment.retryVideoSurfaceBind(reason);
    }

    public static void dispatchSeekForwardClick(PlayerFragment fragment, View view) {
        fragment.onSeekForwardClick(view);
    }

    public static void dispatchPlayerContentLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onPlayerContentLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static void dispatchEffectActionClick(PlayerFragment fragment, View view) {
        fragment.onEffectActionClick(view);
    }

    public static void dispatchPrevClick(PlayerFragment fragment, View view) {
        fragment.onPrevClick(view);
    }

    public static void dispatchShowPlayerOverflowMenu(PlayerFragment fragment, View view) {
        fragment.showPlayerOverflowMenu(view);
    }

    public static void dispatchRepeatClick(PlayerFragment fragment, View view) {
        fragment.onRepeatClick(view);
    }

    public static void dispatchTogglePlaybackAfterPlayPause(PlayerFragment fragment) {
        fragment.togglePlaybackAfterPlayPause();
    }

    public static ov6 dispatchApplyPlayerWindowInsets(PlayerFragment fragment, View view, ov6 insets) {
        return fragment.onApplyPlayerWindowInsets(view, insets);
    }

    public static boolean dispatchPlayerTouch(PlayerFragment fragment, View view, MotionEvent event) {
        return fragment.onPlayerTouch(view, event);
    }

    public static boolean dispatchAbRepeatMenuItemClick(PlayerFragment fragment, MenuItem item) {
        return fragment.onAbRepeatMenuItemClick(item);
    }

    public static void dispatchRunVideoSurfaceBind(PlayerFragment fragment, String reason) {
        fragment.runVideoSurfaceBind(reason);
    }

    public static void dispatchMediaTypeBadgeClick(PlayerFragment fragment, View view) {
        fragment.onMediaTypeBadgeClick(view);
    }

    public static void dispatchNavigateToResolvedGenre(PlayerFragment fragment) {
        fragment.navigateToResolvedGenre();
    }

    public static void dispatchSeekBackClick(PlayerFragment fragment, View view) {
        fragment.onSeekBackClick(view);
    }

    public static void dispatchLyricsActionClick(PlayerFragment fragment, View view) {
        fragment.onLyricsActionClick(view);
    }

    public static void dispatchShowSleepTimerStartedFeedback(PlayerFragment fragment) {
        fragment.showSleepTimerStartedFeedback();
    }

    public static void dispatchPlayerRootLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onPlayerRootLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static void dispatchRenderNowPlayingArtworkPlaceholder(PlayerFragment fragment, int renderToken, Song2 song) {
        fragment.renderNowPlayingArtworkPlaceholder(renderToken, song);
    }

    public static void dispatchShuffleClick(PlayerFragment fragment, View view) {
        fragment.onShuffleClick(view);
    }

    public static void dispatchPrevRepeat(PlayerFragment fragment, View view, long duration, int repeatCount) {
        fragment.onPrevRepeat(view, duration, repeatCount);
    }

    public static void dispatchResolveGenreForNavigation(PlayerFragment fragment) {
        fragment.resolveGenreForNavigation();
    }

    public static void dispatchNextRepeat(PlayerFragment fragment, View view, long duration, int repeatCount) {
        fragment.onNextRepeat(view, duration, repeatCount);
    }

    public static void dispatchUpdateToolbarAccessibilityLabels(PlayerFragment fragment) {
        fragment.updateToolbarAccessibilityLabels();
    }

    public static void dispatchSleepActionClick(PlayerFragment fragment, View view) {
        fragment.onSleepActionClick(view);
    }

    public static void dispatchNextClick(PlayerFragment fragment, View view) {
        fragment.onNextClick(view);
    }

    public static void dispatchPlayPauseClick(PlayerFragment fragment, View view) {
        fragment.onPlayPauseClick(view);
    }

    // Pushes neighbouring gradient stops apart until each pair is distinct enough (at most three passes).
    private int[] adjustBackdropGradientStops(int topColor, int midColor, int bottomColor) {
        int[] stops = {topColor, midColor, bottomColor};
        for (int pass = 0; pass < 3; pass++) {
            int adjusted;
            // The literal 32 has the same value as PLAYER_BACKDROP_GRADIENT_MIN_CHANNEL_DELTA. The
            // check at 321 uses the same 32.
            if (!isPaletteToneDistinctEnough(stops[0], stops[1], 32)) {
                // Nested assignment. The middle stop is first mixed with -1 (opaque white as an
                // ARGB int) at 0.18, then darkened by 0.18, and written back to stops[1]. The next
                // check sees the changed middle stop within the same pass.
                stops[1] = darkenBackdropColor(stops[1] = ColorBlend.blend(stops[1], 0.18F, -1), 0.18F);
                adjusted = 1;
            } else {
                adjusted = 0;
            }
            if (!isPaletteToneDistinctEnough(stops[1], stops[2], 32)) {
                // The bottom stop is darkened by 0.35 before the neutral test. Only a result that
                // is still near neutral gets the extra 0.24 blend with -16777216 (opaque black).
                if (isColorNearNeutral(stops[2] = darkenBackdropColor(stops[2], 0.35F))) {
                    stops[2] = ColorBlend.blend(stops[2], 0.24F, -16777216);
                }
                adjusted = 1;
            }
            // The loop stops early on a pass that changed nothing. After three passes the stops
            // are returned as they are, even if a pair is still too close.
            if (adjusted == 0) {
                break;
            }
        }
        return stops;
    }

    private void animateBackdropGradientTransition(int topColor, int midColor, int bottomColor) {
        // This does nothing while the backdrop view is missing or the fragment is detached. In
        // that case the stored stops are also left unchanged.
        if (nowPlayingBackdropImage != null && isAdded()) {
            int[] stops = {topColor, midColor, bottomColor};
            int[] nowPlayingBackdropGradientColors = this.nowPlayingBackdropGradientColors;
            // A cross-fade needs a known three-stop starting gradient. On the first call, or if
            // the stored array has another length, the gradient is applied directly at the bottom
            // of this method.
            if (nowPlayingBackdropGradientColors != null && nowPlayingBackdropGradientColors.length == 3) {
                // Identical stops skip the animator but still set a fresh drawable, so the
                // backdrop is always re-applied.
                if (Arrays.equals(nowPlayingBackdropGradientColors, stops)) {
                    nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(topColor, midColor, bottomColor));
                    this.nowPlayingBackdropGradientColors = stops;
                    return;
                }
                ValueAnimator nowPlayingBackdropAnimator = this.nowPlayingBackdropAnimator;
                if (nowPlayingBackdropAnimator != null) {
                    // Only one backdrop animator runs at a time. Cancelling the previous one
                    // before replacing the reference means its update listener stops writing to
                    // the backdrop.
                    nowPlayingBackdropAnimator.cancel();
                }
                // This reads the field again rather than the local from 337. The cancel() above
                // also delivers onAnimationEnd to the old animator's listener, which commits that
                // animator's target stops first. So the new transition starts from the colours the
                // previous one was heading to.
                int[] fromStops = (int[]) this.nowPlayingBackdropGradientColors.clone();
                // Both arrays are cloned so the updater and the end listener keep their own
                // copies. Later writes to the field or to stops cannot change a transition that is
                // already running.
                int[] toStops = (int[]) stops.clone();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                this.nowPlayingBackdropAnimator = animator;
                animator.setDuration(420L);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                animator.addUpdateListener(new GradientAnimationUpdater(this, evaluator, fromStops, toStops, 1));
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator2) {
                        // The target stops are stored only when the animation ends, or when a
                        // newer transition cancels it. While the 420 ms run is in progress, the
                        // field still holds the starting colours.
                        PlayerFragment.commitBackdropGradientColors(PlayerFragment.this, toStops);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {}

                    @Override
                    public void onAnimationRepeat(Animator animator) {}

                    @Override
                    public void onAnimationStart(Animator animator) {}
                });
                animator.start();
                return;
            }
            this.nowPlayingBackdropGradientColors = stops;
            nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(topColor, midColor, bottomColor));
        }
    }

    private void animateNowPlayingReveal() {
        View nowPlayingBackdropImage = this.nowPlayingBackdropImage;
        if (nowPlayingBackdropImage != null && nowPlayingGlowLayer != null) {
            // Running animations are cancelled first so they do not overwrite the start values set
            // below.
            nowPlayingBackdropImage.animate().cancel();
            nowPlayingGlowLayer.animate().cancel();
            this.nowPlayingBackdropImage.setScaleX(1.03F);
            this.nowPlayingBackdropImage.setScaleY(1.03F);
            this.nowPlayingBackdropImage.setAlpha(0.52F);
            // The backdrop starts 3% enlarged at alpha 0.52 and settles to normal scale at 0.58
            // over 360 ms. The glow fades in from 0 to 0.16.
            this.nowPlayingBackdropImage.animate().scaleX(1.0F).scaleY(1.0F).alpha(0.58F).setDuration(360L).start();
            nowPlayingGlowLayer.setAlpha(0.0F);
            nowPlayingGlowLayer.animate().alpha(0.16F).setDuration(380L).start();
        }
    }

    /**
     * Primary colour goes to play/pause, its loading spinner and next/previous. Secondary goes to
     * the ±10 s buttons and the inactive state of shuffle/repeat. Accent goes to the action
     * buttons and the seek bar. Each view may be null and is then skipped.
     */
    private void applyControlTints(int primaryColor, int secondaryColor, int accentColor) {
        PlayPauseView playPauseView = this.playPauseView;
        if (playPauseView != null) {
            playPauseView.invalidateColors(primaryColor);
            ViewStyling.applyStyle(this.playPauseView, true);
        }
        ProgressBar playPauseLoadingView = this.playPauseLoadingView;
        if (playPauseLoadingView != null) {
            playPauseLoadingView.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        }
        RepeatingImageButton nextButton = this.nextButton;
        if (nextButton != null) {
            nextButton.invalidateColors(primaryColor);
        }
        RepeatingImageButton prevButton = this.prevButton;
        if (prevButton != null) {
            prevButton.invalidateColors(primaryColor);
        }
        ShuffleButton shuffleButton = this.shuffleButton;
        if (shuffleButton != null) {
            shuffleButton.invalidateColors(accentColor, secondaryColor);
        }
        RepeatButton repeatButton = this.repeatButton;
        if (repeatButton != null) {
            repeatButton.invalidateColors(accentColor, secondaryColor);
        }
        tintSeekActionButton(seekBack10Button, secondaryColor);
        tintSeekActionButton(seekForward10Button, secondaryColor);
        tintSeekActionButton(playerLyricsAction, accentColor);
        tintSeekActionButton(playerCutAction, accentColor);
        // The effect icon is updated before its tint call, so the tint is applied to whichever
        // icon is current.
        updatePlayerEffectActionIcon();
        tintSeekActionButton(playerEffectAction, accentColor);
        tintSeekActionButton(playerEqualizerAction, accentColor);
        tintSeekActionButton(playerArtworkAction, accentColor);
        tintSeekActionButton(playerSleepAction, accentColor);
        if (this.seekBar != null) {
            // Math.round(86.700005F) is 87, which is about 0.34 × 255. The track and secondary
            // progress therefore use the accent colour at roughly 34% opacity.
            int trackColor = ColorBlend.withAlpha(accentColor, Math.round(86.700005F));
            ColorStateList accentTint = ColorStateList.valueOf(accentColor);
            ColorStateList trackTint = ColorStateList.valueOf(trackColor);
            this.seekBar.setThumbTintList(accentTint);
            this.seekBar.setProgressTintList(accentTint);
            this.seekBar.setSecondaryProgressTintList(trackTint);
            this.seekBar.setProgressBackgroundTintList(trackTint);
            // Secondary progress is filled to the maximum so the translucent track tint covers the
            // full bar. This is skipped when max is 0, before a duration is known.
            if (this.seekBar.getMax() > 0 && this.seekBar.getSecondaryProgress() < this.seekBar.getMax()) {
                ProgressBar seekBar = this.seekBar;
                seekBar.setSecondaryProgress(seekBar.getMax());
            }
            ViewStyling.applyStyle(this.seekBar, true);
        }
    }

    private void applyFallbackArtworkTextColors() {
        TextView track = this.track;
        if (track != null) {
            track.setTextColor(-1);
        }
        TextView album = this.album;
        if (album != null) {
            // -1 is opaque white. Alpha 205 of 255 gives the secondary lines about 80% opacity,
            // under the fully white title.
            album.setTextColor(ColorBlend.withAlpha(-1, 205));
        }
        TextView artist = this.artist;
        if (artist != null) {
            artist.setTextColor(ColorBlend.withAlpha(-1, 205));
        }
    }

    private void applyNowPlayingArtworkPlaceholder(Song2 song) {
        // All of these are required. Without the views, attachment or a context, the placeholder
        // state and the token stay untouched.
        if (nowPlayingArtwork != null && nowPlayingFallbackBackground != null && isAdded() && getContext() != null) {
            nowPlayingFallbackVisible = true;
            // Every placeholder request increments the token, so each posted render carries a
            // value that no earlier request used.
            int renderToken = ++fallbackArtworkRenderToken;
            applyNowPlayingTrackCardPresentation();
            applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
            applyFallbackArtworkTextColors();
            nowPlayingArtwork.animate().cancel();
            // Any running fade is cancelled first, so it cannot bring the old image back after it
            // is cleared.
            nowPlayingArtwork.setImageDrawable(null);
            nowPlayingArtwork.setAlpha(0.0F);
            // 4 is View.INVISIBLE. The artwork keeps its layout space, so the track card does not
            // shift while the placeholder is shown.
            nowPlayingArtwork.setVisibility(4);
            // Rendering is posted to the fallback view's queue instead of running inline. The
            // token and song travel with the task.
            nowPlayingFallbackBackground.post(new PostedTask(this, renderToken, song, 7));
        }
    }
}
