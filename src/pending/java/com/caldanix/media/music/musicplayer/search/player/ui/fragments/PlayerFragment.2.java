package com.caldanix.media.music.musicplayer.search.player.ui.fragments;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ThemedStatusBarView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.ArtworkPalette;
import unnamed.BuilderHelper;
import unnamed.ColorTools;
import unnamed.ConstraintLayoutParams;
import unnamed.FragmentEventListener;
import unnamed.ImageStore;
import unnamed.InsetsListener;
import unnamed.LogTextHelper;
import unnamed.PlaceholderDrawable;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.Song2;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;
import unnamed.ThemeManager;
import unnamed.ViewCompatHelper;
import unnamed.WindowInsetsHelper;

/**
 * Player screen that picks between inline video, fullscreen video and artwork. It themes the
 * backdrop, toolbar and cards from the artwork palette or the app theme.
 */
public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    /**
     * Drawables applied by applyPendingLaunchSeed before any palette work. Either one may be null,
     * and that view is then left as it was.
     */
    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }
    }

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    Context context;

    ThemedStatusBarView statusBarView;
    Toolbar toolbar;
    View toolbarDivider;
    View playerContentRoot;
    View playerBottomSurface;
    ImageView nowPlayingArtwork;
    SurfaceView nowPlayingVideoView;
    FrameLayout nowPlayingVideoHost;
    ImageView nowPlayingBackdropImage;
    View nowPlayingGlowLayer;
    View nowPlayingTrackCard;
    View nowPlayingControlsCard;
    private View rootView;
    private FrameLayout videoFullscreenOverlay;

    private boolean isVideoFullscreen = false;

    private int playerArtworkFallbackSurfaceColor = Color.DKGRAY;

    private int playerArtworkFallbackAccentColor = Color.WHITE;
    private int playerArtworkChromeColor = Color.TRANSPARENT;

    private int baseContentPaddingStart;
    private int baseContentPaddingEnd;
    private int nowPlayingVideoSurfaceBindAttempts;
    private boolean launchSeedVisible;
    private boolean nowPlayingFallbackVisible;

    /**
     * The active client is read once, when the fragment is created. A client activated later is
     * not seen by this instance.
     */
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();

    private void applyNowPlayingBackdrop(Bitmap bitmap, String cacheKey) {
        if (!isAdded() || nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        Context context = this.getContext();
        if (context == null) return;

        // With station cache or carousel on, the artwork bitmap is ignored: the backdrop is a
        // theme gradient, and applyPlayerTheme and the queue peek refresh are skipped.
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
        int fallbackBackgroundColor = PlaybackUiHelper.ensureOpaqueColor(colors.backgroundColor, context);
        // Only theme styles above 1 ask palette extraction for the individual style.
        boolean individualThemeStyleEnabled = StationPlaybackUtils.loadThemeSettings(context).settings.themeStyle > 1;

        ArtworkPalette palette = ImageStore.extractPalette(context, context.getResources(), bitmap,
                fallbackBackgroundColor, individualThemeStyleEnabled, cacheKey);

        updateArtworkChromeColor(context, palette);
        // A light player surface takes precedence over the soft card option. Without either, a
        // static two-color gradient replaces any image.
        boolean lightSurface = isLightPlayerSurface(context);
        if (lightSurface) {
            applyNowPlayingLightBackdropGradient(palette);
        } else if (PlaybackUiHelper.isSoftCardEnabled(context)) {
            applyNowPlayingBackdropPaletteGradient(palette);
        } else {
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
            // Only the first three returned stops are logged and animated.
            int[] stops = buildNowPlayingBackdropStops(gradientEnd, gradientStart, palette.accentColor, gradientEnd);
            BuilderHelper.appendAndLog(new StringBuilder("PALETTE_PLAYER_BACKDROP | themeStops top=").append(toColorHex(stops[0]))
                    .append(" mid=").append(toColorHex(stops[1])).append(" bottom="), toColorHex(stops[2]), TAG);
            nowPlayingBackdropImage.setImageDrawable(null);
            animateBackdropGradientTransition(stops[0], stops[1], stops[2]);
        } else {
            nowPlayingBackdropImage.setBackground(createBackdropGradientDrawable(gradientEnd, gradientStart));
        }
        nowPlayingBackdropImage.setImageDrawable(null);
        nowPlayingBackdropImage.setAlpha(0.52f);
        if (nowPlayingGlowLayer != null) {
            nowPlayingGlowLayer.setBackground(createBackdropBottomOverlay());
            nowPlayingGlowLayer.setAlpha(0.16f);
        }
    }

    private void applyNowPlayingBackdropPaletteGradient(ArtworkPalette palette) {
        if (nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        int topColor = palette.primaryColor;
        int[] stops = buildNowPlayingBackdropStops(topColor, palette.secondaryColor, palette.tertiaryColor, topColor);
        BuilderHelper.appendAndLog(new StringBuilder("PALETTE_PLAYER_BACKDROP | imageStops top=").append(toColorHex(stops[0]))
                .append(" mid=").append(toColorHex(stops[1])).append(" bottom="), toColorHex(stops[2]), TAG);
        nowPlayingBackdropImage.setImageDrawable(null);
        animateBackdropGradientTransition(stops[0], stops[1], stops[2]);
    }

    private void applyNowPlayingLightBackdropGradient(ArtworkPalette palette) {
        if (nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }
        Context context = getContext();
        int surface = PlaybackUiHelper.getBackdropBaseColor(context);
        surface = PlaybackUiHelper.ensureOpaqueColor(surface, context);
        // The blend amounts rise from top to bottom (0.08, 0.12, 0.15). Each result still passes
        // through ensureLightBackdropColor so the backdrop stays light.
        int topColor = ensureLightBackdropColor(ColorTools.blend(surface, 0.08f, palette.primaryColor));
        int middleColor = ensureLightBackdropColor(ColorTools.blend(surface, 0.12f, palette.secondaryColor));
        int bottomColor = ensureLightBackdropColor(ColorTools.blend(surface, 0.15f, palette.primaryColor));
        nowPlayingBackdropImage.setImageDrawable(null);
        animateBackdropGradientTransition(topColor, middleColor, bottomColor);
    }

    private void applyNowPlayingFallbackArtwork() {
        if (!isAdded() || nowPlayingBackdropImage == null || getContext() == null) {
            return;
        }

        // Clears the chrome color and the launch-seed flag so later theming does not reuse colors
        // from the previous artwork.
        playerArtworkChromeColor = Color.TRANSPARENT;
        launchSeedVisible = false;
        applyNowPlayingArtworkPlaceholder(currentLocalSong());
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(getContext());
        applyNowPlayingBackdropGradient();
        if (nowPlayingControlsCard != null) {
            int baseColor = PlaybackUiHelper.isStationCacheEnabled(getContext())
                    ? PlaybackUiHelper.resolveAccentCardColor(colors.accentColor, getContext())
                    : PlaybackUiHelper.ensureOpaqueColor(colors.surfaceColor, getContext());
            nowPlayingControlsCard.setBackground(RadioStationUtils.createCardDrawable(baseColor, getContext()));
        }
        if (nowPlayingGlowLayer != null) {
            // Running animations are cancelled and the scale reset, so an unfinished reveal cannot
            // leave the backdrop scaled or the glow visible.
            nowPlayingGlowLayer.animate().cancel();
            nowPlayingGlowLayer.setAlpha(0f);
        }
        nowPlayingBackdropImage.animate().cancel();
        nowPlayingBackdropImage.setScaleX(1f);
        nowPlayingBackdropImage.setScaleY(1f);
        nowPlayingBackdropImage.setAlpha(0.58f);
    }

    private void applyNowPlayingMediaSource(Song2 song, boolean videoTrack) {
        if (!isAdded()) {
            return;
        }
        if (nowPlayingArtwork == null) {
            AppLog.w(TAG, "PLAYER_VIDEO_FALLBACK no artwork view, path=" + (song != null ? song.path : "null"));
            return;
        }

        // Audio-only playback overrides a video track, so such tracks take the artwork path.
        boolean audioOnlyPlayback = localVideoPlaybackClient.isAudioOnlyPlaybackEnabled();
        boolean shouldShowVideo = videoTrack && nowPlayingVideoHost != null
                && nowPlayingArtwork != null
                && !audioOnlyPlayback;
        StringBuilder decisionLog = new StringBuilder("PLAYER_VIDEO_DECISION path=");
        LogTextHelper.appendValueAndFlag(decisionLog, song == null ? "null" : song.path, " isVideoTrack=", videoTrack,
                " audioOnly=");
        BuilderHelper.appendFlags(decisionLog, audioOnlyPlayback, " shouldShowVideo=", shouldShowVideo, " host=");
        BuilderHelper.appendFlagAndLog(decisionLog.append(nowPlayingVideoHost != null).append(" view="),
                nowPlayingVideoView != null, TAG);

        // In fullscreen the video goes to the overlay and the method returns early, so the inline
        // host and artwork are left as they were.
        if (shouldShowVideo && isVideoFullscreen) {
            if (videoFullscreenOverlay != null) {
                videoFullscreenOverlay.setVisibility(View.VISIBLE);
            }
            attachVideoToFullscreenSurface(song != null ? song.path : null);
            return;
        }

        // The artwork stays visible and the video view stays fully transparent until the surface
        // binds. Only a successful bind hides the artwork. If the bind fails, the method ends with
        // the artwork still showing over a transparent video view.
        if (shouldShowVideo && ensureNowPlayingVideoView()) {
            nowPlayingVideoSurfaceBindAttempts = 0;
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
            // The fallback is only logged for tracks that are video. Plain audio tracks reach the
            // same artwork path without logging.
            if (videoTrack && isAdded() && getContext() != null) {
                nowPlayingVideoSurfaceBindAttempts = 0;
                StringBuilder fallbackLog = new StringBuilder("PLAYER_VIDEO_FALLBACK path=");
                LogTextHelper.appendValueAndFlag(fallbackLog, song != null ? song.path : "null", " audioOnly=",
                        audioOnlyPlayback, " host=");
                BuilderHelper.appendFlagAndLog(fallbackLog.append(nowPlayingVideoHost != null).append(" videoView="),
                        nowPlayingVideoView != null, TAG);
            }
            // Any previous surface is detached before the artwork is shown, so a former video
            // track does not keep rendering under the artwork.
            detachNowPlayingVideoSurface();
            nowPlayingVideoSurfaceBindAttempts = 0;
            nowPlayingArtwork.setVisibility(View.VISIBLE);
            if (nowPlayingVideoHost != null) {
                nowPlayingVideoHost.setVisibility(View.GONE);
            }
            if (nowPlayingBackdropImage != null) {
                // Without video the backdrop is fully opaque, instead of 0.58 as on the palette
                // path.
                nowPlayingBackdropImage.setAlpha(1f);
            }
        }
    }

    private void applyNowPlayingTrackCardPresentation() {
        Context context = getContext();
        if (nowPlayingTrackCard == null || context == null) {
            return;
        }
        if (nowPlayingTrackCard instanceof CardView) {
            ((CardView) nowPlayingTrackCard).setRadius(nowPlayingFallbackVisible ? 0f : dpToPx(10));
        }
        // The fallback presentation draws the card with square corners and no fill. The themed
        // card drawable is only used otherwise.
        if (nowPlayingFallbackVisible) {
            if (nowPlayingTrackCard instanceof CardView) {
                ((CardView) nowPlayingTrackCard).setCardBackgroundColor(Color.TRANSPARENT);
            }
            nowPlayingTrackCard.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        int baseColor = resolvePlayerChromeColor(context, colors);
        // Over an image background the card is translucent (206/255, about 81 percent). Otherwise
        // alpha 235 is made opaque against the theme.
        int trackCardColor = shouldShowImageBackground()
                ? ColorTools.withAlpha(baseColor, 206)
                : PlaybackUiHelper.ensureOpaqueColor(ColorTools.withAlpha(baseColor, 235), context);
        PlaybackUiHelper.isStationCacheEnabled(context);
        nowPlayingTrackCard.setBackground(RadioStationUtils.createCardDrawable(trackCardColor, context));
    }

    private void applyPendingLaunchSeed(PlayerLaunchSeed seed) {
        if (seed == null) {
            return;
        }
        // Placeholder artwork in the seed is treated as having no artwork: the themed placeholder
        // and gradient are used instead of the seed drawables.
        if (seed.artworkDrawable instanceof PlaceholderDrawable) {
            applyNowPlayingArtworkPlaceholder(currentLocalSong());
            applyNowPlayingBackdropGradient();
            return;
        }
        clearNowPlayingFallbackPresentation();
        if (nowPlayingArtwork != null && seed.artworkDrawable != null) {
            nowPlayingArtwork.setImageDrawable(seed.artworkDrawable);
            nowPlayingArtwork.setAlpha(1f);
            nowPlayingArtwork.setVisibility(View.VISIBLE);
        }
        if (nowPlayingBackdropImage != null && seed.backdropDrawable != null) {
            // The background is cleared so an earlier gradient does not show around the seed
            // backdrop. A null drawable in the seed leaves that view untouched.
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
            toolbar.setBackgroundColor(imageBackgroundEnabled ? imageChromeColor : chromeColor);
        }
        if (statusBarView != null) {
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setBackgroundColor(imageBackgroundEnabled ? imageChromeColor : chromeColor);
        }
        if (toolbarDivider != null) {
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
            // Controls use a lower alpha than the track card: 188 over an image, otherwise 225
            // made opaque.
            int controlsCardColor = imageBackgroundEnabled
                    ? ColorTools.withAlpha(chromeColor, 188)
                    : PlaybackUiHelper.ensureOpaqueColor(ColorTools.withAlpha(chromeColor, 225), context);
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

    private void applyPlayerWindowInsets(View rootView) {
        // Requests a new insets pass so the listener runs even if insets were dispatched before it
        // was set.
        InsetsListener insetsListener = new InsetsListener(this, 2);
        ViewCompatHelper.setOnApplyWindowInsetsListener(rootView, insetsListener);
        WindowInsetsHelper.requestApplyInsets(rootView);
    }

    private void applyQueueAwareTrackCardWidth(int peekWidthPx) {
        // With the inline peek on, the queue sits inside the card area, so no width is reserved
        // for it.
        if (isInlineQueuePeekEnabled()) {
            peekWidthPx = 0;
        }
        if (nowPlayingTrackCard == null || !(nowPlayingTrackCard.getLayoutParams() instanceof ConstraintLayoutParams)) {
            return;
        }
        ConstraintLayoutParams params = (ConstraintLayoutParams) nowPlayingTrackCard.getLayoutParams();

        int contentWidth = 0;
        // Recovers the full content width from the card's percent width, e.g. a 792 px card at
        // 0.88 gives 900 px. This only works once the card has been measured and a percent is set.
        if (nowPlayingTrackCard.getWidth() > 0 && params.percentWidth > 0f) {
            contentWidth = Math.round(nowPlayingTrackCard.getWidth() / params.percentWidth);
        } else if (playerContentRoot != null) {
            contentWidth = playerContentRoot.getWidth() - baseContentPaddingStart - baseContentPaddingEnd;
        }
        // If neither source gives a width, the card's own current width is used. If that is also
        // 0, the peek reserve and height limit are both skipped.
        if (contentWidth <= 0) {
            contentWidth = nowPlayingTrackCard.getWidth();
        }

        float basePercent = 0.88f;
        // The queue peek takes at most 16 percent of the content width. For example, 90 px of peek
        // in 900 px reserves 0.10, leaving 0.78.
        float peekReservePercent = contentWidth > 0
                ? Math.min(0.16f, Math.max(0f, (float) peekWidthPx / contentWidth))
                : 0f;
        float dynamicPercent = basePercent - peekReservePercent;

        // A 60 dp gap is kept below the card, so its width may not exceed the remaining height. At
        // density 3 a 700 px tall card leaves 520 px, which is 0.578 of 900 px, so that percent
        // wins over 0.78.
        if (contentWidth > 0 && nowPlayingTrackCard.getHeight() > 0) {
            float desiredBottomGap = dpToPx(60);
            float availableHeight = Math.max(0f, nowPlayingTrackCard.getHeight() - desiredBottomGap);
            float heightLimitedPercent = availableHeight / contentWidth;
            dynamicPercent = Math.min(dynamicPercent, heightLimitedPercent);
        }

        // Whatever the inputs, the final percent stays within 0.40 to 0.88. With no usable width
        // the reserve is 0 and the result is 0.88.
        float targetPercent = Math.min(0.88f, Math.max(0.40f, dynamicPercent));

        // Layout params are only reassigned when the percent really changes, so repeated calls
        // with the same sizes do not request another layout.
        if (Math.abs(params.percentWidth - targetPercent) > 0.001f) {
            AppLog.d(TAG, "PLAYER_ARTWORK_SIZING cardHeight=" + nowPlayingTrackCard.getHeight()
                    + " contentWidth=" + contentWidth
                    + " targetPercent=" + targetPercent);
            params.percentWidth = targetPercent;
            nowPlayingTrackCard.setLayoutParams(params);
        }
    }

}
