package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.LyricsSearch;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import unnamed.FragmentEventListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.Song2;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.cardview.widget.CardView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import unnamed.ArtworkPalette;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.ImageStore;
import unnamed.AvatarDrawable;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;
import unnamed.ThemeManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Menu;
import android.view.SurfaceHolder;
import androidx.annotation.NonNull;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import unnamed.PlayerFragmentRunnable;
import unnamed.CompatMenuItem;
import unnamed.Logger2;
import unnamed.MusicUtils;
import unnamed.SettingsManager;
import unnamed.RadioUtils2;
import unnamed.MessageFormatter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import java.util.Locale;
import unnamed.ArtistGroup;
import unnamed.ArtistRef;
import unnamed.AvatarBitmaps;
import unnamed.Consumer2;
import unnamed.SongGenre;
import androidx.core.graphics.Insets;
import unnamed.ShuttleUtils;
import unnamed.StringConcat;
import unnamed.TitleNormalizer;
import android.os.Bundle;
import android.widget.Toast;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatController;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatState;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ProEqualizerDialogFragment;
import com.bumptech.glide.load.engine.GlideException;
import java.util.List;
import unnamed.AppLogger;
import unnamed.ArtworkKey;
import unnamed.ErrorLogger;
import unnamed.GenreRef;
import unnamed.RadioStreamUtils;
import unnamed.SleepTimer;
import android.Manifest;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseCastActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import unnamed.AutoPermissionChecker;
import androidx.fragment.app.Fragment;
import unnamed.BrowseLocalMusicDestination;
import unnamed.BrowseTarget;
import unnamed.ColorUtils;
import unnamed.MenuItemClickHandler;
import unnamed.MetaOverridesStore;
import unnamed.PreferenceChangeListener;
import unnamed.SongOverride;
import unnamed.AppThemeState;
import android.view.SubMenu;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import unnamed.ArtworkDialogs;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.DurationFormat;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentManager;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.PreferenceAccess;
import unnamed.TouchDispatcher;
import android.app.Dialog;
import android.widget.SeekBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.NowPlayingArtworkGalleryAction;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackBookmarksDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackSpeedDialog;
import unnamed.PlaybackEvent;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.TaggerDialog;

/**
 * Implements PlayerView so the presenter, bound in onViewCreated and unbound in onDestroyView, can
 * push state into it. View fields are null until onCreateView and many are nulled again in
 * onDestroyView, so methods that touch them check for null first.
 */
