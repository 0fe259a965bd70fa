package com.caldanix.media.music.musicplayer.search.player.ui.fragments;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.LruCache;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ThemedStatusBarView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AlbumRef;
import unnamed.ArtistRef;
import unnamed.ArtworkPlaceholders;
import unnamed.Consumer2;
import unnamed.FragmentEventListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.Genre4;
import unnamed.InsetValues;
import unnamed.InsetsData;
import unnamed.Logger2;
import unnamed.PlaybackUiHelper;
import unnamed.PlayerFragmentRunnable;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.Song2;
import unnamed.StationPlaybackUtils;
import unnamed.StringConcat;
import unnamed.TitleNormalizer;
import unnamed.ToastHelper;
import unnamed.bn0;
import unnamed.ov6;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    private final String TAG = getClass().getSimpleName();
    Context context;

    private OnBackPressedCallback fullscreenBackCallback;

    private boolean isVideoFullscreen = false;
    /**
     * Taken once when the fragment is constructed; later changes to the active client are not
     * picked up here.
     */
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();

    /**
     * Shared by all instances and never shut down.
     */
    private static final ExecutorService NAVIGATION_EXECUTOR = Executors.newSingleThreadExecutor();

    private int[] nowPlayingBackdropGradientColors;

    private int contentInsetStart;
    private int contentInsetEnd;
    private int queuePeekInsetBottom;
    private int overlayInsetTop;
    private int overlayInsetBottom;

    Toolbar toolbar;
    ThemedStatusBarView statusBarView;
    private View playerUpNextPeek;
    ImageView nowPlayingArtwork;
    ImageView nowPlayingFallbackBackground;
    ImageView nowPlayingBackdropImage;
    FrameLayout nowPlayingVideoHost;
    SurfaceView nowPlayingVideoView;
    private FrameLayout videoFullscreenOverlay;
    private View videoQuickActions;

    private Surface nowPlayingVideoSurface;
    private int nowPlayingArtworkLoadToken = 0;
    private int fallbackArtworkRenderToken = 0;
    private boolean nowPlayingFallbackVisible = false;
    private int playerArtworkFallbackSurfaceColor = Color.DKGRAY;
    private int playerArtworkFallbackAccentColor = Color.WHITE;
    private final LruCache<String, Drawable> playerArtworkFallbackCache = new LruCache<>(12);

    /**
     * Rounded to the nearest pixel; 180dp at density 2.75 gives 495.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private boolean isLightPlayerSurface(Context context) {
        int surfaceColor = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.getSurfaceColor(context), context);
        // A bn0.f value of at least 0.55 counts as a light surface.
        return bn0.f(surfaceColor) >= 0.55;
    }

    private int ensureLightBackdropColor(int color) {
        // Colors at or above 0.68 keep their RGB; darker ones are first passed through bn0.d with
        // white at 0.28.
        if (bn0.f(color) >= 0.68) {
            return bn0.l(color, 255);
        }
        return bn0.l(bn0.d(color, 0.28f, Color.WHITE), 255);
    }

    private int darkenBackdropColor(int color, float amount) {
        // Amounts outside [0, 1] are clamped, e.g. 1.4 acts as 1.0.
        float safeAmount = Math.min(1.0f, Math.max(0.0f, amount));
        return bn0.l(bn0.d(color, safeAmount, Color.BLACK), 255);
    }

    private boolean isColorNearNeutral(int color) {
        final float[] hsl = new float[3];
        bn0.h(color, hsl);
        return hsl[1] < 0.14f;
    }

    /**
     * Caps each lower stop's index-2 component below the one above it and raises the index-1
     * components to small floors. The array is changed in place and also returned; fewer than
     * three stops come back untouched. Example: a top value of 0.50 caps the middle at 0.39 and
     * the bottom at 0.25.
     */
    private int[] enforceNowPlayingBackdropStopDepth(int[] colors) {
        if (colors.length < 3) {
            return colors;
        }
        final float[] top = new float[3];
        final float[] middle = new float[3];
        final float[] bottom = new float[3];
        bn0.h(colors[0], top);
        bn0.h(colors[1], middle);
        bn0.h(colors[2], bottom);

        final float topMax = top[2] - 0.11f;
        final float middleMax = topMax - 0.14f;
        if (middle[2] >= topMax) {
            middle[2] = topMax;
        }
        if (bottom[2] >= middleMax) {
            // The bottom cap is 0.25 below the top and never goes under 0.
            bottom[2] = Math.max(0.0f, middleMax);
        }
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
        colors[0] = bn0.a(top);
        colors[1] = bn0.a(middle);
        colors[2] = bn0.a(bottom);
        return colors;
    }

    private Drawable createBackdropBottomOverlay() {
        // The overlay returned is the same whether or not the fragment is attached.
        if (isAdded() && getContext() != null) {
            Context context = getContext();
            StationPlaybackUtils.loadThemeSettings(context).playbackService.ignored();
        }
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{bn0.l(0, 0), bn0.l(Color.BLACK, 150)});
    }

    private Drawable createBackdropGradientDrawable(int start, int end) {
        final int[] stops = new int[]{
                bn0.l(bn0.d(start, 0.06f, Color.WHITE), 255),
                bn0.l(bn0.d(end, 0.03f, Color.BLACK), 255)
        };
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, stops);
    }

    /**
     * Each edge takes the largest of four inset sets, so content clears whichever of bars, cutout,
     * tappable or gesture areas reaches furthest. The insets are returned unconsumed.
     */
    private ov6 applyPlayerWindowInsets(View v, ov6 ov) {
        InsetValues bars = EdgeToEdgeInsets.systemBarsAndCutout(ov);
        InsetValues tappable = ov.a.getInsets(64);
        InsetsData insetsData = ov.a;
        InsetValues mandatoryGestures = insetsData.getInsets(32);
        InsetValues gestures = insetsData.getInsets(16);
        contentInsetStart = Math.max(Math.max(Math.max(bars.left, tappable.left), mandatoryGestures.left), gestures.left);
        contentInsetEnd = Math.max(Math.max(Math.max(bars.right, tappable.right), mandatoryGestures.right), gestures.right);
        overlayInsetTop = Math.max(Math.max(Math.max(bars.top, tappable.top), mandatoryGestures.top), gestures.top);
        overlayInsetBottom = Math.max(Math.max(Math.max(bars.bottom, tappable.bottom), mandatoryGestures.bottom), gestures.bottom);
        // Zero bottom insets in portrait fall back to a resolved navigation bar height, so the
        // overlays still sit above it.
        if (overlayInsetBottom <= 0 && !ShuttleUtils.isLandscape()) {
            overlayInsetBottom = resolveNavigationBarHeightFallback();
        }

        if (statusBarView != null) {
            statusBarView.setVisibility(overlayInsetTop > 0 ? View.VISIBLE : View.GONE);
            statusBarView.requestLayout();
        }
        // The queue inset is re-applied because it depends on the bottom inset just recomputed.
        applyQueueInset(queuePeekInsetBottom);
        return ov;
    }

    /**
     * Returns the first value, trimmed but not normalized, whose normalized form is neither empty
     * nor "<unknown>". Null or empty entries are skipped; a null array or no match gives null.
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

    private Song2 currentLocalSong() {
        LocalPlaybackSnapshot snapshot = localPlaybackSnapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        // Null when nothing is current.
        return currentItem == null ? null : LegacyPlaybackModelMapper.toSong(currentItem);
    }

    private void cyclePlayerEffectMode() {
        // Mode 2 switches to 1, and any other stored mode, including an unset one, switches to 2.
        final int mode = resolvePlayerEffectMode() == 2 ? 1 : 2;
        SettingsManager.getInstance();
        SettingsManager.putInt(mode, "pref_radio_now_playing_effect_mode");
        updatePlayerEffectActionIcon();
        updateSnowfallState(true);
    }

    private void detachNowPlayingVideoSurface() {
        // The client lets go of the surface before the view is hidden; alpha is reset so the next
        // show starts opaque.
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

    private void enterVideoFullscreen(boolean animate) {
        final Song2 song = currentLocalSong();
        // Nothing changes unless the current item is a video and the fragment has an activity.
        if (song == null || !ShuttleUtils.isVideoSource(getContext(), song.data) || getActivity() == null) {
            return;
        }
        isVideoFullscreen = true;
        // While fullscreen, the back callback is enabled so back leaves fullscreen.
        if (fullscreenBackCallback != null) {
            fullscreenBackCallback.setEnabled(true);
        }
        if (videoQuickActions != null) {
            videoQuickActions.setVisibility(View.GONE);
        }
        if (videoFullscreenOverlay != null) {
            videoFullscreenOverlay.setVisibility(View.VISIBLE);
        }
        attachVideoToFullscreenSurface(song.data);
    }

    private void exitVideoFullscreen() {
        exitVideoFullscreenInternal(true);
    }

    private void exitVideoFullscreenInternal(boolean restoreInlineMedia) {
        // Skips only when not fullscreen and there is no overlay; with an overlay present it still
        // hides it and disables the back callback.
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
        // Re-applies the inline source and badge for the current item, if any.
        if (restoreInlineMedia) {
            final Song2 song = currentLocalSong();
            if (song != null) {
                applyNowPlayingMediaSource(song, ShuttleUtils.isVideoSource(getContext(), song.data));
                updateMediaTypeBadge(ShuttleUtils.isVideoSource(getContext(), song.data));
            }
        }
    }

    private int getVisualizerModeCount() {
        return AudioSpectrumView.VisualizerMode.values().length;
    }

    private void goToAlbum() {
        final Song2 song = currentLocalSong();
        if (song == null) {
            return;
        }
        final String artist = firstKnownName(song.albumArtistName, song.artistName);
        final String album = song.albumName == null ? "" : song.albumName;
        final String normalizedArtist = TitleNormalizer.normalize(artist == null ? "" : artist);
        final String normalizedAlbum = TitleNormalizer.normalize(album);
        // The key is "artist|album", and either empty normalized part becomes "<unknown>", e.g. no
        // artist gives "<unknown>|" followed by the normalized album.
        pushPlayerDetail(new AlbumRef(StringConcat.join(
                normalizedArtist.length() == 0 ? "<unknown>" : normalizedArtist, "|",
                normalizedAlbum.length() != 0 ? normalizedAlbum : "<unknown>")));
    }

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
        // Without a usable artist name, a toast is shown, but only while attached.
        if (isAdded() && getContext() != null) {
            ToastHelper.makeText(getContext(), R.string.blank_artists, 0).show();
        }
    }

    private void goToGenre() {
        // The executor is static and single-threaded, so genre lookups from every instance run one
        // at a time, off the main thread.
        NAVIGATION_EXECUTOR.execute(new PlayerFragmentRunnable(this, 1));
    }

    private boolean isInlineQueuePeekEnabled() {
        // Depends only on whether the peek view exists.
        return playerUpNextPeek != null;
    }

    private boolean isLyricsActionAvailable(Song2 song) {
        return song != null && !TextUtils.isEmpty(song.title);
    }

    /**
     * Async artwork results carry the token they started with; a newer load bumps the token, so
     * stale callbacks, or ones arriving after detach or without views, are dropped.
     */
    private boolean isNowPlayingArtworkCallbackActive(int token) {
        return token == nowPlayingArtworkLoadToken && isAdded() && getContext() != null && nowPlayingArtwork != null
                && nowPlayingBackdropImage != null;
    }

    private boolean isPaletteToneDistinctEnough(int color, int other, int minChannelDelta) {
        // Sum of absolute RGB differences against three times the per-channel minimum, i.e. the
        // average channel gap. Example: a minimum of 20 needs a sum of at least 60. Alpha is
        // ignored.
        final int distance = Math.abs(Color.red(color) - Color.red(other))
                + Math.abs(Color.green(color) - Color.green(other))
                + Math.abs(Color.blue(color) - Color.blue(other));
        return distance >= minChannelDelta * 3;
    }

    private boolean isPaletteToneUseful(int color, int reference) {
        // 0 is treated as no color at all.
        if (color == 0) {
            return false;
        }
        if (color == reference) {
            return false;
        }
        final int distance = Math.abs(Color.red(color) - Color.red(reference))
                + Math.abs(Color.green(color) - Color.green(reference))
                + Math.abs(Color.blue(color) - Color.blue(reference));
        // Example: gaps of 10, 10 and 4 reach exactly 24 and pass.
        return distance >= 24;
    }

    private String formatPlaybackTime(long millis) {
        // Negative times show as zero; milliseconds are truncated, so 59999 shows as 0:59.
        return DateUtils.formatElapsedTime(Math.max(0L, millis) / 1000L);
    }

    private String formatPlaybackRateSummary(float speed, float pitch) {
        final int speedHundredths = Math.round(speed * 100f);
        String speedText;
        // Decimals follow the rounded hundredths: 1.0 gives "1×", 1.5 gives "1.5×", 1.25 gives
        // "1.25×".
        if (speedHundredths % 100 == 0) {
            speedText = String.format(Locale.getDefault(), "%.0f×", speed);
        } else if (speedHundredths % 10 == 0) {
            speedText = String.format(Locale.getDefault(), "%.1f×", speed);
        } else {
            speedText = String.format(Locale.getDefault(), "%.2f×", speed);
        }
        // Semitones are 12·log2(pitch): 2.0 gives +12, 0.5 gives −12. Pitch is floored at 0.01,
        // about −80, so zero or negative input does not reach log.
        final int semitones = Math.round((float) (12d * Math.log(Math.max(0.01f, pitch)) / Math.log(2d)));
        // An unchanged pitch adds no suffix.
        if (semitones == 0) {
            return speedText;
        }
        return speedText + String.format(Locale.getDefault(), " · %+d st", semitones);
    }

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
        // Each frame builds a fresh array and stores a clone, so in-place edits of the stored
        // stops never reach the drawable just set. Both input arrays need at least three entries.
        nowPlayingBackdropGradientColors = colors.clone();
        nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(colors[0], colors[1], colors[2]));
    }

    private static void onAnimatedColorUpdate(Consumer2 consumer, ValueAnimator animator) {
        consumer.accept((Integer) animator.getAnimatedValue());
    }

    private void renderNowPlayingArtworkPlaceholder(int token, Song2 song) {
        // Same token rule as the artwork loads: an outdated or hidden render request does nothing.
        if (token != fallbackArtworkRenderToken || !nowPlayingFallbackVisible || nowPlayingFallbackBackground == null
                || !isAdded() || getContext() == null) {
            return;
        }
        // 180dp is used until the view has been measured; after that the larger side wins.
        int size = dpToPx(180);
        final int measured = Math.max(nowPlayingFallbackBackground.getWidth(), nowPlayingFallbackBackground.getHeight());
        if (measured > 0) {
            size = measured;
        }
        // Cache key covers everything the placeholder drawable depends on
        final String title = song == null || song.title == null ? "" : song.title;
        final String artist = song == null || song.artistName == null ? "" : song.artistName;
        final String album = song == null || song.albumName == null ? "" : song.albumName;
        final String cacheKey = new StringBuilder().append(size).append("|0|")
                .append(playerArtworkFallbackSurfaceColor).append("|").append(playerArtworkFallbackAccentColor)
                .append("|").append(song == null ? 0L : song.id).append("|")
                .append(title).append("|")
                .append(artist).append("|")
                .append(album).toString();
        // The cache holds at most 12 placeholders, counted as entries rather than by size.
        Drawable placeholder = playerArtworkFallbackCache.get(cacheKey);
        if (placeholder == null) {
            placeholder = ArtworkPlaceholders.create(getContext(), song, size, 0, playerArtworkFallbackSurfaceColor,
                    playerArtworkFallbackAccentColor, false);
            playerArtworkFallbackCache.put(cacheKey, placeholder);
        }
        // Any running fade is cancelled first, so it cannot override the full alpha set below.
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

    /**
     * Static forwarders let code outside the class reach private instance members with the
     * fragment passed in.
     */
    public static void dispatchCreateViewThirdClick(PlayerFragment fragment, View view) {
        fragment.onCreateViewThirdClick(view);
    }

    public static void dispatchCreateViewSecondClick(PlayerFragment fragment, View view) {
        fragment.onCreateViewSecondClick(view);
    }

    public static void dispatchGenreResolved(PlayerFragment fragment, Genre4 genre) {
        fragment.onGenreResolved(genre);
    }

    public static void dispatchLocalSleepTimerDialogAction(PlayerFragment fragment) {
        fragment.onLocalSleepTimerDialogAction();
    }

    public static void dispatchPlayerUtilityActionClick(PlayerFragment fragment, View view) {
        fragment.onPlayerUtilityActionClick(view);
    }

    public static void dispatchPlayerLayoutChange(PlayerFragment fragment, View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onPlayerLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public static void dispatchCreateViewFirstClick(PlayerFragment fragment, View view) {
        fragment.onCreateViewFirstClick(view);
    }

    public static String tagOf(PlayerFragment fragment) {
        return fragment.TAG;
    }

    public static LocalVideoPlaybackClient videoPlaybackClientOf(PlayerFragment fragment) {
        return fragment.localVideoPlaybackClient;
    }

    /**
     * The surface view is created once per host and reused; returns false only when there is no
     * host to put it in.
     */
    private boolean ensureNowPlayingVideoView() {
        if (nowPlayingVideoHost == null) {
            return false;
        }
        if (nowPlayingVideoView == null) {
            nowPlayingVideoView = new SurfaceView(requireContext());
            nowPlayingVideoView.setZOrderOnTop(false);
            // The client may refuse the surface; only an accepted surface is remembered and shown
            // in place of the artwork. Exceptions are logged, not rethrown.
            nowPlayingVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        final Surface surface = holder.getSurface();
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
                    // The client drops its surface as soon as the view's surface is destroyed.
                    localVideoPlaybackClient.setVideoSurface(null);
                    nowPlayingVideoSurface = null;
                }
            });
            // The host keeps only this one view.
            nowPlayingVideoHost.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            nowPlayingVideoHost.addView(nowPlayingVideoView, params);
        }
        return true;
    }

}