public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    /**
     * Artwork and backdrop drawables captured before the fragment exists; applyPendingLaunchSeed
     * puts them on screen until the first Glide result replaces them.
     */
    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }

        /**
         * The int argument is not stored; this public constructor builds the same seed as the
         * private one.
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
     * Static hand-off slot: primeLaunchFromMiniPlayer writes it and onCreateView reads and nulls
     * it through consumePendingLaunchSeed, so one primed seed is shown by at most one view
     * creation.
     */
    private static PlayerLaunchSeed pendingLaunchSeed;
    /**
     * One background thread shared by all instances; genre lookups queued here run one at a time
     * in submission order and post their UI work back through uiHandler.
     */
    private static final ExecutorService NAVIGATION_EXECUTOR = Executors.newSingleThreadExecutor();
    TextView album;
    /**
     * Source key of the artwork currently on screen, null when the placeholder or nothing is
     * shown; its presence also decides whether the overflow menu offers saving the image.
     */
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
    /**
     * Incremented whenever a placeholder render is scheduled or placeholder mode is cleared; a
     * posted render that finds a different value does nothing.
     */
    private int fallbackArtworkRenderToken;
    private OnBackPressedCallback fullscreenBackCallback;
    RaindropView heartEffectView;
    /**
     * Source key of the Glide request in progress, so the same request is not started twice while
     * it is still loading.
     */
    private String inFlightArtworkSourceKey;
    private boolean isLandscape;
    private boolean isSeeking;
    /**
     * True while mini-player seed drawables are on screen; it makes loadNowPlayingArtwork load
     * even when the key matches the applied one, so the seed is replaced by real artwork.
     */
    private boolean launchSeedVisible;
    View mediaTypeBadge;
    TextView mediaTypeBadgeText;
    private boolean nativeAdError;
    RepeatingImageButton nextButton;
    ImageView nowPlayingArtwork;
    /**
     * Generation counter for artwork loads; each new load, clear or reset increments it, and Glide
     * callbacks carrying an older value are ignored.
     */
    private int nowPlayingArtworkLoadToken;
    private ValueAnimator nowPlayingBackdropAnimator;
    /**
     * Three stops last drawn on the backdrop, top to bottom; the starting point of the next
     * animated transition, and null until the first gradient is drawn or after onDestroyView.
     */
    private int[] nowPlayingBackdropGradientColors;
    ImageView nowPlayingBackdropImage;
    View nowPlayingControlsCard;
    ImageView nowPlayingFallbackBackground;
    /**
     * True while the generated placeholder stands in for artwork; it switches the track card to a
     * square transparent look and the text to the fallback colors.
     */
    private boolean nowPlayingFallbackVisible;
    View nowPlayingGlowLayer;
    View nowPlayingTrackCard;
    FrameLayout nowPlayingVideoHost;
    /**
     * Surface last accepted by the video client, from either the inline or the fullscreen
     * SurfaceView; null when nothing is bound.
     */
    private Surface nowPlayingVideoSurface;
    SurfaceView nowPlayingVideoView;
    /**
     * Largest bottom inset among system bars with cutout, tappable element and the two gesture
     * inset types, set by applyPlayerWindowInsets and used as the navigation clearance in
     * applyQueueInset.
     */
    private int overlayInsetBottom;
    private int overlayInsetTop;
    ViewGroup parentAdViewGroup;
    /**
     * Set while a play/pause request is pending so repeated taps are ignored; cleared by
     * playbackChanged or by the 1800 ms timeout in setPlayPauseLoading.
     */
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
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a non-null
     * value also marks that registration already happened.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener playerPreferenceListener;
    ImageButton playerSleepAction;
    ImageView playerToolbarMoreAction;
    private View playerUpNextPeek;
    private ImageView playerUpNextPeekArrow;
    private TextView playerUpNextPeekPosition;
    private TextView playerUpNextPeekTitle;
    /**
     * Restored from saved state or preferences in onCreate and written back in
     * onSaveInstanceState.
     */
    private int playerVisualizerModeIndex;
    private boolean playerVisualizerVisible;
    private SharedPreferences prefs;
    PlayerPresenter presenter;
    RepeatingImageButton prevButton;
    /**
     * Bottom space reserved for the queue peek; applyQueuePeekInsetFixed sets it to 0 and the
     * layout listeners pass it to applyQueueAwareTrackCardWidth.
     */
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
    /**
     * Simple class name of the runtime class, so a subclass logs under its own name; screenName
     * and tagOf return the same value.
     */
    private final String TAG = getClass().getSimpleName();
    private boolean isVideoFullscreen = false;
    /**
     * Main-looper handler for all posted and delayed UI work in this class; onDestroyView removes
     * every callback and message queued on it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Stored once so removeCallbacks finds the same Runnable instance that postDelayed queued; a
     * fresh method reference would not match.
     */
    private final Runnable clearPlayPauseLoadingRunnable = this::clearPlayPauseLoading;
    /**
     * Last times reported by the presenter, in seconds; updateSeekTimeBubble formats these into
     * the bubble text.
     */
    private long currentTimeSeconds = 0L;
    private long totalTimeSeconds = 0L;
    /**
     * Follows currentTimeVisibilityChanged; while false the seek bubble is INVISIBLE and keeps its
     * layout space.
     */
    private boolean isSeekTimeBubbleVisible = true;
    /**
     * Position and length from queueChanged, clamped to at least 0; updateQueuePeekUi can raise
     * the length and fill in a missing position from the playback snapshot.
     */
    private int currentQueuePosition = 0;
    private int currentQueueLength = 0;
    /**
     * -1 means no song has been rendered; trackInfoChanged and shouldRefreshTrackInfoImmediately
     * compare incoming song ids against it.
     */
    private long lastRenderedSongId = -1L;
    /**
     * Audio and video clients resolved once when the fragment object is constructed and used for
     * its whole lifetime.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();
    /**
     * Primary text color last applied by applyThemeTextColors or invalidateColors.
     */
    int currentColor = -16777216;
    /**
     * Surface and accent colors handed to the placeholder generator; both are part of its cache
     * key, so new theme colors produce new placeholders.
     */
    private int playerArtworkFallbackSurfaceColor = -12303292;
    private int playerArtworkFallbackAccentColor = -1;
    /**
     * Chrome color derived from the artwork palette, 0 when none; resolvePlayerChromeColor prefers
     * it only when it is non-zero and the theme primary is light.
     */
    private int playerArtworkChromeColor = 0;
    /**
     * Holds up to 12 generated placeholders keyed by size, colors and song fields; LruCache counts
     * entries here because sizeOf is not overridden.
     */
    private final LruCache<String, Drawable> playerArtworkFallbackCache = new LruCache<>(12);
    /**
     * Lets the first onResume after onCreateView skip its unconditional update call; every later
     * resume makes it.
     */
    private boolean skipInitialResumeTrackRefresh = true;
    /**
     * Number of delayed bind retries scheduled for the current inline video source; capped at 3
     * and reset to 0 whenever the media source is applied again.
     */
    private int nowPlayingVideoSurfaceBindAttempts = 0;

    /**
     * Each static dispatch or invoke method forwards its arguments unchanged to one private
     * member; this one reruns the inline surface bind for the given path.
     */
    public static void dispatchRetryVideoSurfaceBind(PlayerFragment fragment, String reason) {
        fragment.retriedBindNowPlayingVideoSurface(reason);
    }

    public static void dispatchSeekForwardClick(PlayerFragment fragment, View view) {
        fragment.onSeekForward10Click(view);
    }

    public static void dispatchPlayerContentLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onTrackCardLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static void dispatchEffectActionClick(PlayerFragment fragment, View view) {
        fragment.onEffectModeActionClick(view);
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

    /**
     * Toggles through the presenter directly, without the loading guard that onPlayPauseClick sets
     * first.
     */
    public static void dispatchTogglePlaybackAfterPlayPause(PlayerFragment fragment) {
        fragment.presenter.togglePlayback();
    }

    /**
     * Returns the insets unconsumed, as applyPlayerWindowInsets does.
     */
    public static WindowInsetsCompat dispatchApplyPlayerWindowInsets(PlayerFragment fragment, View view, WindowInsetsCompat insets) {
        return fragment.applyPlayerWindowInsets(view, insets);
    }

    /**
     * onToolbarTouch returns false for every event, so the toolbar still handles the touch itself.
     */
    public static boolean dispatchPlayerTouch(PlayerFragment fragment, View view, MotionEvent event) {
        return fragment.onToolbarTouch(view, event);
    }

    public static boolean dispatchAbRepeatMenuItemClick(PlayerFragment fragment, MenuItem item) {
        return fragment.onAbRepeatMenuItemClick(item);
    }

    public static void dispatchRunVideoSurfaceBind(PlayerFragment fragment, String reason) {
        fragment.postedBindNowPlayingVideoSurface(reason);
    }

    /**
     * Opens fullscreen video without animation, the same target as dispatchCreateViewFirstClick.
     */
    public static void dispatchMediaTypeBadgeClick(PlayerFragment fragment, View view) {
        fragment.onVideoSurfaceClick(view);
    }

    /**
     * Goes through goToGenre, which queues the lookup on NAVIGATION_EXECUTOR.
     */
    public static void dispatchNavigateToResolvedGenre(PlayerFragment fragment) {
        fragment.goToGenre();
    }

    public static void dispatchSeekBackClick(PlayerFragment fragment, View view) {
        fragment.onSeekBack10Click(view);
    }

    public static void dispatchLyricsActionClick(PlayerFragment fragment, View view) {
        fragment.onLyricsActionClick(view);
    }

    public static void dispatchShowSleepTimerStartedFeedback(PlayerFragment fragment) {
        fragment.showSleepTimerStartedFeedback();
    }

    public static void dispatchPlayerRootLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onRootLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    /**
     * The render still checks its token, so a token from an earlier placeholder request draws
     * nothing.
     */
    public static void dispatchRenderNowPlayingArtworkPlaceholder(PlayerFragment fragment, int renderToken, Song2 song) {
        fragment.renderNowPlayingArtworkPlaceholder(renderToken, song);
    }

    public static void dispatchShuffleClick(PlayerFragment fragment, View view) {
        fragment.onShuffleClick(view);
    }

    /**
     * Forwards hold-repeat ticks; the duration is passed on but onPrevRepeat uses only
     * repeatCount.
     */
    public static void dispatchPrevRepeat(PlayerFragment fragment, View view, long duration, int repeatCount) {
        fragment.onPrevRepeat(view, duration, repeatCount);
    }

    /**
     * Runs loadCurrentSongGenre on the calling thread; its toast or navigation still goes through
     * uiHandler.
     */
    public static void dispatchResolveGenreForNavigation(PlayerFragment fragment) {
        fragment.loadCurrentSongGenre();
    }

    public static void dispatchNextRepeat(PlayerFragment fragment, View view, long duration, int repeatCount) {
        fragment.onNextRepeat(view, duration, repeatCount);
    }

    public static void dispatchUpdateToolbarAccessibilityLabels(PlayerFragment fragment) {
        fragment.applyToolbarAccessibilityLabels();
    }

    public static void dispatchSleepActionClick(PlayerFragment fragment, View view) {
        fragment.onSleepTimerActionClick(view);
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
            // Distinct means the red, green and blue differences sum to at least 96, three times
            // 32; stops of (40,40,40) and (60,60,60) differ by 60 and fail this test.
            if (!isPaletteToneDistinctEnough(stops[0], stops[1], 32)) {
                // The nested assignment stores the blend with the constant -1 first, then
                // darkenBackdropColor darkens that value by 0.18 and it is stored again.
                stops[1] = darkenBackdropColor(stops[1] = ColorUtils.blend(stops[1], 0.18F, -1), 0.18F);
                adjusted = 1;
            } else {
                adjusted = 0;
            }
            if (!isPaletteToneDistinctEnough(stops[1], stops[2], 32)) {
                // The bottom stop is darkened by 0.35; if that leaves it nearly grey, with HSL
                // saturation below 0.14, it is blended once more at 0.24 with the constant
                // -16777216.
                if (isColorNearNeutral(stops[2] = darkenBackdropColor(stops[2], 0.35F))) {
                    stops[2] = ColorUtils.blend(stops[2], 0.24F, -16777216);
                }
                adjusted = 1;
            }
            // A pass that changed neither pair ends the loop; otherwise the next pass rechecks
            // both pairs against the updated stops, for at most three passes.
            if (adjusted == 0) {
                break;
            }
        }
        return stops;
    }

    /**
     * Draws a three-stop top-to-bottom gradient on the backdrop, animating over 420 ms from the
     * stored stops when there are three of them and they differ from the new ones.
     */
    private void animateBackdropGradientTransition(int topColor, int midColor, int bottomColor) {
        if (nowPlayingBackdropImage != null && isAdded()) {
            int[] stops = {topColor, midColor, bottomColor};
            int[] nowPlayingBackdropGradientColors = this.nowPlayingBackdropGradientColors;
            if (nowPlayingBackdropGradientColors != null && nowPlayingBackdropGradientColors.length == 3) {
                // Identical stops are redrawn directly without starting a new animator.
                if (Arrays.equals(nowPlayingBackdropGradientColors, stops)) {
                    nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(topColor, midColor, bottomColor));
                    this.nowPlayingBackdropGradientColors = stops;
                    return;
                }
                ValueAnimator nowPlayingBackdropAnimator = this.nowPlayingBackdropAnimator;
                if (nowPlayingBackdropAnimator != null) {
                    // Only one transition runs at a time; cancelling also fires the old animator's
                    // end callback, which stores its target stops before the new start stops are
                    // copied below.
                    nowPlayingBackdropAnimator.cancel();
                }
                // Both ends are cloned so later writes to the field or to stops cannot change the
                // values the update listener interpolates between.
                int[] fromStops = (int[]) this.nowPlayingBackdropGradientColors.clone();
                int[] toStops = (int[]) stops.clone();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                this.nowPlayingBackdropAnimator = animator;
                animator.setDuration(420L);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                // Each frame interpolates every stop with ArgbEvaluator and redraws the backdrop
                // through onBackdropGradientTransitionUpdate.
                animator.addUpdateListener(update -> onBackdropGradientTransitionUpdate(evaluator, fromStops, toStops, update));
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator2) {
                        // Leaves the field holding exactly the target stops once the animation
                        // ends or is cancelled.
                        PlayerFragment.this.nowPlayingBackdropGradientColors = toStops;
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
            // Without a previous three-stop gradient, as on the first draw or after onDestroyView,
            // there is nothing to animate from, so the target is drawn at once.
            this.nowPlayingBackdropGradientColors = stops;
            nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(topColor, midColor, bottomColor));
        }
    }

    /**
     * Starts the backdrop enlarged to 1.03 at alpha 0.52 and eases it to scale 1 at alpha 0.58
     * over 360 ms while the glow fades from 0 to 0.16 over 380 ms; running animations are
     * cancelled first so each call restarts from these values.
     */
    private void animateNowPlayingReveal() {
        View nowPlayingBackdropImage = this.nowPlayingBackdropImage;
        if (nowPlayingBackdropImage != null && nowPlayingGlowLayer != null) {
            nowPlayingBackdropImage.animate().cancel();
            nowPlayingGlowLayer.animate().cancel();
            this.nowPlayingBackdropImage.setScaleX(1.03F);
            this.nowPlayingBackdropImage.setScaleY(1.03F);
            this.nowPlayingBackdropImage.setAlpha(0.52F);
            this.nowPlayingBackdropImage.animate().scaleX(1.0F).scaleY(1.0F).alpha(0.58F).setDuration(360L).start();
            nowPlayingGlowLayer.setAlpha(0.0F);
            nowPlayingGlowLayer.animate().alpha(0.16F).setDuration(380L).start();
        }
    }

    /**
     * Primary goes to play/pause, its spinner and the skip buttons; shuffle and repeat receive
     * both accent and secondary; the 10-second seek buttons use secondary; the optional action
     * buttons and the seek bar use accent.
     */
    private void applyControlTints(int primaryColor, int secondaryColor, int accentColor) {
        PlayPauseView playPauseView = this.playPauseView;
        if (playPauseView != null) {
            playPauseView.invalidateColors(primaryColor);
            AppUtils.applyAccentGlow(this.playPauseView, true);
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
        // The effect icon is refreshed before it is tinted, because updatePlayerEffectActionIcon
        // sets a new image resource that would replace a tinted drawable.
        updatePlayerEffectActionIcon();
        tintSeekActionButton(playerEffectAction, accentColor);
        tintSeekActionButton(playerEqualizerAction, accentColor);
        tintSeekActionButton(playerArtworkAction, accentColor);
        tintSeekActionButton(playerSleepAction, accentColor);
        if (this.seekBar != null) {
            // The track color is the accent with alpha Math.round(86.700005) = 87 out of 255.
            int trackColor = ColorUtils.withAlpha(accentColor, Math.round(86.700005F));
            ColorStateList accentTint = ColorStateList.valueOf(accentColor);
            ColorStateList trackTint = ColorStateList.valueOf(trackColor);
            this.seekBar.setThumbTintList(accentTint);
            this.seekBar.setProgressTintList(accentTint);
            this.seekBar.setSecondaryProgressTintList(trackTint);
            this.seekBar.setProgressBackgroundTintList(trackTint);
            // Secondary progress is pinned at the maximum so the whole track shows the translucent
            // track tint; with the max of 1000 set in onCreateView it becomes 1000.
            if (this.seekBar.getMax() > 0 && this.seekBar.getSecondaryProgress() < this.seekBar.getMax()) {
                ProgressBar seekBar = this.seekBar;
                seekBar.setSecondaryProgress(seekBar.getMax());
            }
            AppUtils.applyAccentGlow(this.seekBar, true);
        }
    }

    /**
     * Fixed colors for title, album and artist while the placeholder is shown; album and artist
     * use the same base color at alpha 205.
     */
    private void applyFallbackArtworkTextColors() {
        TextView track = this.track;
        if (track != null) {
            track.setTextColor(-1);
        }
        TextView album = this.album;
        if (album != null) {
            album.setTextColor(ColorUtils.withAlpha(-1, 205));
        }
        TextView artist = this.artist;
        if (artist != null) {
            artist.setTextColor(ColorUtils.withAlpha(-1, 205));
        }
    }

    /**
     * Switches the track card into placeholder mode, clears the artwork view and schedules the
     * placeholder drawing with a fresh render token.
     */
    private void applyNowPlayingArtworkPlaceholder(Song2 song) {
        if (nowPlayingArtwork != null && nowPlayingFallbackBackground != null && isAdded() && getContext() != null) {
            nowPlayingFallbackVisible = true;
            // The new token invalidates any earlier posted render;
            // clearNowPlayingFallbackPresentation increments it too, so a clear that runs before
            // the post cancels this render.
            int renderToken = ++fallbackArtworkRenderToken;
            applyNowPlayingTrackCardPresentation();
            applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
            applyFallbackArtworkTextColors();
            nowPlayingArtwork.animate().cancel();
            nowPlayingArtwork.setImageDrawable(null);
            nowPlayingArtwork.setAlpha(0.0F);
            // INVISIBLE: the artwork keeps its layout space, so the track card does not
            // shift while the placeholder is shown.
            nowPlayingArtwork.setVisibility(View.INVISIBLE);
            // The drawing is deferred to a later main-thread message, where the render rechecks
            // its token and reads the fallback view's measured size, using 180 dp when there is
            // none yet.
            nowPlayingFallbackBackground.post(() -> renderNowPlayingArtworkPlaceholder(renderToken, song));
        }
    }

    /**
     * Colors the backdrop, text, toolbar and cards from a freshly loaded artwork bitmap; cacheKey
     * is passed to palette extraction along with the bitmap.
     */
    private void applyNowPlayingBackdrop(Bitmap bitmap, String cacheKey) {
        if (!isAdded() || nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        Context context = this.getContext();
        if (context == null) return;

        // With either of these helper flags on, the artwork palette is not used: the backdrop gets
        // the theme gradient and text and toolbar use theme colors.
        if (PlaybackUiHelper.isStationCacheEnabled(context) || PlaybackUiHelper.isCarouselEnabled(context)) {
            applyNowPlayingBackdropGradient();
            int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(context);
            int secondaryTextColor = PlaybackUiHelper.getSecondaryOnSurface(context);
            applyThemeTextColors(surfaceTextColor, secondaryTextColor);
            tintToolbarContent(surfaceTextColor, secondaryTextColor);
            animateNowPlayingReveal();
            return;
        }

        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        // Palette extraction gets the theme background, made opaque, as its fallback color.
        int fallbackBackgroundColor = PlaybackUiHelper.ensureOpaqueColor(colors.backgroundColor, context);
        // Only a theme blur above its default of 1 asks palette extraction for the individual style.
        boolean individualThemeStyleEnabled = StationPlaybackUtils.loadThemeSettings(context).flags.blurStrength > 1;

        ArtworkPalette palette = ImageStore.extractPalette(context, context.getResources(), bitmap,
                fallbackBackgroundColor, individualThemeStyleEnabled, cacheKey);

        // Must run before applyPlayerTheme below, which reads playerArtworkChromeColor through
        // resolvePlayerChromeColor.
        updateArtworkChromeColor(context, palette);
        // Three backdrop styles: a light theme surface, luminance at least 0.55, gets a light
        // palette-tinted gradient; the soft card option gets the darkened three-stop palette
        // gradient; anything else gets a two-stop diagonal gradient from primary to secondary.
        boolean lightSurface = isLightPlayerSurface(context);
        if (lightSurface) {
            applyNowPlayingLightBackdropGradient(palette);
        } else if (PlaybackUiHelper.isSoftCardEnabled(context)) {
            applyNowPlayingBackdropPaletteGradient(palette);
        } else {
            // Clears any seed image so the gradient background is not covered by it.
            nowPlayingBackdropImage.setImageDrawable(null);
            nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(palette.primaryColor, palette.secondaryColor));
        }
        nowPlayingBackdropImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nowPlayingBackdropImage.setAlpha(0.58f);
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.setBackground(createBackdropBottomOverlay());
            nowPlayingGlowLayer.setAlpha(0.16f);
        }
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(context);
        int secondaryTextColor = PlaybackUiHelper.getSecondaryOnSurface(context);
        applyThemeTextColors(surfaceTextColor, secondaryTextColor);
        tintToolbarContent(surfaceTextColor, secondaryTextColor);
        applyPlayerTheme();
        refreshQueuePeekTheme();
        animateNowPlayingReveal();
    }

    /**
     * Theme-only backdrop used when there is no artwork palette: the theme surface and background
     * colors become the gradient.
     */
    private void applyNowPlayingBackdropGradient() {
        if (!isAdded() || nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }

        Context context = getContext();
        if (context == null) return;
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int gradientStart = palette.surfaceColor;
        int gradientEnd = palette.backgroundColor;
        nowPlayingBackdropImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PlaybackUiHelper.isStationCacheEnabled(context);
        if (PlaybackUiHelper.isSoftCardEnabled(context)) {
            // Argument order gives primary = background, secondary = surface, tertiary = accent
            // and bottom = background, so both the top and bottom stops start from the theme
            // background.
            int[] stops = buildNowPlayingBackdropStops(gradientEnd, gradientStart, palette.accentColor, gradientEnd);
            AppUtils2.appendAndLog(new StringBuilder("PALETTE_PLAYER_BACKDROP | themeStops top=").append(toColorHex(stops[0]))
                    .append(" mid=").append(toColorHex(stops[1])).append(" bottom="), toColorHex(stops[2]), TAG);
            nowPlayingBackdropImage.setImageDrawable(null);
            animateBackdropGradientTransition(stops[0], stops[1], stops[2]);
        } else {
            nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(gradientEnd, gradientStart));
        }
        // Runs after both branches and drops any seed or old image so only the background gradient
        // shows, at alpha 0.52.
        nowPlayingBackdropImage.setImageDrawable(null);
        nowPlayingBackdropImage.setAlpha(0.52f);
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.setBackground(createBackdropBottomOverlay());
            nowPlayingGlowLayer.setAlpha(0.16f);
        }
    }

    /**
     * Builds darkened stops from the palette's primary, secondary and tertiary colors, with the
     * primary also feeding the bottom stop.
     */
    private void applyNowPlayingBackdropPaletteGradient(ArtworkPalette palette) {
        if (nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        int topColor = palette.primaryColor;
        int[] stops = buildNowPlayingBackdropStops(topColor, palette.secondaryColor, palette.tertiaryColor, topColor);
        AppUtils2.appendAndLog(new StringBuilder("PALETTE_PLAYER_BACKDROP | imageStops top=").append(toColorHex(stops[0]))
                .append(" mid=").append(toColorHex(stops[1])).append(" bottom="), toColorHex(stops[2]), TAG);
        nowPlayingBackdropImage.setImageDrawable(null);
        animateBackdropGradientTransition(stops[0], stops[1], stops[2]);
    }

    /**
     * Light-surface variant: each stop is the opaque theme background blended a little, at 0.08,
     * 0.12 and 0.15, with a palette color and then passed through ensureLightBackdropColor so it
     * stays light.
     */
    private void applyNowPlayingLightBackdropGradient(ArtworkPalette palette) {
        if (nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        Context context = getContext();
        int surface = PlaybackUiHelper.getBackgroundColor(context);
        surface = PlaybackUiHelper.ensureOpaqueColor(surface, context);
        int topColor = ensureLightBackdropColor(ColorUtils.blend(surface, 0.08f, palette.primaryColor));
        int middleColor = ensureLightBackdropColor(ColorUtils.blend(surface, 0.12f, palette.secondaryColor));
        int bottomColor = ensureLightBackdropColor(ColorUtils.blend(surface, 0.15f, palette.primaryColor));
        nowPlayingBackdropImage.setImageDrawable(null);
        animateBackdropGradientTransition(topColor, middleColor, bottomColor);
    }

    /**
     * Shown when artwork fails to load or a video song uses the folder-browser video option: the
     * placeholder, a theme gradient and a theme-colored controls card with the glow hidden.
     */
    private void applyNowPlayingFallbackArtwork() {
        if (!isAdded() || nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }

        // Clearing the artwork chrome color makes resolvePlayerChromeColor fall back to the theme
        // primary.
        playerArtworkChromeColor = Color.TRANSPARENT;
        launchSeedVisible = false;
        applyNowPlayingArtworkPlaceholder(currentLocalSong());
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(getContext());
        applyNowPlayingBackdropGradient();
        if (nowPlayingControlsCard != null) {
            // With the station cache flag the card color comes from the accent through
            // getAmoledTintedCard; otherwise it is the opaque theme surface.
            int baseColor = PlaybackUiHelper.isStationCacheEnabled(getContext())
                    ? PlaybackUiHelper.getAmoledTintedCard(colors.accentColor, getContext())
                    : PlaybackUiHelper.ensureOpaqueColor(colors.surfaceColor, getContext());
            nowPlayingControlsCard.setBackground(RadioStationUtils.createCardDrawable(baseColor, getContext()));
        }
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.animate().cancel();
            nowPlayingGlowLayer.setAlpha(0f);
        }
        nowPlayingBackdropImage.animate().cancel();
        nowPlayingBackdropImage.setScaleX(1f);
        nowPlayingBackdropImage.setScaleY(1f);
        nowPlayingBackdropImage.setAlpha(0.58f);
    }

    /**
     * Decides between video and artwork for the song and binds or releases the video surface to
     * match.
     */
    private void applyNowPlayingMediaSource(Song2 song, boolean videoTrack) {
        if (!isAdded()) {
            return;
        }
        if (nowPlayingArtwork == null) {
            AppLog.w(TAG, "PLAYER_VIDEO_FALLBACK no artwork view, path=" + (song != null ? song.path : "null"));
            return;
        }

        // Video is shown only for a video track with a host view present and audio-only playback
        // off; anything else takes the artwork branch below.
        boolean audioOnlyPlayback = localVideoPlaybackClient.isAudioOnlyPlaybackEnabled();
        boolean shouldShowVideo = videoTrack && nowPlayingVideoHost != null
                && nowPlayingArtwork != null
                && !audioOnlyPlayback;
        StringBuilder decisionLog = new StringBuilder("PLAYER_VIDEO_DECISION path=");
        decisionLog.append(song == null ? "null" : song.path).append(" isVideoTrack=").append(videoTrack)
                .append(" audioOnly=");
        AppUtils2.appendFlags(decisionLog, audioOnlyPlayback, " shouldShowVideo=", shouldShowVideo, " host=");
        AppUtils2.appendBoolAndLog(decisionLog.append(nowPlayingVideoHost != null).append(" view="),
                nowPlayingVideoView != null, TAG);

        // In fullscreen the video goes to the overlay's surface and the inline host is left
        // untouched.
        if (shouldShowVideo && isVideoFullscreen) {
            if (videoFullscreenOverlay != null) {
                videoFullscreenOverlay.setVisibility(View.VISIBLE);
            }
            attachVideoToFullscreenSurface(song != null ? song.path : null);
            return;
        }

        if (shouldShowVideo && ensureNowPlayingVideoView()) {
            // A new source starts with a fresh retry budget for bindNowPlayingVideoSurface.
            nowPlayingVideoSurfaceBindAttempts = 0;
            // Artwork stays visible and the video view transparent until a surface is bound, so a
            // failed or delayed bind leaves artwork on screen; surfaceCreated or a retry switches
            // to video later.
            nowPlayingArtwork.setVisibility(View.VISIBLE);
            nowPlayingVideoHost.setVisibility(View.VISIBLE);
            nowPlayingVideoView.setVisibility(View.VISIBLE);
            nowPlayingVideoView.setAlpha(0f);
            boolean bound = bindNowPlayingVideoSurface(song != null ? song.path : null);
            if (bound) {
                nowPlayingArtwork.setVisibility(View.GONE);
                nowPlayingVideoHost.setVisibility(View.VISIBLE);
                nowPlayingVideoView.setVisibility(View.VISIBLE);
                nowPlayingVideoView.setAlpha(1f);
                return;
            }
        } else {
            if (videoTrack && isAdded() && getContext() != null) {
                nowPlayingVideoSurfaceBindAttempts = 0;
                StringBuilder fallbackLog = new StringBuilder("PLAYER_VIDEO_FALLBACK path=");
                fallbackLog.append(song != null ? song.path : "null").append(" audioOnly=")
                        .append(audioOnlyPlayback).append(" host=");
                AppUtils2.appendBoolAndLog(fallbackLog.append(nowPlayingVideoHost != null).append(" videoView="),
                        nowPlayingVideoView != null, TAG);
            }
            // Artwork path: the client's surface is released, the host hidden and the backdrop
            // shown at full alpha.
            detachNowPlayingVideoSurface();
            nowPlayingVideoSurfaceBindAttempts = 0;
            nowPlayingArtwork.setVisibility(View.VISIBLE);
            if (nowPlayingVideoHost != null) {
                nowPlayingVideoHost.setVisibility(View.GONE);
            }
            if (nowPlayingBackdropImage != null) {
                nowPlayingBackdropImage.setAlpha(1f);
            }
        }
    }

    /**
     * Track card corners are 10 dp normally and 0 while the placeholder is shown, when its
     * background also becomes transparent.
     */
    private void applyNowPlayingTrackCardPresentation() {
        Context context = getContext();
        if (nowPlayingTrackCard == null || context == null) {
            return;
        }
        if (nowPlayingTrackCard instanceof CardView) {
            ((CardView) nowPlayingTrackCard).setRadius(nowPlayingFallbackVisible ? 0f : dpToPx(10));
        }
        if (nowPlayingFallbackVisible) {
            if (nowPlayingTrackCard instanceof CardView) {
                ((CardView) nowPlayingTrackCard).setCardBackgroundColor(Color.TRANSPARENT);
            }
            nowPlayingTrackCard.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        int baseColor = resolvePlayerChromeColor(context, colors);
        // Over an image background the card is translucent at alpha 206; otherwise alpha 235 is
        // passed through ensureOpaqueColor.
        int trackCardColor = shouldShowImageBackground()
                ? ColorUtils.withAlpha(baseColor, 206)
                : PlaybackUiHelper.ensureOpaqueColor(ColorUtils.withAlpha(baseColor, 235), context);
        PlaybackUiHelper.isStationCacheEnabled(context);
        nowPlayingTrackCard.setBackground(RadioStationUtils.createCardDrawable(trackCardColor, context));
    }

    private void applyPendingLaunchSeed(PlayerLaunchSeed seed) {
        // A null seed means nothing was primed, so nothing is shown.
        if (seed == null) {
            return;
        }
        // An AvatarDrawable seed is not copied into the artwork view; the fragment draws its own
        // placeholder and theme gradient for the current song instead.
        if (seed.artworkDrawable instanceof AvatarDrawable) {
            applyNowPlayingArtworkPlaceholder(currentLocalSong());
            applyNowPlayingBackdropGradient();
            return;
        }
        // Leaves placeholder mode before the seed artwork is set, so the card does not keep the
        // transparent placeholder look.
        clearNowPlayingFallbackPresentation();
        if (nowPlayingArtwork != null && seed.artworkDrawable != null) {
            nowPlayingArtwork.setImageDrawable(seed.artworkDrawable);
            nowPlayingArtwork.setAlpha(1f);
            nowPlayingArtwork.setVisibility(View.VISIBLE);
        }
        if (nowPlayingBackdropImage != null && seed.backdropDrawable != null) {
            // The background is cleared so the seed image is the only thing drawn on the backdrop.
            nowPlayingBackdropImage.setBackground(null);
            nowPlayingBackdropImage.setImageDrawable(seed.backdropDrawable);
            nowPlayingBackdropImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            nowPlayingBackdropImage.setAlpha(0.58f);
        }
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.setBackground(createBackdropBottomOverlay());
            nowPlayingGlowLayer.setAlpha(0.16f);
        }
    }

    /**
     * Applies theme colors to root, toolbar, status bar, divider, cards and text. It also stores
     * the chrome and accent colors used by later placeholder renders, so placeholders drawn after
     * a theme change use the new colors.
     */
    private void applyPlayerTheme() {
        Context context = getContext();
        if (!this.isAdded() || context == null) {
            return;
        }
        ThemeManager.applyStatusBarColor(context);
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        int rootBg = PlaybackUiHelper.ensureOpaqueColor(colors.backgroundColor, context);
        int chromeColor = resolvePlayerChromeColor(context, colors);
        int imageChromeColor = colors.toolbarColor;
        PlaybackUiHelper.isStationCacheEnabled(context);
        playerArtworkFallbackSurfaceColor = chromeColor;
        playerArtworkFallbackAccentColor = colors.accentColor;
        if (rootView != null) {
            rootView.setBackground(RadioStationUtils.createBackgroundDrawable(rootBg, context));
        }
        boolean imageBackgroundEnabled = shouldShowImageBackground();
        if (toolbar != null) {
            // With an image background, toolbar and status bar use the theme toolbar color;
            // otherwise the resolved chrome color, which may come from the artwork.
            toolbar.setBackgroundColor(imageBackgroundEnabled ? imageChromeColor : chromeColor);
        }
        if (statusBarView != null) {
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setBackgroundColor(imageBackgroundEnabled ? imageChromeColor : chromeColor);
        }
        if (toolbarDivider != null) {
            // Both branches show the divider; only the base color passed to
            // resolveChromeDividerColor differs.
            if (imageBackgroundEnabled) {
                toolbarDivider.setVisibility(View.VISIBLE);
                toolbarDivider.setBackgroundColor(resolveChromeDividerColor(imageChromeColor));
            } else {
                toolbarDivider.setVisibility(View.VISIBLE);
                toolbarDivider.setBackgroundColor(resolveChromeDividerColor(chromeColor));
            }
        }
        if (playerBottomSurface != null) {
            playerBottomSurface.setBackgroundColor(Color.TRANSPARENT);
        }
        applyNowPlayingTrackCardPresentation();
        if (nowPlayingControlsCard != null) {
            // The controls card follows the same rule as the track card, with alphas 188 and 225.
            int controlsCardColor = imageBackgroundEnabled
                    ? ColorUtils.withAlpha(chromeColor, 188)
                    : PlaybackUiHelper.ensureOpaqueColor(ColorUtils.withAlpha(chromeColor, 225), context);
            PlaybackUiHelper.isStationCacheEnabled(context);
            nowPlayingControlsCard.setBackground(RadioStationUtils.createCardDrawable(controlsCardColor, context));
        }
        applyVideoFullscreenOverlayTheme();
        PlaybackUiHelper.isStationCacheEnabled(context);
        applyThemeTextColors(
                PlaybackUiHelper.getSurfaceTextColor(context),
                PlaybackUiHelper.getSecondaryOnSurface(context)
        );
        tintToolbarContent(
                PlaybackUiHelper.getSurfaceTextColor(context),
                PlaybackUiHelper.getSecondaryOnSurface(context)
        );
    }

    /**
     * Installs the insets listener and requests a fresh dispatch, so the paddings are computed
     * even when insets were dispatched before the listener existed.
     */
    private void applyPlayerWindowInsets(View rootView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this::applyPlayerWindowInsets);
        ViewCompat.requestApplyInsets(rootView);
    }

    /**
     * Sets the track card's matchConstraintPercentWidth from the content width, the space reserved
     * for the peek and the card height. Example: a card 880 px wide at 0.88 gives a content width
     * of 1000; a 100 px peek reserves 0.10, leaving 0.78; with a card height of 800 and 60 dp =
     * 120 px at density 2, the height limit is 680 / 1000 = 0.68, so the target is 0.68 inside the
     * 0.40 to 0.88 clamp.
     */
    private void applyQueueAwareTrackCardWidth(int peekWidthPx) {
        // With the inline peek view present, no width is reserved for the peek.
        if (isInlineQueuePeekEnabled()) {
            peekWidthPx = 0;
        }
        if (nowPlayingTrackCard == null || !(nowPlayingTrackCard.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nowPlayingTrackCard.getLayoutParams();

        int contentWidth = 0;
        // The content width is recovered from the card's current width and percent; before the
        // card is measured, the content root width minus its base padding is used instead.
        if (nowPlayingTrackCard.getWidth() > 0 && params.matchConstraintPercentWidth > 0f) {
            contentWidth = Math.round(nowPlayingTrackCard.getWidth() / params.matchConstraintPercentWidth);
        } else if (playerContentRoot != null) {
            contentWidth = playerContentRoot.getWidth() - baseContentPaddingStart - baseContentPaddingEnd;
        }
        if (contentWidth <= 0) {
            contentWidth = nowPlayingTrackCard.getWidth();
        }

        float basePercent = 0.88f;
        float peekReservePercent = contentWidth > 0
                ? Math.min(0.16f, Math.max(0f, (float) peekWidthPx / contentWidth))
                : 0f;
        float dynamicPercent = basePercent - peekReservePercent;

        if (contentWidth > 0 && nowPlayingTrackCard.getHeight() > 0) {
            float desiredBottomGap = dpToPx(60);
            float availableHeight = Math.max(0f, nowPlayingTrackCard.getHeight() - desiredBottomGap);
            float heightLimitedPercent = availableHeight / contentWidth;
            dynamicPercent = Math.min(dynamicPercent, heightLimitedPercent);
        }

        float targetPercent = Math.min(0.88f, Math.max(0.40f, dynamicPercent));

        // Only a change larger than 0.001 is written; setLayoutParams triggers a new layout and
        // the layout-change listeners call back into this method, so the threshold ends the cycle.
        if (Math.abs(params.matchConstraintPercentWidth - targetPercent) > 0.001f) {
            AppLog.d(TAG, "PLAYER_ARTWORK_SIZING cardHeight=" + nowPlayingTrackCard.getHeight()
                    + " contentWidth=" + contentWidth
                    + " targetPercent=" + targetPercent);
            params.matchConstraintPercentWidth = targetPercent;
            nowPlayingTrackCard.setLayoutParams(params);
        }
    }

    /**
     * Sets the bottom surface margin and the content padding for two layouts: without the inline
     * peek, bottomInset plus a guard dimension plus the navigation inset; with it, only the
     * navigation inset.
     */
    private void applyQueueInset(int bottomInset) {
        if (playerContentRoot == null) {
            return;
        }
        if (!isInlineQueuePeekEnabled()) {
            int guard = 0;
            if (playerBottomSurface != null
                    && playerBottomSurface.getLayoutParams() instanceof ConstraintLayout.LayoutParams surfaceLp) {
                // The 8 dp gap above the navigation inset is added only when a queue inset is
                // present; at density 2 with overlayInsetBottom 48 the margin becomes 64.
                int surfaceGap = bottomInset > 0
                        ? Math.round(getResources().getDisplayMetrics().density * 8f) : 0;
                int targetBottomMargin = overlayInsetBottom + surfaceGap;
                if (surfaceLp.bottomMargin != targetBottomMargin) {
                    surfaceLp.bottomMargin = targetBottomMargin;
                    playerBottomSurface.setLayoutParams(surfaceLp);
                }
            }
            if (bottomInset > 0) {
                try {
                    guard = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_player_queue_inset_guard);
                } catch (Exception e) {
                    // Without the guard dimension the inset is applied unguarded.
                }
            }
            // Example: bottomInset 120, guard 16 and overlayInsetBottom 48 give a bottom padding
            // of 184.
            int scrollClearance = bottomInset + guard + overlayInsetBottom;
            int startPadding = baseContentPaddingStart + contentInsetStart;
            int topPadding = baseContentPaddingTop;
            int endPadding = baseContentPaddingEnd + contentInsetEnd;
            int targetBottomPadding = scrollClearance;
            // Padding is written only when a side differs, because setPaddingRelative requests a
            // layout that would fire the root layout listener again.
            if (playerContentRoot.getPaddingStart() != startPadding
                    || playerContentRoot.getPaddingTop() != topPadding
                    || playerContentRoot.getPaddingEnd() != endPadding
                    || playerContentRoot.getPaddingBottom() != targetBottomPadding) {
                playerContentRoot.setPaddingRelative(startPadding, topPadding, endPadding, targetBottomPadding);
            }
            // Passed a 10-second interval under the PEEK_PUSH key.
            AppLog.dThrottled(TAG, "PEEK_PUSH",
                    Logger2.buildMessage("PEEK_PUSH | player apply inset bottom=", bottomInset,
                                    " guard=", guard, " effective=")
                            .append(scrollClearance)
                            .append(" padding=[").append(playerContentRoot.getPaddingStart())
                            .append(",").append(playerContentRoot.getPaddingTop())
                            .append(",").append(playerContentRoot.getPaddingEnd())
                            .append(",").append(playerContentRoot.getPaddingBottom()).append("]")
                            .toString(),
                    10_000L);
            logPlayerLayoutTrace("applyQueueInset");
            return;
        }
        if (playerBottomSurface != null
                && playerBottomSurface.getLayoutParams() instanceof ConstraintLayout.LayoutParams surfaceLp) {
            int targetBottomMargin = overlayInsetBottom;
            if (surfaceLp.bottomMargin != targetBottomMargin) {
                surfaceLp.bottomMargin = targetBottomMargin;
                playerBottomSurface.setLayoutParams(surfaceLp);
            }
        }

        // Inline peek case: start and end still add the side insets, but the bottom is only the
        // navigation inset.
        int startPadding = baseContentPaddingStart + contentInsetStart;
        int topPadding = baseContentPaddingTop;
        int endPadding = baseContentPaddingEnd + contentInsetEnd;
        int targetBottomPadding = overlayInsetBottom;
        if (playerContentRoot.getPaddingStart() != startPadding
                || playerContentRoot.getPaddingTop() != topPadding
                || playerContentRoot.getPaddingEnd() != endPadding
                || playerContentRoot.getPaddingBottom() != targetBottomPadding) {
            playerContentRoot.setPaddingRelative(startPadding, topPadding, endPadding, targetBottomPadding);
        }
    }

    /**
     * Resets the reserved peek space to zero and reapplies the padding and card width with it.
     */
    private void applyQueuePeekInsetFixed() {
        queuePeekInsetBottom = 0;
        applyQueueInset(0);
        applyQueueAwareTrackCardWidth(0);
    }

    /**
     * Colors the up-next peek as a card in the chrome color with surface text colors; the arrow
     * drawable is mutated before tinting so other users of the same resource keep their tint.
     */
    private void applyQueuePeekTheme() {
        if (getContext() == null || playerUpNextPeek == null) {
            return;
        }
        ThemeColors theme = PlaybackUiHelper.buildThemePalette(getContext());
        int peekBg = resolvePlayerChromeColor(getContext(), theme);
        int primary = PlaybackUiHelper.getSurfaceTextColor(getContext());
        int secondary = PlaybackUiHelper.getSecondaryOnSurface(getContext());
        playerUpNextPeek.setBackground(RadioStationUtils.createCardDrawable(peekBg, getContext()));
        if (playerUpNextPeekTitle != null) {
            playerUpNextPeekTitle.setTextColor(primary);
        }
        if (playerUpNextPeekPosition != null) {
            playerUpNextPeekPosition.setTextColor(secondary);
        }
        if (playerUpNextPeekArrow != null && playerUpNextPeekArrow.getDrawable() != null) {
            Drawable arrow = playerUpNextPeekArrow.getDrawable().mutate();
            arrow.setTint(primary);
            playerUpNextPeekArrow.setImageDrawable(arrow);
        }
    }

    /**
     * Primary goes to the times and title, secondary to album and artist; placeholder mode then
     * overrides title, album and artist with the fallback colors. The same pair goes on to the
     * toolbar, and to the controls together with the theme accent.
     */
    private void applyThemeTextColors(int primaryColor, int secondaryColor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        currentColor = primaryColor;
        if (currentTime != null) currentTime.setTextColor(primaryColor);
        if (totalTime != null) totalTime.setTextColor(primaryColor);
        if (track != null) track.setTextColor(primaryColor);
        if (album != null) album.setTextColor(secondaryColor);
        if (artist != null) artist.setTextColor(secondaryColor);
        if (nowPlayingFallbackVisible) {
            applyFallbackArtworkTextColors();
        }
        tintToolbarContent(primaryColor, secondaryColor);
        applyControlTints(primaryColor, secondaryColor, PlaybackUiHelper.buildThemePalette(context).accentColor);
    }

    /**
     * Labels the back button, the edit-tags item and the more action for accessibility and
     * tooltips.
     */
    private void applyToolbarAccessibilityLabels() {
        Context context = getContext();
        if (toolbar == null || !isAdded() || context == null) {
            return;
        }
        toolbar.setNavigationContentDescription(R.string.a11y_player_back);
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem editTags = menu.findItem(R.id.editTags);
            if (editTags != null) {
                String label = context.getString(R.string.a11y_edit_current_song_tags);
                // CompatMenuItem has its own setters; a plain MenuItem gets content descriptions
                // and tooltips only from API 26, so older versions get neither.
                if (editTags instanceof CompatMenuItem) {
                    ((CompatMenuItem) editTags).setContentDescriptionCompat(label);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editTags.setContentDescription(label);
                }
                if (editTags instanceof CompatMenuItem) {
                    ((CompatMenuItem) editTags).setTooltipTextCompat(label);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editTags.setTooltipText(label);
                }
            }
        }
        if (playerToolbarMoreAction != null) {
            playerToolbarMoreAction.setContentDescription(
                    context.getString(R.string.a11y_more_player_options));
            MusicUtils.setTooltipText(playerToolbarMoreAction,
                    context.getString(R.string.a11y_more_player_options));
        }
        // Without the more action the method reposts itself on uiHandler, removing any earlier
        // pending post first so only one is queued.
        if (playerToolbarMoreAction == null) {
            if (toolbarA11yRunnable != null) {
                uiHandler.removeCallbacks(toolbarA11yRunnable);
            }
            toolbarA11yRunnable = this::applyToolbarAccessibilityLabels;
            uiHandler.post(toolbarA11yRunnable);
        }
    }

    /**
     * The audio-only item is shown only when shouldShowAudioOnlyMenu allows it, and its checked
     * state is synced only when shown.
     */
    private void applyToolbarAudioOnlyMenuVisibility() {
        if (toolbar == null || toolbar.getMenu() == null) {
            return;
        }
        MenuItem audioOnly = toolbar.getMenu().findItem(R.id.audio_only_playback);
        if (audioOnly == null) {
            return;
        }
        boolean show = shouldShowAudioOnlyMenu();
        audioOnly.setVisible(show);
        if (show) {
            syncAudioOnlyMenuState();
        }
    }

    /**
     * The fullscreen overlay background depends on whether an image background is active and the
     * image card style is soft.
     */
    private void applyVideoFullscreenOverlayTheme() {
        if (videoFullscreenOverlay == null || !isAdded()) {
            return;
        }
        boolean useImageBackdrop = shouldShowImageBackground();
        boolean softImageCard = false;
        if (useImageBackdrop) {
            softImageCard = "image_card_style_soft".equals(SettingsManager.getInstance().getImageCardStyle());
        }
        // The soft image card style lets the backdrop show through the fullscreen overlay.
        videoFullscreenOverlay.setBackgroundColor(softImageCard ? Color.TRANSPARENT : Color.BLACK);
    }

    /**
     * Creates the fullscreen SurfaceView the first time and binds its surface to the video client
     * when the holder already has a valid one; otherwise the bind happens in surfaceCreated.
     */
    private void attachVideoToFullscreenSurface(String source) {
        if (videoFullscreenSurfaceHost == null) {
            return;
        }
        if (videoFullscreenSurfaceView == null) {
            videoFullscreenSurfaceView = new SurfaceView(requireContext());
            videoFullscreenSurfaceView.setZOrderOnTop(false);
            videoFullscreenSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    nowPlayingVideoSurface = holder.getSurface();
                    // A surface the client rejects is not kept.
                    if (!localVideoPlaybackClient.setVideoSurface(nowPlayingVideoSurface)) {
                        nowPlayingVideoSurface = null;
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                        int height) {
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // Only clears the client when the destroyed surface is the one recorded, so
                    // destroying this view does not unbind a surface bound from the inline view.
                    if (holder.getSurface() == nowPlayingVideoSurface) {
                        localVideoPlaybackClient.setVideoSurface(null);
                        nowPlayingVideoSurface = null;
                    }
                }
            });
            // The host is emptied before the single surface view is added.
            videoFullscreenSurfaceHost.removeAllViews();
            videoFullscreenSurfaceHost.addView(videoFullscreenSurfaceView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
        SurfaceHolder holder = videoFullscreenSurfaceView.getHolder();
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            MessageFormatter.logPrefixed("PLAYER_VIDEO_SURFACE fullscreen holder not ready path=", source, TAG);
            return;
        }
        Surface surface = holder.getSurface();
        if (localVideoPlaybackClient.setVideoSurface(surface)) {
            nowPlayingVideoSurface = surface;
        }
    }

    public static boolean dispatchPlayerOverflowMenuItemClick(PlayerFragment fragment, Menu menu, View anchor,
            MenuItem item) {
        return fragment.onOverflowMenuItemClick(menu, anchor, item);
    }

    /**
     * Hands the inline SurfaceView's surface to the video client and returns true only when the
     * client accepts it; on success artwork is hidden and the video shown at full alpha.
     */
    private boolean bindNowPlayingVideoSurface(String path) {
        if (!isAdded()) {
            return false;
        }
        // Off the main thread the bind is posted to uiHandler as a PlayerFragmentRunnable and
        // reported as not bound this time.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppLog.w(TAG, "PLAYER_VIDEO_SURFACE post-to-main path=" + path);
            uiHandler.post(new PlayerFragmentRunnable(this, 0, path));
            return false;
        }
        if (nowPlayingVideoView == null) {
            return false;
        }
        SurfaceHolder holder = nowPlayingVideoView.getHolder();
        // A surface exists only between surfaceCreated and surfaceDestroyed; isValid also rejects
        // one that has been released.
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            try {
                Surface surface = holder.getSurface();
                if (!localVideoPlaybackClient.setVideoSurface(surface)) {
                    AppLog.w(TAG, "PLAYER_VIDEO_SURFACE not bound, path=" + path);
                    return false;
                }
                nowPlayingVideoSurface = surface;
                AppLog.d(TAG, "PLAYER_VIDEO_SURFACE bind attach path=" + path
                        + " width=" + nowPlayingVideoView.getWidth()
                        + " height=" + nowPlayingVideoView.getHeight());
                if (nowPlayingArtwork != null) {
                    nowPlayingArtwork.setVisibility(View.GONE);
                }
                if (nowPlayingVideoHost != null) {
                    nowPlayingVideoHost.setVisibility(View.VISIBLE);
                }
                nowPlayingVideoView.setVisibility(View.VISIBLE);
                nowPlayingVideoView.setAlpha(1f);
                return true;
            } catch (Exception e) {
                AppLog.w(TAG, "PLAYER_VIDEO_SURFACE bind failed path=" + path, e);
                return false;
            }
        }
        MessageFormatter.logPrefixed("PLAYER_VIDEO_SURFACE holder not ready yet, path=", path, TAG);
        // Retry a few times with a growing delay until the surface holder becomes valid.
        if (path != null && nowPlayingVideoSurfaceBindAttempts < 3) {
            // Delays grow with the attempt count: 200, 400 and 600 ms, after which no more retries
            // are posted until applyNowPlayingMediaSource resets the counter; a null path is not
            // retried.
            nowPlayingVideoSurfaceBindAttempts++;
            uiHandler.postDelayed(new PlayerFragmentRunnable(this, 1, path),
                    nowPlayingVideoSurfaceBindAttempts * 200L);
        }
        return false;
    }

    /**
     * Top is the primary darkened by 0.48; middle mixes that top at 0.58 with a mid palette color
     * and darkens the result by 0.34; bottom mixes bottomColor with black at 0.78 and darkens by
     * 0.3. The stops are then separated, depth-limited and given a last darkening of 0.03, 0.06
     * and 0.16.
     */
    private int[] buildNowPlayingBackdropStops(int primary, int secondary, int tertiary, int bottomColor) {
        int topStop = darkenBackdropColor(primary, 0.48f);
        int midStop = darkenBackdropColor(
                ColorUtils.blend(topStop, 0.58f, resolveNowPlayingMidPaletteColor(primary, tertiary, secondary)), 0.34f);
        int bottomStop = darkenBackdropColor(ColorUtils.blend(bottomColor, 0.78f, Color.BLACK), 0.3f);
        int[] stops = enforceNowPlayingBackdropStopDepth(adjustBackdropGradientStops(topStop, midStop, bottomStop));
        stops[0] = darkenBackdropColor(stops[0], 0.03f);
        stops[1] = darkenBackdropColor(stops[1], 0.06f);
        stops[2] = darkenBackdropColor(stops[2], 0.16f);
        return stops;
    }

    public static void dispatchSeekTimeBubbleUpdate(PlayerFragment fragment) {
        fragment.refreshSeekTimeBubble();
    }

    /**
     * Clears the artwork and drops the root's content description.
     */
    private void clearNowPlayingArtwork() {
        clearNowPlayingArtworkViews();
        if (rootView != null) {
            rootView.setContentDescription(null);
        }
    }

    /**
     * Invalidates pending loads and keys, cancels Glide on both views and leaves a transparent
     * artwork view over the theme gradient.
     */
    private void clearNowPlayingArtworkViews() {
        // Incremented first, so callbacks from the requests cleared below fail the token check.
        nowPlayingArtworkLoadToken++;
        playerArtworkChromeColor = 0;
        launchSeedVisible = false;
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        clearNowPlayingFallbackPresentation();
        if (nowPlayingArtwork != null) {
            // Glide clear cancels the view's request and releases its resource.
            com.bumptech.glide.Glide.with(nowPlayingArtwork).clear(nowPlayingArtwork);
            nowPlayingArtwork.setImageDrawable(null);
            nowPlayingArtwork.setAlpha(0f);
            nowPlayingArtwork.setVisibility(View.VISIBLE);
        }
        if (nowPlayingBackdropImage != null) {
            com.bumptech.glide.Glide.with(nowPlayingBackdropImage).clear(nowPlayingBackdropImage);
            applyNowPlayingBackdropGradient();
        }
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.setAlpha(0f);
        }
    }

    /**
     * Leaves placeholder mode: bumps the render token so a posted render does nothing, hides the
     * fallback image and restores card, width and text styling.
     */
    private void clearNowPlayingFallbackPresentation() {
        fallbackArtworkRenderToken++;
        nowPlayingFallbackVisible = false;
        if (nowPlayingFallbackBackground != null) {
            nowPlayingFallbackBackground.animate().cancel();
            nowPlayingFallbackBackground.setImageDrawable(null);
            nowPlayingFallbackBackground.setVisibility(View.GONE);
        }
        if (nowPlayingArtwork != null) {
            nowPlayingArtwork.setVisibility(View.VISIBLE);
        }
        applyNowPlayingTrackCardPresentation();
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
        if (isAdded() && getContext() != null) {
            applyThemeTextColors(PlaybackUiHelper.getSurfaceTextColor(getContext()),
                    PlaybackUiHelper.getSecondaryOnSurface(getContext()));
        }
    }

    /**
     * Drops a primed seed so the next onCreateView shows none.
     */
    public static void clearPendingLaunchSeed() {
        pendingLaunchSeed = null;
    }

    /**
     * Tries RadioUtils2.duplicateDrawable first, then a new instance from the constant state, then
     * a bitmap copy for a BitmapDrawable without one; the last resort returns the given drawable
     * itself after mutate().
     */
    private static Drawable cloneDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable copy = RadioUtils2.duplicateDrawable(MusicPlayerApplication.getInstance().getResources(), drawable);
        if (copy != null) {
            return copy;
        }
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    Bitmap bitmapCopy = RadioUtils2.copyBitmap(bitmap);
                    if (bitmapCopy != null) {
                        return new BitmapDrawable(MusicPlayerApplication.getInstance().getResources(), bitmapCopy);
                    }
                }
            }
            return drawable.mutate();
        }
        // newDrawable().mutate() gives a drawable whose mutable state is separate from the
        // source's.
        return constantState.newDrawable().mutate();
    }

    /**
     * Back from the player leaves fullscreen video first; otherwise it calls
     * rotateCurrentPromoForNavigationEvent when the controller is a MainController and pops the
     * player.
     */
    private void collapsePlayerSheet() {
        if (isVideoFullscreen) {
            exitVideoFullscreen();
            return;
        }
        if (getNavigationController() instanceof MainController) {
            ((MainController) getNavigationController()).rotateCurrentPromoForNavigationEvent();
        }
        // Without a view the pop is skipped, though the MainController call above has already run.
        if (rootView == null) {
            return;
        }
        getNavigationController().popViewController();
    }

    /**
     * Read-and-clear, so a seed is consumed by at most one onCreateView.
     */
    private static PlayerLaunchSeed consumePendingLaunchSeed() {
        PlayerLaunchSeed seed = pendingLaunchSeed;
        pendingLaunchSeed = null;
        return seed;
    }

    /**
     * Example: 10 dp at density 2.75 is 27.5, rounded to 28 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * The opaque theme surface counts as light at luminance 0.55 or above.
     */
    private boolean isLightPlayerSurface(Context context) {
        int surfaceColor = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.getSurfaceColor(context), context);
        return androidx.core.graphics.ColorUtils.calculateLuminance(surfaceColor) >= 0.55;
    }

    /**
     * Colors at luminance 0.68 or above are only made opaque; darker ones are blended 0.28 with
     * white first.
     */
    private int ensureLightBackdropColor(int color) {
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.68) {
            return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
        }
        return androidx.core.graphics.ColorUtils.setAlphaComponent(ColorUtils.blend(color, 0.28f, Color.WHITE), 255);
    }

    /**
     * The amount is clamped to 0..1 before the blend with black, and the result is always fully
     * opaque.
     */
    private int darkenBackdropColor(int color, float amount) {
        float safeAmount = Math.min(1.0f, Math.max(0.0f, amount));
        return androidx.core.graphics.ColorUtils.setAlphaComponent(ColorUtils.blend(color, safeAmount, Color.BLACK), 255);
    }

    /**
     * HSL saturation below 0.14 counts as nearly neutral.
     */
    private boolean isColorNearNeutral(int color) {
        final float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
        return hsl[1] < 0.14f;
    }

    /**
     * Caps lightness so each stop is darker than the one above: the middle at most the top's
     * lightness minus 0.11, the bottom at most 0.14 below that. Example: top 0.40 gives caps 0.29
     * and 0.15, so a middle of 0.35 drops to 0.29 and a bottom of 0.20 to 0.15; with a top of 0.20
     * the bottom cap is negative and clamps to 0.
     */
    private int[] enforceNowPlayingBackdropStopDepth(int[] colors) {
        if (colors.length < 3) {
            return colors;
        }
        final float[] top = new float[3];
        final float[] middle = new float[3];
        final float[] bottom = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(colors[0], top);
        androidx.core.graphics.ColorUtils.colorToHSL(colors[1], middle);
        androidx.core.graphics.ColorUtils.colorToHSL(colors[2], bottom);

        final float topMax = top[2] - 0.11f;
        final float middleMax = topMax - 0.14f;
        if (middle[2] >= topMax) {
            middle[2] = topMax;
        }
        if (bottom[2] >= middleMax) {
            bottom[2] = Math.max(0.0f, middleMax);
        }
        // Minimum saturations of 0.06, 0.05 and 0.04 keep the stops from turning fully grey.
        if (top[1] < 0.06f) {
            top[1] = 0.06f;
        }
        if (middle[1] < 0.05f) {
            middle[1] = 0.05f;
        }
        if (bottom[1] < 0.04f) {
            bottom[1] = 0.04f;
        }
        // The stops are written back into the given array
        colors[0] = androidx.core.graphics.ColorUtils.HSLToColor(top);
        colors[1] = androidx.core.graphics.ColorUtils.HSLToColor(middle);
        colors[2] = androidx.core.graphics.ColorUtils.HSLToColor(bottom);
        return colors;
    }

    /**
     * Vertical overlay from a fully transparent color to black at alpha 150.
     */
    private Drawable createBackdropBottomOverlay() {
        if (isAdded() && getContext() != null) {
            Context context = getContext();
            StationPlaybackUtils.loadThemeSettings(context);
        }
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(0, 0), androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 150)});
    }

    /**
     * Two-stop diagonal gradient from top-left to bottom-right: the start lightened 0.06 toward
     * white, the end darkened 0.03 toward black, both opaque.
     */
    private Drawable createBackdropGradientDrawable(int start, int end) {
        final int[] stops = new int[]{
                androidx.core.graphics.ColorUtils.setAlphaComponent(ColorUtils.blend(start, 0.06f, Color.WHITE), 255),
                androidx.core.graphics.ColorUtils.setAlphaComponent(ColorUtils.blend(end, 0.03f, Color.BLACK), 255)
        };
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, stops);
    }

    /**
     * Each side takes the largest value among system bars with cutout and the three inset types
     * read below; the results feed applyQueueInset.
     */
    private WindowInsetsCompat applyPlayerWindowInsets(View v, WindowInsetsCompat ov) {
        Insets bars = EdgeToEdgeInsets.systemBarsAndCutout(ov);
        // 64, 32 and 16 are the tappable element, mandatory gesture and gesture inset types.
        Insets tappable = ov.getInsets(64);
        Insets mandatoryGestures = ov.getInsets(32);
        Insets gestures = ov.getInsets(16);
        contentInsetStart = Math.max(Math.max(Math.max(bars.left, tappable.left), mandatoryGestures.left), gestures.left);
        contentInsetEnd = Math.max(Math.max(Math.max(bars.right, tappable.right), mandatoryGestures.right), gestures.right);
        overlayInsetTop = Math.max(Math.max(Math.max(bars.top, tappable.top), mandatoryGestures.top), gestures.top);
        overlayInsetBottom = Math.max(Math.max(Math.max(bars.bottom, tappable.bottom), mandatoryGestures.bottom), gestures.bottom);
        // When no bottom inset is reported in portrait, the framework navigation_bar_height
        // dimension is used instead.
        if (overlayInsetBottom <= 0 && !ShuttleUtils.isLandscape()) {
            overlayInsetBottom = resolveNavigationBarHeightFallback();
        }

        if (statusBarView != null) {
            // The status bar view is shown only when there is a top inset to fill.
            statusBarView.setVisibility(overlayInsetTop > 0 ? View.VISIBLE : View.GONE);
            statusBarView.requestLayout();
        }
        applyQueueInset(queuePeekInsetBottom);
        // Returned unconsumed, so child views still receive the same insets.
        return ov;
    }

    /**
     * Returns the first value, trimmed, that is not empty and does not normalize to <unknown>.
     * Example: ("  <Unknown> ", "Bar") returns Bar, because trim and lowercase turn the first into
     * <unknown>.
     */
    private String firstKnownName(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                final String trimmed = value.trim();
                final String normalized = normalizeNavigationName(trimmed);
                if (!TextUtils.isEmpty(normalized) && !"<unknown>".equals(normalized)) {
                    return trimmed;
                }
            }
        }
        return null;
    }

    /**
     * Reads the current item from a fresh snapshot and maps it to Song2; null when nothing is
     * current.
     */
    private Song2 currentLocalSong() {
        LocalPlaybackSnapshot snapshot = localPlaybackSnapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        return currentItem == null ? null : LegacyPlaybackModelMapper.toSong(currentItem);
    }

    /**
     * Switches between mode 2 and mode 1; any stored value other than 2 counts as 1, so the first
     * tap from the default 0 selects 2.
     */
    private void cyclePlayerEffectMode() {
        final int mode = resolvePlayerEffectMode() == 2 ? 1 : 2;
        SettingsManager.getInstance();
        SettingsManager.putInt(mode, "pref_radio_now_playing_effect_mode");
        updatePlayerEffectActionIcon();
        updateSnowfallState(true);
    }

    /**
     * Releases the client's surface and hides the inline video; alpha is reset to 1 so a later
     * show does not start transparent.
     */
    private void detachNowPlayingVideoSurface() {
        localVideoPlaybackClient.setVideoSurface(null);
        nowPlayingVideoSurface = null;
        if (nowPlayingVideoView != null) {
            nowPlayingVideoView.setVisibility(View.GONE);
            nowPlayingVideoView.setAlpha(1f);
        }
        if (nowPlayingVideoHost != null) {
            nowPlayingVideoHost.setVisibility(View.GONE);
        }
    }

    /**
     * Only for a current song whose path is a video URI and an attached activity; enabling the
     * back callback makes system back leave fullscreen first.
     */
    private void enterVideoFullscreen(boolean animate) {
        final Song2 song = currentLocalSong();
        if (song == null || !ShuttleUtils.isVideoUri(getContext(), song.path) || getActivity() == null) {
            return;
        }
        isVideoFullscreen = true;
        if (fullscreenBackCallback != null) {
            fullscreenBackCallback.setEnabled(true);
        }
        if (videoQuickActions != null) {
            videoQuickActions.setVisibility(View.GONE);
        }
        if (videoFullscreenOverlay != null) {
            videoFullscreenOverlay.setVisibility(View.VISIBLE);
        }
        attachVideoToFullscreenSurface(song.path);
    }

    private void exitVideoFullscreen() {
        exitVideoFullscreenInternal(true);
    }

    /**
     * onDestroyView passes false, so no inline surface is bound while the view is torn down.
     */
    private void exitVideoFullscreenInternal(boolean restoreInlineMedia) {
        // Returns early only when not in fullscreen and the overlay is already gone.
        if (!isVideoFullscreen && videoFullscreenOverlay == null) {
            return;
        }
        isVideoFullscreen = false;
        if (fullscreenBackCallback != null) {
            fullscreenBackCallback.setEnabled(false);
        }
        if (videoFullscreenOverlay != null) {
            videoFullscreenOverlay.setVisibility(View.GONE);
        }
        if (restoreInlineMedia) {
            final Song2 song = currentLocalSong();
            if (song != null) {
                applyNowPlayingMediaSource(song, ShuttleUtils.isVideoUri(getContext(), song.path));
                updateMediaTypeBadge(ShuttleUtils.isVideoUri(getContext(), song.path));
            }
        }
    }

    private int getVisualizerModeCount() {
        return AudioSpectrumView.VisualizerMode.values().length;
    }

    /**
     * The album key is normalizedArtist|normalizedAlbum, with <unknown> for an empty part; the
     * album artist is preferred over the track artist.
     */
    private void goToAlbum() {
        final Song2 song = currentLocalSong();
        if (song == null) {
            return;
        }
        final String artist = firstKnownName(song.albumArtistName, song.artistName);
        final String album = song.albumName == null ? "" : song.albumName;
        final String normalizedArtist = TitleNormalizer.normalize(artist == null ? "" : artist);
        final String normalizedAlbum = TitleNormalizer.normalize(album);
        pushPlayerDetail(new ArtistGroup(StringConcat.join(
                normalizedArtist.length() == 0 ? "<unknown>" : normalizedArtist, "|",
                normalizedAlbum.length() != 0 ? normalizedAlbum : "<unknown>")));
    }

    /**
     * Prefers the track artist over the album artist; when both are empty or unknown, the
     * blank-artists toast is shown.
     */
    private void goToArtist() {
        final Song2 song = currentLocalSong();
        if (song == null) {
            return;
        }
        final String artist = firstKnownName(song.artistName, song.albumArtistName);
        if (!TextUtils.isEmpty(artist)) {
            AppLog.d(TAG, StringConcat.builder("PLAYER_GO_TO_ARTIST name=", artist, " songId=")
                    .append(song.id).append(" albumId=").append(song.albumId).toString());
            final String normalized = TitleNormalizer.normalize(artist == null ? "" : artist);
            pushPlayerDetail(new ArtistRef(normalized.length() == 0 ? "<unknown>" : normalized));
            return;
        }
        if (isAdded() && getContext() != null) {
            RadioStreamUtils.makeToastRes(getContext(), R.string.blank_artists, 0).show();
        }
    }

    /**
     * The lookup runs on NAVIGATION_EXECUTOR; loadCurrentSongGenre posts its result back to the
     * main thread.
     */
    private void goToGenre() {
        NAVIGATION_EXECUTOR.execute(this::loadCurrentSongGenre);
    }

    /**
     * The inline layout is chosen purely by whether the peek view exists in the inflated layout.
     */
    private boolean isInlineQueuePeekEnabled() {
        return playerUpNextPeek != null;
    }

    /**
     * Lyrics need a non-empty title; the artist may be missing.
     */
    private boolean isLyricsActionAvailable(Song2 song) {
        return song != null && !TextUtils.isEmpty(song.title);
    }

    /**
     * A callback applies only when it carries the latest token and the fragment and both artwork
     * views are still there.
     */
    private boolean isNowPlayingArtworkCallbackActive(int token) {
        return token == nowPlayingArtworkLoadToken && isAdded() && getContext() != null && nowPlayingArtwork != null
                && nowPlayingBackdropImage != null;
    }

    /**
     * Sum of absolute RGB differences compared with three times minChannelDelta.
     */
    private boolean isPaletteToneDistinctEnough(int color, int other, int minChannelDelta) {
        final int distance = Math.abs(Color.red(color) - Color.red(other))
                + Math.abs(Color.green(color) - Color.green(other))
                + Math.abs(Color.blue(color) - Color.blue(other));
        return distance >= minChannelDelta * 3;
    }

    /**
     * Rejects color 0, an exact match, and colors within a summed RGB distance of 24 from the
     * reference.
     */
    private boolean isPaletteToneUseful(int color, int reference) {
        if (color == 0) {
            return false;
        }
        if (color == reference) {
            return false;
        }
        final int distance = Math.abs(Color.red(color) - Color.red(reference))
                + Math.abs(Color.green(color) - Color.green(reference))
                + Math.abs(Color.blue(color) - Color.blue(reference));
        return distance >= 24;
    }

    /**
     * Negative times show as zero; formatElapsedTime prints whole seconds, so 125000 ms becomes
     * 02:05.
     */
    private String formatPlaybackTime(long millis) {
        return DateUtils.formatElapsedTime(Math.max(0L, millis) / 1000L);
    }

    /**
     * Example: speed 1.25 is 125 hundredths and prints with two decimals as 1.25×; 1.5 is 150, a
     * multiple of 10, and prints as 1.5×; 2.0 prints as 2×. Decimal separators follow the default
     * locale.
     */
    private String formatPlaybackRateSummary(float speed, float pitch) {
        final int speedHundredths = Math.round(speed * 100f);
        String speedText;
        if (speedHundredths % 100 == 0) {
            speedText = String.format(Locale.getDefault(), "%.0f×", speed);
        } else if (speedHundredths % 10 == 0) {
            speedText = String.format(Locale.getDefault(), "%.1f×", speed);
        } else {
            speedText = String.format(Locale.getDefault(), "%.2f×", speed);
        }
        // Semitones are 12 times log2 of the pitch, rounded, with pitch below 0.01 treated as
        // 0.01; pitch 2.0 adds " · +12 st" and 0.5 adds " · -12 st".
        final int semitones = Math.round((float) (12d * Math.log(Math.max(0.01f, pitch)) / Math.log(2d)));
        if (semitones == 0) {
            return speedText;
        }
        return speedText + String.format(Locale.getDefault(), " · %+d st", semitones);
    }

    /**
     * Labels the toolbar's overflow button through the view-tree search in
     * setOverflowButtonContentDescription.
     */
    private void updateToolbarOverflowDescription() {
        final Context context = getContext();
        if (toolbar == null || !isAdded() || context == null) {
            return;
        }
        setOverflowButtonContentDescription(toolbar, context.getString(R.string.a11y_more_player_options));
    }

    private void onBackdropGradientTransitionUpdate(ArgbEvaluator evaluator, int[] fromColors, int[] toColors,
            ValueAnimator animator) {
        final int[] colors = new int[3];
        final float fraction = (Float) animator.getAnimatedValue();
        colors[0] = (Integer) evaluator.evaluate(fraction, fromColors[0], toColors[0]);
        colors[1] = (Integer) evaluator.evaluate(fraction, fromColors[1], toColors[1]);
        colors[2] = (Integer) evaluator.evaluate(fraction, fromColors[2], toColors[2]);
        // The intermediate colors are stored on every frame, so the field follows what is drawn.
        nowPlayingBackdropGradientColors = colors.clone();
        nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(colors[0], colors[1], colors[2]));
    }

    /**
     * The animated value is an ARGB int because animateColors runs an int animator with
     * ArgbEvaluator.
     */
    private static void onAnimatedColorUpdate(Consumer2 consumer, ValueAnimator animator) {
        consumer.accept((Integer) animator.getAnimatedValue());
    }

    /**
     * Skips when another render or a clear came after this one was scheduled, when placeholder
     * mode has ended, or when the view or fragment is gone.
     */
    private void renderNowPlayingArtworkPlaceholder(int token, Song2 song) {
        if (token != fallbackArtworkRenderToken || !nowPlayingFallbackVisible || nowPlayingFallbackBackground == null
                || !isAdded() || getContext() == null) {
            return;
        }
        // Uses the larger measured side of the fallback view, or 180 dp when it has not been
        // measured.
        int size = dpToPx(180);
        final int measured = Math.max(nowPlayingFallbackBackground.getWidth(), nowPlayingFallbackBackground.getHeight());
        if (measured > 0) {
            size = measured;
        }
        // Cache key covers everything the placeholder drawable depends on
        final String title = song == null || song.title == null ? "" : song.title;
        final String artist = song == null || song.artistName == null ? "" : song.artistName;
        final String album = song == null || song.albumName == null ? "" : song.albumName;
        // Example key: 540|0|<surface int>|<accent int>|42|Title|Artist|Album; a change in any
        // size, color or song field misses the cache.
        final String cacheKey = new StringBuilder().append(size).append("|0|")
                .append(playerArtworkFallbackSurfaceColor).append("|").append(playerArtworkFallbackAccentColor)
                .append("|").append(song == null ? 0L : song.id).append("|")
                .append(title).append("|")
                .append(artist).append("|")
                .append(album).toString();
        Drawable placeholder = playerArtworkFallbackCache.get(cacheKey);
        // On a miss the avatar drawable is created and cached; later hits reuse the same Drawable
        // instance.
        if (placeholder == null) {
            placeholder = AvatarBitmaps.createAvatarBitmap(getContext(), song, size, 0, playerArtworkFallbackSurfaceColor,
                    playerArtworkFallbackAccentColor, false);
            playerArtworkFallbackCache.put(cacheKey, placeholder);
        }
        nowPlayingFallbackBackground.animate().cancel();
        nowPlayingFallbackBackground.setImageDrawable(placeholder);
        nowPlayingFallbackBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nowPlayingFallbackBackground.setAlpha(1f);
        nowPlayingFallbackBackground.setVisibility(View.VISIBLE);
    }

    private void postedBindNowPlayingVideoSurface(String uri) {
        bindNowPlayingVideoSurface(uri);
    }

    private void retriedBindNowPlayingVideoSurface(String uri) {
        bindNowPlayingVideoSurface(uri);
    }

    public static void dispatchCreateViewThirdClick(PlayerFragment fragment, View view) {
        fragment.onExitFullscreenClick(view);
    }

    public static void dispatchCreateViewSecondClick(PlayerFragment fragment, View view) {
        fragment.onVideoSurfaceFullscreenClick(view);
    }

    public static void applyArtworkPlaceholderFromImage(PlayerFragment fragment, int token, Song2 song) {
        fragment.renderNowPlayingArtworkPlaceholder(token, song);
    }

    public static void dispatchGenreResolved(PlayerFragment fragment, SongGenre genre) {
        fragment.openGenreDetail(genre);
    }

    public static void dispatchLocalSleepTimerDialogAction(PlayerFragment fragment) {
        fragment.showLocalSleepTimerDialog();
    }

    public static void dispatchPlayerUtilityActionClick(PlayerFragment fragment, View view) {
        fragment.onUpNextClick(view);
    }

    public static void dispatchPlayerLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onSeekTimeBubbleLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static void dispatchCreateViewFirstClick(PlayerFragment fragment, View view) {
        fragment.onVideoSurfaceClick(view);
    }

    public static String tagOf(PlayerFragment fragment) {
        return fragment.TAG;
    }

    public static LocalVideoPlaybackClient videoPlaybackClientOf(PlayerFragment fragment) {
        return fragment.localVideoPlaybackClient;
    }

    /**
     * Creates the inline SurfaceView once inside the host; returns false only when the layout has
     * no host.
     */
    private boolean ensureNowPlayingVideoView() {
        if (nowPlayingVideoHost == null) {
            return false;
        }
        if (nowPlayingVideoView == null) {
            nowPlayingVideoView = new SurfaceView(requireContext());
            nowPlayingVideoView.setZOrderOnTop(false);
            nowPlayingVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        final Surface surface = holder.getSurface();
                        // surfaceCreated finishes binds that found no valid holder earlier; on
                        // success it swaps the artwork for the video.
                        if (localVideoPlaybackClient.setVideoSurface(surface)) {
                            nowPlayingVideoSurface = surface;
                            AppLog.d(TAG, "PLAYER_VIDEO_SURFACE created attach");
                            if (nowPlayingArtwork != null) {
                                nowPlayingArtwork.setVisibility(View.GONE);
                            }
                            if (nowPlayingVideoHost != null) {
                                nowPlayingVideoHost.setVisibility(View.VISIBLE);
                            }
                            nowPlayingVideoView.setVisibility(View.VISIBLE);
                            nowPlayingVideoView.setAlpha(1f);
                        } else {
                            AppLog.w(TAG, "PLAYER_VIDEO_SURFACE created but service null");
                        }
                    } catch (Exception e) {
                        AppLog.w(TAG, "PLAYER_VIDEO_SURFACE attach on created failed", e);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Logger2.logAtLevel(format, TAG,
                            Logger2.buildSurfaceChangeMessage("PLAYER_VIDEO_SURFACE changed width=", width, " height=", height, " format="));
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    AppLog.d(TAG, "PLAYER_VIDEO_SURFACE destroyed");
                    // The inline callback releases the client's surface unconditionally, unlike
                    // the fullscreen one, which first checks that the destroyed surface is the
                    // recorded one.
                    localVideoPlaybackClient.setVideoSurface(null);
                    nowPlayingVideoSurface = null;
                }
            });
            nowPlayingVideoHost.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            nowPlayingVideoHost.addView(nowPlayingVideoView, params);
        }
        return true;
    }

    /**
     * The fragment is created with an empty arguments bundle.
     */
    public static PlayerFragment newInstance() {
        PlayerFragment fragment = new PlayerFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    private void showBlankGenresToast() {
        if (isAdded() && getContext() != null) {
            RadioStreamUtils.makeToastFromResource(getContext(), R.string.blank_genres, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the genre name to a GenreRef, using <unknown> when it normalizes to empty.
     */
    private void openGenreDetail(SongGenre genre) {
        String name = genre.name;
        String normalized = TitleNormalizer.normalize(name == null ? "" : name);
        pushPlayerDetail(new GenreRef(normalized.length() == 0 ? "<unknown>" : normalized));
    }

    /**
     * Can run on NAVIGATION_EXECUTOR; it reads the song and genre there, then posts either the
     * detail navigation or the blank-genres toast to uiHandler.
     */
    private void loadCurrentSongGenre() {
        Song2 song;
        SongGenre genre;
        try {
            song = currentLocalSong();
            genre = resolveCurrentSongGenre(song);
        } catch (Exception e) {
            ErrorLogger.logError(TAG, "Error retrieving genre", e);
            return;
        }
        try {
            if (genre == null) {
                AppLog.d(TAG, "PLAYER_GO_TO_GENRE missing songId=" + (song == null ? "null" : String.valueOf(song.id)));
                // The UI work is posted to the main-looper handler, so this path can run off the
                // main thread. When the genre is missing, the blank-genres toast shows instead.
                uiHandler.post(this::showBlankGenresToast);
                return;
            }
            // A non-null genre implies a non-null song, because resolveCurrentSongGenre returns
            // null for a null song.
            AppLog.d(TAG, "PLAYER_GO_TO_GENRE name=" + genre.name + " id=" + genre.id + " songId=" + song.id);
            // The resolved genre opens its detail screen on the main thread.
            uiHandler.post(() -> openGenreDetail(genre));
        } catch (Exception e) {
            ErrorLogger.logError(TAG, "Error retrieving genre", e);
        }
    }

    private void clearPlayPauseLoading() {
        setPlayPauseLoading(false);
    }

    /**
     * Runs from a post after artwork selection: asks the presenter for track info again and
     * reapplies theme and peek colors.
     */
    private void refreshAfterArtworkSelected() {
        if (!isAdded()) {
            return;
        }
        presenter.updateTrackInfo();
        applyPlayerTheme();
        refreshQueuePeekTheme();
    }

    private void onTrackCardLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        // Only re-apply the width when the size actually changed.
        if ((r - l) == (r1 - l1) && (b - t) == (b1 - t1)) {
            return;
        }
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
    }

    /**
     * Logs down and up events and performs a click on up; returning false leaves the toolbar's own
     * handling in place.
     */
    private boolean onToolbarTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
            AppLog.d(TAG, "PLAYER_TOOLBAR_TOUCH action=" + event.getActionMasked() + " x=" + event.getX() + " y=" + event.getY());
            logPlayerState("toolbar_touch");
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return false;
    }

    private void onUpNextClick(View v) {
        openQueueSheet();
    }

    /**
     * Ignores taps while a toggle is pending; the loading state disables the button until
     * playbackChanged or the timeout clears it.
     */
    private void onPlayPauseClick(View v) {
        if (pendingPlaybackToggle) {
            return;
        }
        this.setPlayPauseLoading(true);
        presenter.togglePlayback();
    }

    private void onRepeatClick(View v) {
        presenter.toggleRepeat();
    }

    private void onShuffleClick(View v) {
        presenter.toggleShuffle();
    }

    private void onNextClick(View v) {
        AppLog.d(TAG, "PLAYER_NAV_CLICK action=next");
        logPlayerState("next_click");
        presenter.skip();
    }

    private void onNextScan(View v, long holdMs, int step) {
        presenter.scanForward(step, holdMs);
    }

    private void onPrevClick(View v) {
        AppLog.d(TAG, "PLAYER_NAV_CLICK action=prev");
        logPlayerState("prev_click");
        // The true argument is passed unchanged to presenter.prev.
        presenter.prev(true);
    }

    private void onPrevScan(View v, long holdMs, int step) {
        presenter.scanBackward(step, holdMs);
    }

    private void onSeekBack10Click(View v) {
        presenter.seekBack10();
    }

    /**
     * No size check here; the 0.001 threshold inside applyQueueAwareTrackCardWidth stops repeated
     * writes.
     */
    private void onRootLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
        logPlayerLayoutTrace("rootLayout");
    }

    /**
     * Holding next scans forward, a little faster the longer it is held.
     */
    private void onNextRepeat(View view, long duration, int repeatCount) {
        if (repeatCount > 0) {
            // Each tick jumps 2 s times the repeat count, capped at 10: the third tick moves 6 s
            // and every tick from the tenth on moves 20 s.
            localPlaybackClient.seekTo(localPlaybackClient.snapshot().getPositionMs() + 2000L * Math.min(repeatCount, 10));
        }
    }

    /**
     * Holding previous scans backward, a little faster the longer it is held.
     */
    private void onPrevRepeat(View view, long duration, int repeatCount) {
        if (repeatCount > 0) {
            // Backward jumps are clamped at 0 ms.
            localPlaybackClient.seekTo(Math.max(0L, localPlaybackClient.snapshot().getPositionMs() - 2000L * Math.min(repeatCount, 10)));
        }
    }

    private void onSeekForward10Click(View v) {
        presenter.seekForward10();
    }

    private void onSeekTimeBubbleLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        // The bubble's own layout change may repost once when unmeasured; seek bar layout changes
        // below do not.
        updateSeekTimeBubble(true);
    }

    private void onSeekBarLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        updateSeekTimeBubble(false);
    }

    /**
     * Width and layout trace once the root has been posted.
     */
    private void onRootPosted() {
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
        logPlayerLayoutTrace("rootPost");
    }

    private void onVideoSurfaceClick(View v) {
        enterVideoFullscreen(false);
    }

    private void onVideoSurfaceFullscreenClick(View v) {
        enterVideoFullscreen(true);
    }

    private void onExitFullscreenClick(View v) {
        exitVideoFullscreen();
    }

    private void onVideoArtworkClick(View v) {
        enterVideoFullscreen(false);
    }

    private void onVideoArtworkFullscreenClick(View v) {
        enterVideoFullscreen(true);
    }

    /**
     * The back arrow leaves fullscreen video first and only then collapses the player.
     */
    private void onToolbarNavigationClick(View v) {
        AppLog.d(TAG, "BACK_TRACE toolbar_nav_click from=PlayerFragment");
        if (isVideoFullscreen) {
            exitVideoFullscreen();
            return;
        }

        collapsePlayerSheet();
    }

    /**
     * Only two keys matter: the remaining-time display asks the presenter to refresh, and
     * pref_snowfall re-evaluates the effect views based on whether a song is current.
     */
    private void onPlayerPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        List presetIds1  = SettingsManager.imagePresetIds;
        final String PREF_DISPLAY_REMAINING_TIME = "pref_display_remaining_time";
        if (PREF_DISPLAY_REMAINING_TIME.equals(key)) {
            presenter.updateRemainingTime();
            return;
        }
        if ("pref_snowfall".equals(key)) {
            updateSnowfallState(currentLocalSong() != null);
        }
    }

    private void onLyricsActionClick(View v) {
        openLyricsSearchForCurrentSong();
    }

    private void onCutActionClick(View v) {
        presenter.cutMp3Clicked(requireContext());
    }

    private void onEffectModeActionClick(View v) {
        cyclePlayerEffectMode();
    }

    private void onEqualizerActionClick(View v) {
        openPlayerEqualizer();
    }

    private void onArtworkActionClick(View v) {
        showSongArtworkChooser();
    }

    private void onSleepTimerActionClick(View v) {
        showLocalSleepTimerDialog();
    }

    /**
     * Returns true for every A/B item, even when no item is current, and false for other ids.
     */
    private boolean onAbRepeatMenuItemClick(MenuItem item) {
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        if (currentItem == null) {
            return true;
        }
        long positionMs = Math.max(0L, snapshot.getPositionMs());
        // The duration is the larger of the snapshot's and the item's, so a zero snapshot duration
        // falls back to the item's.
        long durationMs = Math.max(snapshot.getDurationMs(), currentItem.getDurationMs());
        int itemId = item.getItemId();
        if (itemId == R.id.player_ab_set_a) {
            LocalAbRepeatState state = LocalAbRepeatController.setStart(currentItem.getId(), positionMs, durationMs);
            RadioStreamUtils.makeToast(requireContext(),
                    getString(R.string.ab_repeat_a_set, formatPlaybackTime(state.getStartMs())), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (itemId == R.id.player_ab_set_b) {
            // When setEnd returns false the end-after-start message is shown and the state is not
            // read.
            if (LocalAbRepeatController.setEnd(currentItem.getId(), positionMs, durationMs)) {
                LocalAbRepeatState state = LocalAbRepeatController.state();
                RadioStreamUtils.makeToast(requireContext(),
                        getString(R.string.ab_repeat_b_set, formatPlaybackTime(state.getStartMs()),
                                formatPlaybackTime(state.getEndMs())), Toast.LENGTH_SHORT).show();
            } else {
                RadioStreamUtils.makeToastFromResource(requireContext(), R.string.ab_repeat_end_after_start, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (itemId == R.id.player_ab_clear) {
            LocalAbRepeatController.clear();
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.ab_repeat_clear, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void openSleepTimerDialog() {
        // Opens the minutes picker; its callback shows the started toast.
        SleepTimer.getInstance().showMinutesPicker(requireContext(), this::showSleepTimerStartedFeedback);
    }

    /**
     * Cast, go-to and A/B repeat open further UI anchored to the same view; everything else falls
     * through to onMenuItemClick.
     */
    private boolean onOverflowMenuItemClick(Menu menu, View anchor, MenuItem item) {
        if (item.getItemId() == R.id.media_route_menu_item) {
            return showCastChooserFromPopup(menu);
        }
        if (item.getItemId() == R.id.player_go_to_menu) {
            showPlayerGoToPopup(anchor);
            return true;
        }
        if (item.getItemId() == R.id.player_ab_repeat) {
            showAbRepeatPopup(anchor);
            return true;
        }
        return onMenuItemClick(item);
    }

    private void refreshSeekTimeBubble() {
        updateSeekTimeBubble(false);
    }

    private void loadNowPlayingArtwork(Song2 currentSong) {
        Context context = getContext();
        if (!isAdded() || nowPlayingArtwork == null || nowPlayingBackdropImage == null || context == null) {
            return;
        }

        // The source key combines the artwork cache key with the app-wide refresh version, so
        // raising the version forces a new load and a new Glide signature for the same song.
        ArtworkKey identifier = new ArtworkKey(currentSong, false);
        long artworkRefreshVersion = MusicPlayerApplication.getInstance().getArtworkRefreshVersion();
        String artworkSourceKey = identifier.cacheKey + "_" + artworkRefreshVersion;
        // Skipped when the same key is already loading, or is already applied while no seed is
        // showing; with a seed showing, the same key is loaded again so the seed is replaced.
        if (TextUtils.equals(artworkSourceKey, inFlightArtworkSourceKey)
                || (TextUtils.equals(artworkSourceKey, appliedArtworkSourceKey) && !launchSeedVisible)) {
            AppLog.d(TAG, "PLAYER_ARTWORK_SKIP sourceKey=" + artworkSourceKey
                    + " inFlight=" + TextUtils.equals(artworkSourceKey, inFlightArtworkSourceKey)
                    + " applied=" + TextUtils.equals(artworkSourceKey, appliedArtworkSourceKey)
                    + " launchSeedVisible=" + launchSeedVisible);
            return;
        }

        // Pre-incrementing makes this load the newest token. A callback from any earlier load
        // fails the invokeNowPlayingArtworkCallbackActive check and is dropped, so it cannot overwrite newer
        // artwork.
        int loadToken = ++nowPlayingArtworkLoadToken;
        inFlightArtworkSourceKey = artworkSourceKey;
        // Loaded as a Bitmap so the palette can be extracted; the signature ties Glide's cache
        // entry to the source key.
        RequestBuilder requestBuilder = Glide.with(context)
                .asBitmap()
                .load(identifier)
                .signature(new ObjectKey(artworkSourceKey));


            // Disk caching is off and the decoded image is limited to 900 by 900.
            requestBuilder = ((RequestBuilder) ((RequestBuilder) requestBuilder
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(900, 900))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            if (!invokeNowPlayingArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                                // stale request: ignore this callback
                                return true;
                            }
                            // A failure clears both keys and the seed flag, then shows the
                            // placeholder and theme backdrop; returning false lets Glide go on to
                            // its normal failure handling on the target.
                            clearInFlightArtworkSourceKey(PlayerFragment.this);
                            setAppliedArtworkSourceKey(PlayerFragment.this, null);
                            clearLaunchSeedVisible(PlayerFragment.this);
                            invokeNowPlayingFallbackArtwork(PlayerFragment.this);
                            return false;
                        }

                        public boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Returning true from a listener stops Glide from delivering the
                            // bitmap to the target, so stale results stop here.
                            if (invokeNowPlayingArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                                // The bitmap is copied before use, and a null copy is treated like
                                // a stale result.
                                Bitmap bitmap = RadioUtils2.copyBitmap(resource);
                                if (bitmap != null) {
                                    clearInFlightArtworkSourceKey(PlayerFragment.this);
                                    setAppliedArtworkSourceKey(PlayerFragment.this, artworkSourceKey);
                                    clearLaunchSeedVisible(PlayerFragment.this);
                                    invokeClearNowPlayingFallbackPresentation(PlayerFragment.this);
                                    nowPlayingArtwork.setImageBitmap(bitmap);
                                    nowPlayingArtwork.animate().alpha(1f).setDuration(220L).start();

                                    // The copy also drives the palette, with the source key as its
                                    // cache key.
                                    invokeNowPlayingBackdrop(PlayerFragment.this, bitmap, artworkSourceKey);

                                    // Returning false lets the target below receive the same
                                    // resource, where it is copied and set again under the same
                                    // token check.
                                    return false;
                                }
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }
                    });

        // The target repeats the token check and sets the applied key and bitmap, but does not
        // touch the backdrop; onLoadCleared does nothing.
        requestBuilder.into(new CustomTarget() {
            public void onResourceReady(Bitmap bitmap, Transition transition) {
                if (!invokeNowPlayingArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                    return;
                }
                Bitmap copy = RadioUtils2.copyBitmap(bitmap);
                if (copy == null) {
                    return;
                }
                setAppliedArtworkSourceKey(PlayerFragment.this, artworkSourceKey);
                invokeClearNowPlayingFallbackPresentation(PlayerFragment.this);
                nowPlayingArtwork.setImageBitmap(copy);
            }
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onResourceReady((Bitmap) resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private LocalPlaybackSnapshot localPlaybackSnapshot() {
        return localPlaybackClient.snapshot();
    }

    /**
     * Collects heights of the main layout parts, -1 for missing views, and logs them with a
     * 10-second interval under PLAYER_LAYOUT_TRACE.
     */
    private void logPlayerLayoutTrace(String stage) {
        if (rootView == null) {
            return;
        }

        int rootH = rootView.getHeight();
        int contentH = playerContentRoot != null ? playerContentRoot.getHeight() : -1;
        int trackCardH = nowPlayingTrackCard != null ? nowPlayingTrackCard.getHeight() : -1;
        int trackCardW = nowPlayingTrackCard != null ? nowPlayingTrackCard.getWidth() : -1;
        int trackCardParentH = -1;
        if (seekBar != null && seekBar.getParent() instanceof View) {
            trackCardParentH = ((View) seekBar.getParent()).getHeight();
        }
        int controlsH = nowPlayingControlsCard != null ? nowPlayingControlsCard.getHeight() : -1;
        int optionalActionsH = rootView.findViewById(R.id.player_optional_actions_row) != null
                ? rootView.findViewById(R.id.player_optional_actions_row).getHeight() : -1;
        int controlsGroupH = playerBottomSurface != null ? playerBottomSurface.getHeight() : -1;
        int peekH = playerUpNextPeek != null ? playerUpNextPeek.getHeight() : -1;
        int artworkH = nowPlayingArtwork != null ? nowPlayingArtwork.getHeight() : -1;
        AppLog.dThrottled(TAG, "PLAYER_LAYOUT_TRACE",
                "PLAYER_LAYOUT_TRACE | stage=" + stage
                        + " root=" + rootH
                        + " content=" + contentH
                        + " artwork=" + artworkH
                        + " trackCardWidth=" + trackCardW
                        + " trackCard=" + trackCardH
                        + " seekRow=" + trackCardParentH
                        + " controls=" + controlsH
                        + " optional=" + optionalActionsH
                        + " bottomSurface=" + controlsGroupH
                        + " queuePeek=" + peekH
                        + " contentPaddingBottom=" + (playerContentRoot != null ? playerContentRoot.getPaddingBottom() : -1)
                        + " controlsVis=" + (nowPlayingControlsCard != null ? nowPlayingControlsCard.getVisibility() : -1),
                10000L);
    }

    /**
     * The toolbar title is logged as null when there is no toolbar.
     */
    private void logPlayerState(String reason) {
        AppLog.d(TAG, "PLAYER_DEBUG reason=" + reason
                + " standalone=true"
                + " toolbarTitle=" + (toolbar != null ? String.valueOf(toolbar.getTitle()) : "null"));
    }

    /**
     * Logs screen bounds as left,top-right,bottom with visibility, alpha and clickability.
     */
    private void logViewBounds(String label, View view) {
        if (view == null) {
            AppLog.d(TAG, label + " bounds=null");
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        AppLog.d(TAG, label + " bounds="
                + location[0] + "," + location[1] + "-"
                + (location[0] + view.getWidth()) + "," + (location[1] + view.getHeight())
                + " vis=" + view.getVisibility()
                + " alpha=" + view.getAlpha()
                + " clickable=" + view.isClickable());
    }

    /**
     * Trims and lowercases with the default locale; null becomes the empty string.
     */
    private String normalizeNavigationName(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }

    /**
     * Skipped once the fragment manager has saved state, after which fragment transactions
     * committed with commit() throw.
     */
    private void openPlayerEqualizer() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        ProEqualizerDialogFragment.show(fragmentManager);
    }

    private void openQueueSheet() {
        if (!isAdded()) {
            return;
        }
        QueueBottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager());
    }

    /**
     * The no-lyrics toast is shown both when the song has no title and when LyricsSearch.open
     * returns false.
     */
    private void openLyricsSearchForCurrentSong() {
        Song2 song = currentLocalSong();
        if (!isLyricsActionAvailable(song)) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.no_lyrics, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LyricsSearch.open(requireContext(), song.title, song.artistName)) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.no_lyrics, Toast.LENGTH_SHORT).show();
        }
    }

    // Static bridges used from listeners and other parts of this class.
    public static void dispatchEqualizerAction(PlayerFragment fragment, View view) {
        fragment.onEqualizerActionClick(view);
    }

    public static void dispatchCutAction(PlayerFragment fragment, View view) {
        fragment.onCutActionClick(view);
    }

    /**
     * Set by the seek bar listener while the user drags; setSeekProgress ignores presenter updates
     * during that time.
     */
    public static void setSeeking(PlayerFragment fragment, boolean seeking) {
        fragment.isSeeking = seeking;
    }
    public static Surface getNowPlayingVideoSurface(PlayerFragment fragment) {
        return fragment.nowPlayingVideoSurface;
    }

    public static void setAppliedArtworkSourceKey(PlayerFragment fragment, String value) {
        fragment.appliedArtworkSourceKey = value;
    }
    public static void clearInFlightArtworkSourceKey(PlayerFragment fragment) {
        fragment.inFlightArtworkSourceKey = null;
    }

    /**
     * Stores cloned copies in the static seed slot for the next onCreateView; without a backdrop
     * drawable, a second clone of the artwork is used for it.
     */
    public static void primeLaunchFromMiniPlayer(@Nullable Drawable artworkDrawable,
                                                 @Nullable Drawable backdropDrawable) {
        Drawable artwork = cloneDrawable(artworkDrawable);
        Drawable backdrop = cloneDrawable(backdropDrawable);
        if (backdrop == null) {
            backdrop = cloneDrawable(artworkDrawable);
        }
        pendingLaunchSeed = new PlayerLaunchSeed(artwork, backdrop);
    }

    /**
     * Pushes a browse destination with an empty second argument; nothing happens when the fragment
     * is detached.
     */
    private void pushPlayerDetail(@NonNull BrowseTarget target) {
        if (!isAdded()) {
            return;
        }
        getNavigationController().pushDestination(new BrowseLocalMusicDestination(target, ""));
    }

    /**
     * Queue size, or 1 when the queue is empty but an item is current, else 0.
     */
    private int resolveActualQueueLength(@NonNull LocalPlaybackSnapshot snapshot) {
        int queueSize = snapshot.getQueue().size();
        if (queueSize > 0) {
            return queueSize;
        }
        return snapshot.getCurrentItem() == null ? 0 : 1;
    }

    /**
     * Example: base 5 with current index 2 gives min(5, 3) = 3; a base of 0 or less gives 0, and
     * any other result is at least 1.
     */
    private int resolveActualQueuePosition(@NonNull LocalPlaybackSnapshot snapshot, int basePosition) {
        if (basePosition <= 0) {
            return 0;
        }
        int currentIndex = snapshot.getCurrentIndex();
        return Math.max(1, Math.min(basePosition, currentIndex + 1));
    }

    /**
     * Luminance 0.82 or above darkens by 0.3, 0.7 up to 0.82 darkens by 0.22, and darker
     * backgrounds are lightened by 0.16 with white.
     */
    private int resolveChromeDividerColor(int backgroundColor) {
        double luminance = ColorUtils.luminance(backgroundColor);
        if (luminance >= 0.82d) {
            return ColorUtils.blend(backgroundColor, 0.3f, Color.BLACK);
        }
        if (luminance >= 0.7d) {
            return ColorUtils.blend(backgroundColor, 0.22f, Color.BLACK);
        }
        return ColorUtils.blend(backgroundColor, 0.16f, Color.WHITE);
    }

    /**
     * Returns the song's genre; when getGenre throws, a genre with id -1 is built from the
     * metadata override, or null is returned when there is none.
     */
    @Nullable
    private SongGenre resolveCurrentSongGenre(@Nullable Song2 song) {
        if (song == null) {
            return null;
        }
        try {
            return song.getGenre();
        } catch (Exception ignored) {
            // Fall back to the genre stored in the song's metadata override.
            SongOverride override = TextUtils.isEmpty(song.path)
                    ? null
                    : MetaOverridesStore.getSongOverride(song.path);
            if (override == null || TextUtils.isEmpty(override.genre)) {
                return null;
            }
            String genreName = override.genre.trim();
            SongGenre genre = new SongGenre();
            genre.id = -1L;
            genre.name = genreName;
            return genre;
        }
    }

    /**
     * Registers once; the listener field doubles as the registered flag.
     */
    private void registerPlayerPreferenceListener() {
        if (prefs == null || playerPreferenceListener != null) {
            return;
        }
        playerPreferenceListener = new PreferenceChangeListener(this,0);
        prefs.registerOnSharedPreferenceChangeListener(playerPreferenceListener);
    }

    private void refreshQueuePeekTheme() {
        if (playerUpNextPeek != null) {
            applyQueuePeekTheme();
        }
        if (playerBottomSurface != null) {
            // Redraws the bottom surface after the peek colors change.
            playerBottomSurface.invalidate();
        }
    }

    /**
     * Looks up the platform dimension navigation_bar_height by name; 0 when there is no context or
     * the resource is missing.
     */
    private int resolveNavigationBarHeightFallback() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        android.content.res.Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Finds the pager child added in onCreateView by its tag; any exception from the lookup or
     * refresh is swallowed.
     */
    private void refreshQueuePagerArtworkImmediately() {
        if (!isAdded()) {
            return;
        }
        try {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("QueuePagerFragment");
            if (fragment instanceof QueuePagerFragment) {
                ((QueuePagerFragment) fragment).refreshFromPlayerEvent();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A palette skin or a Material dynamic image theme (both take only colours from the image)
     * always suppresses the image background. Otherwise the theme must both have an image and have
     * rendering enabled.
     */
    private boolean shouldShowImageBackground() {
        if (!isAdded()) {
            return false;
        }
        if (StationPlaybackUtils.loadThemeSettings(requireContext()).flags.skinPaletteEnabled) {
            return false;
        }
        if (StationPlaybackUtils.loadThemeSettings(requireContext()).flags.materialDynamicEnabled) {
            return false;
        }
        AppThemeState themeConfig = StationPlaybackUtils.getThemeConfig(requireContext());
        return themeConfig.hasImageBackground() && themeConfig.renderImageBackground;
    }

    /**
     * Used on a track change: invalidates loads and keys, cancels Glide on both views and shows
     * the new song's placeholder and a theme gradient until loadNowPlayingArtwork delivers.
     */
    private void resetNowPlayingArtworkForSong(@Nullable Song2 song) {
        nowPlayingArtworkLoadToken++;
        playerArtworkChromeColor = Color.TRANSPARENT;
        launchSeedVisible = false;
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        if (nowPlayingArtwork != null) {
            // Exceptions while clearing are ignored so the placeholder is still applied.
            try {
                com.bumptech.glide.Glide.with(nowPlayingArtwork).clear(nowPlayingArtwork);
            } catch (Exception ignored) {
            }
            applyNowPlayingArtworkPlaceholder(song);
        }
        if (nowPlayingBackdropImage != null) {
            try {
                com.bumptech.glide.Glide.with(nowPlayingBackdropImage).clear(nowPlayingBackdropImage);
            } catch (Exception ignored) {
            }
            applyNowPlayingBackdropGradient();
        }
    }

    /**
     * Picks the middle source color: a lightened fallback when both fallback and tertiary are
     * nearly grey, else the tertiary, else the secondary when it is usable against the fallback,
     * else the fallback darkened by 0.30.
     */
    private int resolveNowPlayingMidPaletteColor(int fallbackColor,
                                                 int tertiary,
                                                 int secondary) {
        if (isColorNearNeutral(fallbackColor) && isColorNearNeutral(tertiary)) {
            return ColorUtils.blend(fallbackColor, 0.22f, Color.WHITE);
        }
        if (isPaletteToneUseful(tertiary, fallbackColor)) {
            return tertiary;
        }
        if (isPaletteToneUseful(secondary, fallbackColor)) {
            return secondary;
        }
        return darkenBackdropColor(fallbackColor, 0.30f);
    }

    /**
     * The artwork chrome color wins only when it is set and the theme primary has luminance 0.55
     * or more; darker primaries always keep the primary.
     */
    private int resolvePlayerChromeColor(@NonNull Context context, @NonNull ThemeColors colors) {
        int primary = PlaybackUiHelper.ensureOpaqueColor(colors.primaryColor, context);
        if (playerArtworkChromeColor != Color.TRANSPARENT
                && !(ColorUtils.luminance(primary) < 0.55d)) {
            return playerArtworkChromeColor;
        }
        return primary;
    }

    /**
     * Any stored value other than 2, including the default 0, reads as 1.
     */
    private int resolvePlayerEffectMode() {
        int mode = SettingsManager.getInstance().getIntPref("pref_radio_now_playing_effect_mode", 0);
        return mode == 2 ? 2 : 1;
    }

    /**
     * Starts from the theme accent mixed 0.22 with the surface text color; when that has a
     * contrast ratio below 2.2 against the given accent, the mix is turned around to the text
     * color mixed 0.42 with the theme accent.
     */
    private int resolveVisualizerColor(int accentColor) {
        int themeAccentColor = PlaybackUiHelper.buildThemePalette(requireContext()).accentColor;
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(requireContext());
        int blendParam = ColorUtils.withAlpha(
                ColorUtils.blend(themeAccentColor, 0.22f, surfaceTextColor), 0xFF);
        if (ColorUtils.contrastRatio(blendParam, accentColor) < 2.2d) {
            return ColorUtils.withAlpha(
                    ColorUtils.blend(surfaceTextColor, 0.42f, themeAccentColor),
                    0xFF);
        }
        return blendParam;
    }

    // Walks the view tree and labels the toolbar's overflow button.
    private void setOverflowButtonContentDescription(View view, CharSequence description) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setOverflowButtonContentDescription(group.getChildAt(i), description);
            }
        } else if (view.getClass().getSimpleName().contains("OverflowMenuButton")) {
            view.setContentDescription(description);
        }
    }

    /**
     * Builds the overflow popup in code, numbering items with a running order counter so they
     * appear in the order added.
     */
    private void showPlayerOverflowMenu(@NonNull View anchor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        int order = 0;
        // The cast route item exists only when the activity is a BaseCastActivity.
        if (getActivity() instanceof BaseCastActivity) {
            menu.add(Menu.NONE, R.id.media_route_menu_item, order++,
                    getString(R.string.media_route_menu_title));
            setupCastMenu(menu);
        }
        menu.add(Menu.NONE, R.id.favorite, order++, getString(R.string.fav_add));
        if (shouldShowAudioOnlyMenu()) {
            final MenuItem audioOnlyItem = menu.add(
                    Menu.NONE,
                    R.id.audio_only_playback,
                    order++,
                    getString(R.string.player_audio_only_off));
            audioOnlyItem.setCheckable(true);
            audioOnlyItem.setChecked(localVideoPlaybackClient.isAudioOnlyPlaybackEnabled());
            audioOnlyItem.setTitle(audioOnlyItem.isChecked()
                    ? R.string.player_audio_only_on
                    : R.string.player_audio_only_off);
        }
        menu.add(Menu.NONE, R.id.player_go_to_menu, order++, getString(R.string.go_to) + "     >");
        menu.add(Menu.NONE, R.id.editTags, order++, getString(R.string.edit_tags));
        menu.add(Menu.NONE, R.id.selectSongArtwork, order++, getString(R.string.artwork_edit));
        // Save image is offered only once an artwork key has been applied; 20741 equals
        // MENU_SAVE_ARTWORK_IMAGE.
        if (!TextUtils.isEmpty(appliedArtworkSourceKey)) {
            menu.add(Menu.NONE, 20741, order++,
                    getString(R.string.radio_details_save_image));
        }
        menu.add(Menu.NONE, R.id.share, order++, getString(R.string.share));
        menu.add(Menu.NONE, R.id.ringtone, order++, getString(R.string.ringtone_menu));
        menu.add(Menu.NONE, R.id.lyrics_action, order++, getString(R.string.lyrics))
                .setEnabled(isLyricsActionAvailable(currentLocalSong()));
        LocalAbRepeatState repeatState = LocalAbRepeatController.state();
        String abRepeatTitle = getString(R.string.ab_repeat);
        // The A/B title shows both points when active and only A when just A is set.
        if (repeatState.isActive()) {
            abRepeatTitle = getString(
                    R.string.ab_repeat_status_active,
                    formatPlaybackTime(repeatState.getStartMs()),
                    formatPlaybackTime(repeatState.getEndMs()));
        } else if (repeatState.getHasStart()) {
            abRepeatTitle = getString(
                    R.string.ab_repeat_status_a,
                    formatPlaybackTime(repeatState.getStartMs()));
        }
        menu.add(Menu.NONE, R.id.player_ab_repeat, order++, abRepeatTitle);
        menu.add(Menu.NONE, R.id.player_bookmarks, order++, getString(R.string.bookmarks_notes));
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        String speedPitchTitle = getString(R.string.playback_speed_pitch);
        // Speed or pitch more than 0.01 away from 1 shows the summary; speed 1.5 with pitch 1
        // gives 1.5×.
        if (Math.abs(snapshot.getPlaybackSpeed() - 1f) > 0.01f
                || Math.abs(snapshot.getPlaybackPitch() - 1f) > 0.01f) {
            speedPitchTitle = getString(
                    R.string.playback_speed_pitch_active,
                    formatPlaybackRateSummary(
                            snapshot.getPlaybackSpeed(),
                            snapshot.getPlaybackPitch()));
        }
        menu.add(Menu.NONE, R.id.player_speed_pitch, order++, speedPitchTitle);
        menu.add(Menu.NONE, R.id.songInfo, order, getString(R.string.song_info));
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        // The handler gets the menu and anchor along with this fragment.
        popupMenu.setOnMenuItemClickListener(
                new MenuItemClickHandler(this, menu, anchor, 2));
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    /**
     * Requires the menu preference, default true, and a media permission chosen by API level:
     * WRITE_EXTERNAL_STORAGE up to Q, READ_MEDIA_VIDEO from TIRAMISU, and READ_EXTERNAL_STORAGE
     * between them.
     */
    private boolean shouldShowAudioOnlyMenu() {
        Context context = getContext();
        return context != null
                && MessageFormatter.getBoolean("pref_player_audio_only_menu_enabled", true)
                && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.READ_MEDIA_VIDEO)
                : AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    /**
     * Go-to submenu with artist, album and genre, handled by onMenuItemClick.
     */
    private void showPlayerGoToPopup(@NonNull View anchor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(Menu.NONE, R.id.goToArtist, 0, getString(R.string.artist_title));
        menu.add(Menu.NONE, R.id.goToAlbum, 1, getString(R.string.album_title));
        menu.add(Menu.NONE, R.id.goToGenre, 2, getString(R.string.genre_title));
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        popupMenu.setOnMenuItemClickListener(
                this::onMenuItemClick);
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    /**
     * Both set items show the current position; B and clear are available only when A is set on
     * the same track.
     */
    private void showAbRepeatPopup(@NonNull View anchor) {
        if (!isAdded() || getContext() == null) {
            return;
        }
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        LocalPlaybackItem item = snapshot.getCurrentItem();
        if (item == null) {
            return;
        }
        long currentPositionMs = Math.max(0L, snapshot.getPositionMs());
        LocalAbRepeatState state = LocalAbRepeatController.state();
        // The stored A/B state may belong to another track; sameTrack compares its track id with
        // the current item's.
        boolean sameTrack = state.getTrackId() == item.getId();
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(Menu.NONE, R.id.player_ab_set_a, 0,
                getString(R.string.ab_repeat_set_a, formatPlaybackTime(currentPositionMs)));
        menu.add(Menu.NONE, R.id.player_ab_set_b, 1,
                getString(R.string.ab_repeat_set_b, formatPlaybackTime(currentPositionMs)))
                .setEnabled(sameTrack && state.getHasStart());
        if (sameTrack && state.getHasStart()) {
            menu.add(Menu.NONE, R.id.player_ab_clear, 2, getString(R.string.ab_repeat_clear));
        }
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        popupMenu.setOnMenuItemClickListener(
                this::onAbRepeatMenuItemClick);
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    private void showLocalSleepTimerDialog() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        // Both callbacks show the started toast; the other arguments go to SleepTimer.createDialog
        // as given.
        SleepTimer.getInstance().createDialog(
                requireContext(),
                this::showSleepTimerStartedFeedback,
                this::showSleepTimerStartedFeedback,
                getString(R.string.sleep_timer_play_to_end),
                true,
                1,
                true).show();
    }

    private void setupQueuePeekHostInsetObserver() {
        applyQueuePeekInsetFixed();
    }

    private boolean shouldRefreshTrackInfoImmediately(@Nullable Song2 song) {
        long previousId = lastRenderedSongId;
        // A null song needs a refresh only if a song was rendered before, so the screen can be
        // cleared.
        if (song == null) {
            return previousId != -1L;
        }
        if (previousId != song.id) {
            return true;
        }
        // Repaint when the title is missing on screen.
        return track == null || TextUtils.isEmpty(track.getText());
    }

    /**
     * Any pending timeout is removed first; while loading the button is disabled at alpha 0.35
     * with the spinner shown, and the state clears itself after 1800 ms if playbackChanged never
     * arrives.
     */
    private void setPlayPauseLoading(boolean loading) {
        pendingPlaybackToggle = loading;
        uiHandler.removeCallbacks(clearPlayPauseLoadingRunnable);
        if (playPauseView != null) {
            playPauseView.setEnabled(!loading);
            playPauseView.setAlpha(loading ? 0.35f : 1f);
        }
        if (playPauseLoadingView != null) {
            playPauseLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (loading) {
            uiHandler.postDelayed(clearPlayPauseLoadingRunnable, 1800L);
        }
    }

    /**
     * Wires the optional action buttons that exist in the layout and sets the effect icon.
     */
    private void setupPlayerUtilityActions() {
        if (playerLyricsAction != null) {
            playerLyricsAction.setOnClickListener(this::onLyricsActionClick);
        }
        if (playerCutAction != null) {
            playerCutAction.setOnClickListener(this::onCutActionClick);
        }
        if (playerEffectAction != null) {
            playerEffectAction.setOnClickListener(this::onEffectModeActionClick);
        }
        if (playerEqualizerAction != null) {
            playerEqualizerAction.setOnClickListener(this::onEqualizerActionClick);
        }
        if (playerArtworkAction != null) {
            playerArtworkAction.setOnClickListener(this::onArtworkActionClick);
        }
        if (playerSleepAction != null) {
            playerSleepAction.setOnClickListener(this::onSleepTimerActionClick);
        }
        updatePlayerEffectActionIcon();
    }

    /**
     * The ad group is visible only for an install that is neither upgraded nor demo, with ad_count
     * at least 15 and a launch count of at most 1001; any other case hides it and returns.
     */
    private void setupAdView() {
        if (parentAdViewGroup != null) {
            int currentLaunch = SettingsManager.getInstance().getLaunchCount();
            int adCount = SettingsManager.getInstance().getIntPref("ad_count", 1);
            boolean isDemoApp = SettingsManager.getInstance().isDemoMode();
            boolean isFullApp = ShuttleUtils.isUpgraded();
            if (!isFullApp && !isDemoApp && adCount >= 15
                    && currentLaunch <= 1001) {
                parentAdViewGroup.setVisibility(View.VISIBLE);
            } else {
                parentAdViewGroup.setVisibility(View.GONE);
                return;
            }
        }
        // With no ad view created, a recorded native ad error hides the group.
        if (facebookGlobalAdView == null) {
            if (parentAdViewGroup != null && nativeAdError) {
                parentAdViewGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void favoriteChanged(boolean z) {
        this.currentFavorite = z;
    }

    /**
     * Animates from i to i2 as ARGB over 450 ms, passing each frame's color to the consumer
     * through AnimatorUpdateDispatcher.
     */
    public void animateColors(int i, int i2, final Consumer2 au) {
        final ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{i, i2});
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.setDuration(450);
        ofInt.addUpdateListener(new AnimatorUpdateDispatcher(2, au));
        ofInt.start();
    }

    private void showSleepTimerStartedFeedback() {
        if (isAdded()) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.sleep_timer_started, 0).show();
        }
    }

    /**
     * Opens the artwork chooser for the current song; the ArtworkKey is built with true here,
     * unlike the false used for loading.
     */
    private void showSongArtworkChooser() {
        Song2 song = currentLocalSong();
        if (song != null && getContext() != null) {
            ArtworkDialogs.createArtworkDialog(getContext(),
                    new ArtworkKey(song, true),
                    null).show();
        }
    }

    private void syncAudioOnlyMenuState() {
        if (toolbar == null || toolbar.getMenu() == null) return;
        MenuItem audioOnlyItem = toolbar.getMenu().findItem(R.id.audio_only_playback);
        if (audioOnlyItem == null) return;
        boolean enabled = localVideoPlaybackClient.isAudioOnlyPlaybackEnabled();
        audioOnlyItem.setChecked(enabled);
        audioOnlyItem.setTitle(enabled
                ? R.string.player_audio_only_on
                : R.string.player_audio_only_off);
    }

    /**
     * Tints the icon through mutate so the shared drawable state is left alone, then recurses into
     * any submenu items.
     */
    private void tintMenuItem(MenuItem item, int i) {
        SubMenu subMenu;
        if (item == null) {
            return;
        }
        Drawable icon = item.getIcon();
        if (icon != null) {
            Drawable mutate = icon.mutate();
            mutate.setTint(i);
            item.setIcon(mutate);
        }
        if (!item.hasSubMenu() || (subMenu = item.getSubMenu()) == null) {
            return;
        }
        for (int i2 = 0; i2 < subMenu.size(); i2++) {
            tintMenuItem(subMenu.getItem(i2), i);
        }
    }

    /**
     * Tints an ImageView's drawable through mutate or sets a TextView's text color; other views,
     * and image views without a drawable, are left as they are.
     */
    private void tintSeekActionButton(View view, int i) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView)view).getDrawable();
            if (drawable != null) {
                Drawable drawable2 = drawable.mutate();
                drawable2.setTint(i);
                ((ImageView) view).setImageDrawable(drawable2);
                return;
            }
            return;
        }
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(i);
        }
    }

    @Override
    public void currentTimeChanged(long currentTimeSeconds2) {
        // Stores the time for the bubble before updating the label.
        this.currentTimeSeconds = currentTimeSeconds2;
        updateSeekTimeBubble(false);
        if (this.currentTime != null) {
            this.currentTime.setText(DurationFormat.formatMediaDuration(getActivity(), currentTimeSeconds2));
        }
    }

    @Override
    public void currentTimeVisibilityChanged(boolean z) {
        // Bubble visibility follows the flag, while the fixed current-time label is set GONE for
        // either value.
        this.isSeekTimeBubbleVisible = z;
        updateSeekTimeBubble(false);
        if (this.currentTime != null) {
            this.currentTime.setVisibility(View.GONE);
        }
    }

    /**
     * Recolors toolbar title, navigation and overflow icons, the more action and the menu items.
     */
    private void tintToolbarContent(int titleTextColor, int subtitleTextColor) {
        if (toolbar == null) {
            return;
        }

        toolbar.setTitleTextColor(titleTextColor);
        toolbar.setSubtitleTextColor(subtitleTextColor);

        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            Drawable tintedNavigationIcon = navigationIcon.mutate();
            tintedNavigationIcon.setTint(titleTextColor);
            toolbar.setNavigationIcon(tintedNavigationIcon);
        }

        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable tintedOverflowIcon = overflowIcon.mutate();
            tintedOverflowIcon.setTint(titleTextColor);
            toolbar.setOverflowIcon(tintedOverflowIcon);
        }

        if (playerToolbarMoreAction != null && playerToolbarMoreAction.getDrawable() != null) {
            Drawable tintedMoreIcon = playerToolbarMoreAction.getDrawable().mutate();
            tintedMoreIcon.setTint(titleTextColor);
            playerToolbarMoreAction.setImageDrawable(tintedMoreIcon);
        }

        Menu menu = toolbar.getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                tintMenuItem(menu.getItem(i), titleTextColor);
            }
            // Menu labels are reapplied after tinting; that call may repost itself when the more
            // action is missing.
            applyToolbarAccessibilityLabels();
        }
    }

    /**
     * Flips the checked state, stores it in the video client and reapplies the media source so the
     * surface is bound or released at once; with no song, the surface is only released.
     */
    private void toggleAudioOnlyPlayback(MenuItem item) {
        boolean nextValue = !item.isChecked();
        item.setChecked(nextValue);
        localVideoPlaybackClient.setAudioOnlyPlaybackEnabled(nextValue);
        Song2 current = currentLocalSong();
        if (current != null) {
            applyNowPlayingMediaSource(current, ShuttleUtils.isVideoUri(getContext(), current.path));
        } else {
            detachNowPlayingVideoSurface();
        }
        syncAudioOnlyMenuState();
        if (isAdded() && getContext() != null) {
            RadioStreamUtils.makeToastFromResource(getContext(),
                    nextValue
                            ? R.string.player_audio_only_enabled_toast
                            : R.string.player_audio_only_disabled_toast,
                    0).show();
        }
    }

    private String toColorHex(int color) {
        // Eight hex digits, alpha first, for log messages.
        return String.format("#%08X", color);
    }

    /**
     * The field is cleared even when nothing was registered, so a later register call registers
     * again.
     */
    private void unregisterPlayerPreferenceListener() {
        if (prefs != null && playerPreferenceListener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(playerPreferenceListener);
        }
        playerPreferenceListener = null;
    }

    /**
     * Derives an opaque chrome color from the theme surface, the artwork palette and the theme accent.
     * Dark surfaces and the themes flagged by the helper keep a transparent chrome.
     */
    private void updateArtworkChromeColor(Context context, ArtworkPalette palette) {
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int themeSurfaceColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.surface, context);
        boolean isDarkSurface = ColorUtils.luminance(themeSurfaceColor) < 0.55;
        // Dark surfaces and either helper flag leave chrome transparent, so
        // resolvePlayerChromeColor uses the theme primary.
        if (isDarkSurface || PlaybackUiHelper.isStationCacheEnabled(context) || PlaybackUiHelper.isCarouselEnabled(context)) {
            playerArtworkChromeColor = 0;
            return;
        }

        // The surface is mixed 0.18 with the palette's dominant color, then 0.025 with the theme
        // accent; below luminance 0.58 it is lifted 0.18 with the constant -1, and alpha is forced
        // to 255.
        int tintedSurfaceColor = ColorUtils.blend(
                ColorUtils.blend(themeSurfaceColor, 0.18f, palette.dominantColor), 0.025f, themeColors.accent);
        if (ColorUtils.luminance(tintedSurfaceColor) < 0.58) {
            tintedSurfaceColor = ColorUtils.blend(tintedSurfaceColor, 0.18f, -1);
        }
        playerArtworkChromeColor = ColorUtils.withAlpha(tintedSurfaceColor, 255);
    }

    /**
     * A disabled lyrics action is also unclickable, unfocusable, dimmed to alpha 0.42 and labelled
     * as no lyrics.
     */
    private void updateLyricsActionState(Song2 song) {
        if (playerLyricsAction == null) {
            return;
        }
        boolean lyricsAvailable = isLyricsActionAvailable(song);
        playerLyricsAction.setEnabled(lyricsAvailable);
        playerLyricsAction.setClickable(lyricsAvailable);
        playerLyricsAction.setFocusable(lyricsAvailable);
        playerLyricsAction.setAlpha(lyricsAvailable ? 1.0f : 0.42f);
        playerLyricsAction.setContentDescription(getString(lyricsAvailable ? R.string.lyrics : R.string.no_lyrics));
    }

    /**
     * Quick video actions appear only for video outside fullscreen.
     */
    private void updateMediaTypeBadge(boolean isVideo) {
        if (mediaTypeBadge == null) {
            return;
        }
        mediaTypeBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (videoQuickActions != null) {
            videoQuickActions.setVisibility(isVideo && !isVideoFullscreen ? View.VISIBLE : View.GONE);
        }
        if (isVideo && mediaTypeBadgeText != null) {
            mediaTypeBadgeText.setText(R.string.player_media_type_video);
        }
    }

    /**
     * Hidden while pref_snowfall is off; otherwise shows the heart or snowflake icon for the
     * current mode with a matching description and the accent tint.
     */
    private void updatePlayerEffectActionIcon() {
        if (playerEffectAction == null || !isAdded()) {
            return;
        }
        boolean effectEnabled = MessageFormatter.getBoolean("pref_snowfall", true);
        playerEffectAction.setVisibility(effectEnabled ? View.VISIBLE : View.GONE);
        if (!effectEnabled) {
            return;
        }
        boolean heartMode = resolvePlayerEffectMode() == 2;
        playerEffectAction.setImageResource(heartMode
                ? R.drawable.ic_effect_mode_heart_24dp
                : R.drawable.ic_effect_mode_snowflake_24dp);
        playerEffectAction.setContentDescription(getString(heartMode
                ? R.string.a11y_radio_now_playing_effect_heart
                : R.string.a11y_radio_now_playing_effect_snowfall));
        Context context = getContext();
        if (context != null) {
            tintSeekActionButton(playerEffectAction, PlaybackUiHelper.buildThemePalette(context).accent);
        }
    }

    /**
     * Shows the peek and bottom surface unless remote playback is primary, which hides both and
     * removes their insets.
     */
    private void updateQueuePeekUi() {
        if (playerUpNextPeek == null) {
            return;
        }
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) {
            playerUpNextPeek.setVisibility(View.GONE);
            if (playerBottomSurface != null) {
                playerBottomSurface.setClickable(false);
                playerBottomSurface.setVisibility(View.GONE);
            }
            applyQueueInset(0);
            applyQueueAwareTrackCardWidth(0);
            AppLog.d(TAG, "LOCAL_QUEUE_PEEK radioPrimary=true showPeek=false");
            return;
        }

        LocalPlaybackSnapshot snapshot = localPlaybackSnapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        Song2 song = currentItem == null ? null : LegacyPlaybackModelMapper.toSong(currentItem);

        // The length never drops below what queueChanged reported; the snapshot can only raise it.
        int queueLength = Math.max(currentQueueLength, resolveActualQueueLength(snapshot));
        if (queueLength != currentQueueLength) {
            currentQueueLength = queueLength;
        }
        // The position is derived from the snapshot only when none is known, passing the length as
        // the upper bound.
        if (currentQueuePosition <= 0 && queueLength > 0) {
            currentQueuePosition = resolveActualQueuePosition(snapshot, queueLength);
        }

        boolean showPeek = queueLength > 0 || song != null;
        playerUpNextPeek.setVisibility(showPeek ? View.VISIBLE : View.GONE);
        if (playerBottomSurface != null) {
            playerBottomSurface.setClickable(showPeek);
            playerBottomSurface.setVisibility(showPeek ? View.VISIBLE : View.GONE);
        }

        StringBuilder builder = new StringBuilder("LOCAL_QUEUE_PEEK songPresent=").append(song != null)
                .append(" queueLength=").append(queueLength)
                .append(" queuePosition=").append(currentQueuePosition)
                .append(" showPeek=").append(showPeek)
                .append(" peekVis=").append(playerUpNextPeek != null ? playerUpNextPeek.getVisibility() : -1)
                .append(" bottomVis=");
        Logger2.log(playerBottomSurface != null ? playerBottomSurface.getVisibility() : -1, TAG, builder);

        if (showPeek) {
            // Both numbers are at least 1; a single current song with an empty queue shows 1 / 1.
            int displayLength = Math.max(1, queueLength);
            int displayPosition = Math.max(1, currentQueuePosition);
            if (playerUpNextPeekTitle != null) {
                playerUpNextPeekTitle.setText(R.string.up_next_title);
            }
            if (playerUpNextPeekPosition != null) {
                playerUpNextPeekPosition.setText(String.format("%d / %d", displayPosition, displayLength));
            }
            applyQueuePeekTheme();
            // setupQueuePeekHostInsetObserver resets the reserved width to 0 before the inset is
            // applied again.
            setupQueuePeekHostInsetObserver();
            applyQueueInset(0);
            return;
        }
        applyQueueInset(0);
        applyQueueAwareTrackCardWidth(0);
    }

    /**
     * Shows "current / total" above the seek bar thumb; re-posts itself once when the views have no width yet.
     */
    private void updateSeekTimeBubble(boolean retryWhenUnmeasured) {
        if (seekBar == null || seekTimeBubble == null) {
            return;
        }
        if (!isSeekTimeBubbleVisible) {
            seekTimeBubble.setVisibility(View.INVISIBLE);
            return;
        }
        seekTimeBubble.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String currentText = DurationFormat.formatMediaDuration(activity, Math.max(0L, currentTimeSeconds));
        long total = totalTimeSeconds;
        Song2 song = currentLocalSong();
        // Before the presenter reports a total, the song duration in seconds is shown.
        String totalText = DurationFormat.formatMediaDuration(activity,
                total <= 0L && song != null ? Math.max(0L, song.durationMs / 1000L) : total);
        seekTimeBubble.setText(currentText + " / " + totalText);
        seekTimeBubble.bringToFront();
        if (seekBar.getWidth() > 0 && seekTimeBubble.getWidth() > 0) {
            int max = Math.max(1, seekBar.getMax());
            // Example: a seek bar at x 40, 1000 px wide with 20 px padding on each side, at
            // progress 250 of 1000, gives thumbX = 960 × 0.25 + 60 = 300; a 120 px bubble centred
            // there starts at 240, inside the clamp of 40 to 920.
            float fraction = Math.max(0.0f, Math.min(1.0f, (float) seekBar.getProgress() / max));
            float thumbX = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * fraction
                    + (seekBar.getX() + seekBar.getPaddingLeft());
            float bubbleX = Math.max(seekBar.getX(),
                    Math.min(seekBar.getX() + seekBar.getWidth() - seekTimeBubble.getWidth(),
                            thumbX - seekTimeBubble.getWidth() / 2.0f));
            seekTimeBubble.setX(bubbleX);
            return;
        }
        if (retryWhenUnmeasured) {
            // The repost runs refreshSeekTimeBubble, which passes false, so at most one repost
            // follows each call.
            seekBar.post(this::refreshSeekTimeBubble);
        }
    }

    /**
     * At most one effect view is active: hearts in mode 2, snow otherwise, and neither when
     * visible is false or pref_snowfall is off.
     */
    private void updateSnowfallState(boolean visible) {
        boolean effectEnabled = visible && MessageFormatter.getBoolean("pref_snowfall", true);
        int effectMode = resolvePlayerEffectMode();
        boolean heartActive = effectEnabled && effectMode == 2;
        boolean snowActive = effectEnabled && !heartActive;

        if (snowfallView != null) {
            snowfallView.setVisibility(snowActive ? View.VISIBLE : View.GONE);
            if (snowActive) {
                // Snow is started only if it is not already falling.
                if (!snowfallView.isSnowing()) {
                    snowfallView.letItSnowImmediately();
                }
                snowfallView.bringToFront();
            } else {
                snowfallView.clear();
            }
        }

        if (heartEffectView != null) {
            heartEffectView.setVisibility(heartActive ? View.VISIBLE : View.GONE);
            if (heartActive) {
                // Restart the effect when the mode changed or it is not running yet.
                if (heartEffectView.setEffectMode(2) || !heartEffectView.isSnowing()) {
                    heartEffectView.letItSnow();
                }
                heartEffectView.bringToFront();
            } else {
                heartEffectView.clear();
            }
        }
        updatePlayerEffectActionIcon();
    }

    /**
     * Theme refresh with the helper's primary and secondary text colors; it also refreshes the
     * placeholder surface and accent, which changes later placeholder cache keys.
     */
    public void invalidateColors() {
        Context context = getContext();
        if (!isAdded() || context == null) {
            return;
        }
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int primaryTextColor = PlaybackUiHelper.primaryTextColor(context);
        int secondaryTextColor = PlaybackUiHelper.secondaryTextColor(context);
        int accentColor = themeColors.accent;
        playerArtworkFallbackSurfaceColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.surface, context);
        playerArtworkFallbackAccentColor = accentColor;
        currentColor = primaryTextColor;
        if (currentTime != null) {
            currentTime.setTextColor(primaryTextColor);
        }
        if (totalTime != null) {
            totalTime.setTextColor(primaryTextColor);
        }
        if (track != null) {
            track.setTextColor(primaryTextColor);
        }
        if (album != null) {
            album.setTextColor(secondaryTextColor);
        }
        if (artist != null) {
            artist.setTextColor(secondaryTextColor);
        }
        if (nowPlayingFallbackVisible) {
            applyFallbackArtworkTextColors();
        }
        tintToolbarContent(primaryTextColor, secondaryTextColor);
        applyControlTints(primaryTextColor, secondaryTextColor, accentColor);
    }

    @Override
    public void onArtworkSelected() {
        super.onArtworkSelected();
        if (!isAdded()) {
            return;
        }
        // The refresh is posted, so it runs after the caller returns.
        uiHandler.post(this::refreshAfterArtworkSelected);
    }

    // Static bridges used by the listener and runnable helpers outside this class.

    public static void invokePlayerLayoutChange(PlayerFragment fragment, View view, int i, int i1, int i2, int i3,
            int i4, int i5, int i6, int i7) {
        fragment.onSeekBarLayoutChange(view, i, i1, i2, i3, i4, i5, i6, i7);
    }

    public static void invokeNowPlayingBackdrop(PlayerFragment fragment, Bitmap bitmap, String name) {
        fragment.applyNowPlayingBackdrop(bitmap, name);
    }

    public static void invokeArtworkSelectedRefresh(PlayerFragment fragment) {
        fragment.refreshAfterArtworkSelected();
    }

    public static void invokeNowPlayingFallbackArtwork(PlayerFragment fragment) {
        fragment.applyNowPlayingFallbackArtwork();
    }

    public static void invokeAnimatedColor(Consumer2 au, ValueAnimator animator) {
        onAnimatedColorUpdate(au, animator);
    }

    public static void invokeClearNowPlayingFallbackPresentation(PlayerFragment fragment) {
        fragment.clearNowPlayingFallbackPresentation();
    }

    public static void invokeDeferredUiUpdate(PlayerFragment fragment) {
        fragment.onRootPosted();
    }

    public static void invokeExitVideoFullscreen(PlayerFragment fragment) {
        fragment.exitVideoFullscreen();
    }

    public static void invokePlayerSecondaryActionClick(PlayerFragment fragment, View view) {
        fragment.onVideoArtworkFullscreenClick(view);
    }

    public static boolean invokeNowPlayingArtworkCallbackActive(PlayerFragment fragment, int i) {
        return fragment.isNowPlayingArtworkCallbackActive(i);
    }

    public static void clearLaunchSeedVisible(PlayerFragment fragment) {
        fragment.launchSeedVisible = false;
    }

    public static void invokePlayerActionClick(PlayerFragment fragment, View view) {
        fragment.onVideoArtworkClick(view);
    }

    public static void invokePlayerPreferenceChanged(PlayerFragment fragment, SharedPreferences preferences, String key) {
        fragment.onPlayerPreferenceChanged(preferences, key);
    }
    private static final String PREF_PLAYER_VISUALIZER_MODE_INDEX = "ui.visualizer.mode.index";
    /**
     * Tag under which the queue pager child is added in onCreateView and later found.
     */
    private static final String FRAGMENT_TAG_QUEUE_PAGER = "QueuePagerFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceAccess.create(getContext());
        // Keep the player visualizer disabled.
        if (prefs.getBoolean(PREF_PLAYER_VISUALIZER_ENABLED, false)) {
            prefs.edit().putBoolean(PREF_PLAYER_VISUALIZER_ENABLED, false).apply();
        }
        // Saved state restores the mode index and a fresh start reads the stored one; visibility
        // starts false either way.
        if (savedInstanceState != null) {
            playerVisualizerVisible = false;
            playerVisualizerModeIndex = savedInstanceState.getInt(STATE_PLAYER_VISUALIZER_MODE_INDEX, 0);
        } else {
            playerVisualizerVisible = false;
            playerVisualizerModeIndex = prefs.getInt(PREF_PLAYER_VISUALIZER_MODE_INDEX, 0);
        }

        presenter = new PlayerPresenter();
        // The context field is captured once here.
        context = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        if (seekTimeBubble != null) {
            // Rounded, nearly opaque white pill raised above the now-playing layers.
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(0xF2FFFFFF);
            background.setCornerRadius(14f * density);
            seekTimeBubble.setBackground(background);
            float elevation = density * 12f;
            ViewCompat.setElevation(seekTimeBubble, elevation);
            seekTimeBubble.setTranslationZ(elevation);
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
        // A change in the card's size reruns the width calculation.
        if (nowPlayingTrackCard != null) {
            nowPlayingTrackCard.addOnLayoutChangeListener(this::onTrackCardLayoutChange);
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

        // The divider is looked up by name, so a layout without toolbar_divider leaves the field
        // null.
        int dividerId = requireContext().getResources().getIdentifier("toolbar_divider", "id", requireContext().getPackageName());
        toolbarDivider = dividerId != 0 ? rootView.findViewById(dividerId) : null;

        parentAdViewGroup = rootView.findViewById(R.id.parentAdViewGroup);
        playerContentRoot = rootView.findViewById(R.id.player_content_root);
        // Base paddings are captured before any inset is added, so applyQueueInset rebuilds them
        // from these values instead of adding to padding already applied.
        if (playerContentRoot != null) {
            baseContentPaddingStart = playerContentRoot.getPaddingStart();
            baseContentPaddingTop = playerContentRoot.getPaddingTop();
            baseContentPaddingEnd = playerContentRoot.getPaddingEnd();
        }
        if (rootView != null) {
            rootView.addOnLayoutChangeListener(this::onRootLayoutChange);
            // The trace is logged from a posted message, after onCreateView has returned.
            rootView.post(() -> logPlayerLayoutTrace("onCreateView_posted"));
        }
        if (videoFullscreenOverlay != null) videoFullscreenOverlay.setVisibility(View.GONE);
        applyVideoFullscreenOverlayTheme();
        // Orientation buttons request sensor portrait or sensor landscape on the activity.
        if (videoQuickPortraitButton != null) videoQuickPortraitButton.setOnClickListener(v -> requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT));
        if (videoQuickLandscapeButton != null) videoQuickLandscapeButton.setOnClickListener(v -> requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
        if (videoFullscreenBackButton != null) {
            videoFullscreenBackButton.setOnClickListener(this::onExitFullscreenClick);
        }
        if (videoFullscreenPortraitButton != null) {
            videoFullscreenPortraitButton.setOnClickListener(v -> requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT));
        }
        if (videoFullscreenLandscapeButton != null) {
            videoFullscreenLandscapeButton.setOnClickListener(v -> requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
        }
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        toolbar.setNavigationContentDescription(R.string.a11y_player_back);
        toolbar.setOnTouchListener(new TouchDispatcher(2, this));
        // The player toolbar carries no overflow menu items.
        toolbar.getMenu().clear();
        ToolbarPopupStyler.attach(toolbar);
        applyToolbarAccessibilityLabels();
        // Item clicks come from the more action's popup instead of the toolbar menu.
        toolbar.setOnMenuItemClickListener(null);
        if (playerToolbarMoreAction != null) {
            playerToolbarMoreAction.setOnClickListener(this::showPlayerOverflowMenu);
        }
        updateLyricsActionState(currentLocalSong());
        if (playerUpNextPeek != null) {
            playerUpNextPeek.setOnClickListener(this::onUpNextClick);
        }
        setupPlayerUtilityActions();
        if (playPauseView != null) {
            playPauseView.setOnClickListener(this::onPlayPauseClick);
        }
        if (repeatButton != null) {
            repeatButton.setOnClickListener(this::onRepeatClick);
        }
        if (shuffleButton != null) {
            shuffleButton.setOnClickListener(this::onShuffleClick);
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(this::onNextClick);
            // Holding next or previous seeks through onNextRepeat and onPrevRepeat.
            nextButton.setRepeatListener(this::onNextRepeat);
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(this::onPrevClick);
            prevButton.setRepeatListener(this::onPrevRepeat);
        }
        if (seekBack10Button != null) {
            seekBack10Button.setOnClickListener(this::onSeekBack10Click);
        }
        if (seekForward10Button != null) {
            seekForward10Button.setOnClickListener(this::onSeekForward10Click);
        }

        if (seekBar != null) {
            // Progress runs from 0 to 1000; user drags send this value to presenter.seekTo.
            seekBar.setMax(1000);
            seekBar.addOnLayoutChangeListener(this::onSeekBarLayoutChange);
        }

        if (seekTimeBubble != null) {
            seekTimeBubble.addOnLayoutChangeListener(this::onSeekTimeBubbleLayoutChange);
        }

        // The pager child is added only on first creation; after recreation the child fragment
        // manager restores it.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            fm.beginTransaction()
                    .add(R.id.main_container, QueuePagerFragment.newInstance(), FRAGMENT_TAG_QUEUE_PAGER)
                    .commit();
        }

        applyPlayerWindowInsets(rootView);
        // Load and key state is reset for the new view before the seed is read.
        nowPlayingArtworkLoadToken = 0;
        skipInitialResumeTrackRefresh = true;
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        PlayerLaunchSeed launchSeed = consumePendingLaunchSeed();
        // Must be set before applyPendingLaunchSeed and the first artwork load, which reads it to
        // decide whether to reload an applied key.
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
        // The peek is set last, from the current snapshot, after theming.
        updateQueuePeekUi();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        unregisterPlayerPreferenceListener();
        // Fullscreen is left without restoring inline video, and the surface is released before
        // the views are dropped.
        exitVideoFullscreenInternal(false);
        detachNowPlayingVideoSurface();
        if (snowfallView != null) snowfallView.clear();
        if (heartEffectView != null) heartEffectView.clear();
        // Cancelled before nowPlayingBackdropImage is nulled, since its update listener draws on
        // that field.
        if (nowPlayingBackdropAnimator != null) {
            nowPlayingBackdropAnimator.cancel();
            nowPlayingBackdropAnimator = null;
        }
        // After recreation the next gradient is drawn directly rather than animated.
        nowPlayingBackdropGradientColors = null;
        if (nowPlayingBackdropImage != null) {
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
        // Removes every pending post, including surface-bind retries, the toolbar label repost and
        // the delayed pager refresh.
        uiHandler.removeCallbacksAndMessages(null);
        // The presenter is unbound before rootView is cleared.
        presenter.unbindView(this);
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppLog.d(TAG, "PLAYER_MENU_CLICK item=" + item.getItemId());
        logPlayerState("menu_click");
        // Handles items from the overflow and go-to popups; unknown ids return false.
        int i = item.getItemId();
        if (i == R.id.favorite) {
            logPlayerState("favorite_click");
            presenter.toggleFavorite(getActivity());
            return true;
        } else if (i == R.id.audio_only_playback) {
            toggleAudioOnlyPlayback(item);
            return true;
        } else if (i == R.id.goToArtist) {
            goToArtist();
            return true;
        } else if (i == R.id.goToAlbum) {
            goToAlbum();
            return true;
        } else if (i == R.id.goToGenre) {
            goToGenre();
            return true;
        } else if (i == R.id.editTags) {
            presenter.editTagsClicked(getActivity());
            return true;
        } else if (i == R.id.ringtone) {
            presenter.setRingtoneClicked(requireContext());
            return true;
        } else if (i == R.id.selectSongArtwork) {
            showSongArtworkChooser();
            return true;
        } else if (i == 20741) {
            Song2 song = currentLocalSong();
            if (song != null) {
                NowPlayingArtworkGalleryAction.saveLocal(this, song);
            }
            return true;
        } else if (i == R.id.lyrics_action) {
            openLyricsSearchForCurrentSong();
            return true;
        } else if (i == R.id.action_sleep_timer) {
            showLocalSleepTimerDialog();
            return true;
        } else if (i == R.id.player_bookmarks) {
            LocalPlaybackBookmarksDialog.show(this, localPlaybackClient);
            return true;
        } else if (i == R.id.player_speed_pitch) {
            LocalPlaybackSpeedDialog.show(this, localPlaybackClient);
            return true;
        } else if (i == R.id.songInfo) {
            presenter.songInfoClicked(getContext());
            return true;
        } else if (i == R.id.share) {
            presenter.shareClicked(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The seek listener is removed while paused and recreated in onResume.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        // The surface is released here only when the fragment is being removed and has no
        // activity.
        if (isRemoving() && getActivity() == null) {
            detachNowPlayingVideoSurface();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (seekBar != null) {
            // A new listener on each resume; only user drags seek, and drag start and stop set
            // isSeeking.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        presenter.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    setSeeking(PlayerFragment.this, true);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    setSeeking(PlayerFragment.this, false);
                }
            });
        }

        if (prefs != null) {
            presenter.updateRemainingTime();
        }
        // The first resume after creation skips this update; later resumes refresh track info from
        // the presenter.
        if (skipInitialResumeTrackRefresh) {
            skipInitialResumeTrackRefresh = false;
        } else {
            update();
        }
        refreshQueuePagerArtworkImmediately();
        applyPlayerTheme();
        refreshQueuePeekTheme();
        // The peek space is reset and insets reapplied on every resume.
        applyQueuePeekInsetFixed();
        setupQueuePeekHostInsetObserver();
        applyToolbarAudioOnlyMenuVisibility();
        Song2 song = currentLocalSong();
        updateSnowfallState(song != null);
        // Computed from the last rendered id before the media source is reapplied, so a different
        // song or an empty title triggers another update.
        boolean refreshImmediately = shouldRefreshTrackInfoImmediately(song);
        if (song != null && isAdded()) {
            applyNowPlayingMediaSource(song, ShuttleUtils.isVideoUri(getContext(), song.path));
        }
        if (refreshImmediately) {
            update();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Visualizer visibility is saved as false every time; only the mode index carries over.
        outState.putBoolean(STATE_PLAYER_VISUALIZER_VISIBLE, false);
        outState.putInt(STATE_PLAYER_VISUALIZER_MODE_INDEX, playerVisualizerModeIndex);
    }

    @Override
    public void onThemeRefresh(PlaybackEvent event) {
        // Theme events are ignored while detached or without a view.
        if (!isAdded() || rootView == null) {
            return;
        }
        AppUtils2.appendAndLogDebug(new StringBuilder("onThemeRefresh id=").append(event.id).append(" reason="), event.reason, TAG);
        applyPlayerTheme();
        refreshQueuePeekTheme();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any loading state from a posted message once the view exists.
        view.post(this::clearPlayPauseLoading);
        registerPlayerPreferenceListener();
        // Starts disabled; enterVideoFullscreen enables it so system back leaves fullscreen, and
        // leaving disables it again.
        fullscreenBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                invokeExitVideoFullscreen(PlayerFragment.this);
            }
        };
        // Tied to the view lifecycle, so the callback is removed together with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), fullscreenBackCallback);
        // Bound last, after the listeners and the back callback exist.
        presenter.bindView(this);
    }

    @Override
    public void playbackChanged(boolean isPlaying) {
        // Toggles the play/pause view only when its shown state disagrees with isPlaying, and sets
        // the matching pause or play description.
        if (playPauseView != null) {
            if (isPlaying) {
                if (playPauseView.isPlay()) {
                    playPauseView.toggle();
                    playPauseView.setContentDescription(getString(R.string.btn_pause));
                }
            } else {
                if (!playPauseView.isPlay()) {
                    playPauseView.toggle();
                    playPauseView.setContentDescription(getString(R.string.btn_play));
                }
            }
        }
        // Any state report ends the pending-toggle guard; pausing also stops the effects.
        setPlayPauseLoading(false);
        if (!isPlaying) {
            updateSnowfallState(false);
        }
    }

    @Override
    public void queueChanged(int position, int length) {
        currentQueuePosition = Math.max(position, 0);
        currentQueueLength = Math.max(length, 0);
        updateQueuePeekUi();
        // Redraw the pager now, then once more after a short delay.
        refreshQueuePagerArtworkImmediately();
        // The immediate pager refresh is repeated 180 ms later.
        uiHandler.postDelayed(this::refreshQueuePagerArtworkImmediately, 180L);
    }

    @Override
    public void repeatChanged(LocalPlaybackRepeatMode repeatMode) {
        if (repeatButton != null) {
            repeatButton.setRepeatMode(repeatMode);
        }
    }

    @Override
    public String screenName() {
        return TAG;
    }

    @Override
    public void setSeekProgress(int progress) {
        // Presenter progress is ignored while the user drags.
        if (!isSeeking && seekBar != null) {
            seekBar.setProgress(progress);
            updateSeekTimeBubble(false);
        }
    }

    @Override
    public void showLyricsDialog(Dialog dialog) {
        dialog.show();
    }

    @Override
    public void showSongInfoDialog(Dialog dialog) {
        dialog.show();
    }

    @Override
    public void showTaggerDialog(TaggerDialog taggerDialog) {
        taggerDialog.show(getFragmentManager(), "TaggerDialog");
    }

    @Override
    public void showToast(String message, int type) {
        RadioStreamUtils.makeStyledToast(getContext(), message, type).show();
    }

    @Override
    public void shuffleChanged(LocalPlaybackShuffleMode shuffleMode) {
        if (shuffleButton != null) {
            shuffleButton.setShuffleMode(shuffleMode);
        }
    }

    @Override
    public void totalTimeChanged(long totalTime) {
        // Negative totals are stored as 0 for the bubble.
        totalTimeSeconds = Math.max(0, totalTime);
        updateSeekTimeBubble(false);
        if (this.totalTime != null) {
            this.totalTime.setText(DurationFormat.formatMediaDuration(getActivity(), totalTime));
        }
    }

    @Override
    public void trackInfoChanged(Song2 song) {
        AppUtils2.appendAndLogDebug(new StringBuilder("PLAYER_TRACK_CHANGED song="), song != null ? song.title : "null", TAG);
        logPlayerState("track_changed");
        // A null song forgets the rendered id and clears lyrics state, badge, video and artwork.
        if (song == null) {
            lastRenderedSongId = -1L;
            updateLyricsActionState(null);
            updateMediaTypeBadge(false);
            detachNowPlayingVideoSurface();
            clearNowPlayingArtwork();
            updateQueuePeekUi();
            return;
        }

        // The first song after creation does not count as a change, so its placeholder reset is
        // skipped and a seed can stay until the artwork loads.
        boolean trackChanged = lastRenderedSongId != -1L && lastRenderedSongId != song.id;
        lastRenderedSongId = song.id;
        updateLyricsActionState(song);
        updateSnowfallState(true);
        String durationString = DurationFormat.formatMediaDuration(getActivity(), song.durationMs / 1000L);
        totalTimeSeconds = Math.max(0L, song.durationMs / 1000L);
        updateSeekTimeBubble(false);
        if (!TextUtils.isEmpty(durationString) && totalTime != null) {
            totalTime.setText(durationString);
        }
        if (track != null) {
            track.setText(song.title);
            track.setSelected(true);
        }
        if (album != null) {
            album.setText(song.albumName + " | " + song.artistName);
        }
        if (artist != null) {
            artist.setText(song.artistName != null ? song.artistName : "");
        }

        boolean isVideoSong = ShuttleUtils.isVideoUri(getContext(), song.path);
        updateMediaTypeBadge(isVideoSong);
        applyNowPlayingMediaSource(song, isVideoSong);

        // Landscape also puts album | artist into the toolbar subtitle; portrait clears it.
        if (isLandscape) {
            toolbar.setTitle(song.title);
            toolbar.setSubtitle(song.albumName + " | " + song.artistName);
        } else {
            toolbar.setTitle(song.title);
            toolbar.setSubtitle(null);
        }

        updateQueuePeekUi();
        refreshQueuePagerArtworkImmediately();
        // With pref_folder_browser_show_videos on, a video song gets the placeholder artwork
        // instead of a Glide load.
        if (isVideoSong && MessageFormatter.readBooleanPref("pref_folder_browser_show_videos", false)) {
            applyNowPlayingFallbackArtwork();
            return;
        }
        // The reset runs before the load, so the new load takes a higher token than any request
        // for the previous song.
        if (trackChanged) resetNowPlayingArtworkForSong(song);
        loadNowPlayingArtwork(song);
    }

    /**
     * Asks the presenter to push the current track info again.
     */
    public void update() {
        if (presenter != null) {
            presenter.updateTrackInfo();
        }
    }

    /**
     * The same drawable is the source for both the artwork and backdrop clones.
     */
    public static void primeLaunchFromMiniPlayer(Drawable artworkDrawable) {
        primeLaunchFromMiniPlayer(artworkDrawable, artworkDrawable);
    }

    /**
     * Plain three-stop vertical gradient used for the animated backdrop.
     */
    private Drawable createBackdropGradientDrawable(int topColor, int middleColor, int bottomColor) {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {topColor, middleColor, bottomColor}
        );
    }

    @Override
    public boolean hasRemoveViewCheck() {
        return true;
    }
}
