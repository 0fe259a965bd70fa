package com.caldanix.media.music.musicplayer.search.player.ui.fragments;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import unnamed.bn0;
import unnamed.ConstraintLayoutParams;
import unnamed.PlaybackUiHelper;
import unnamed.PlayPauseLoadingClearTask;
import unnamed.AudioManagers;
import unnamed.RadioStationUtils;
import unnamed.FragmentEventListener;
import unnamed.PlayerFragmentRunnable;
import unnamed.CompatMenuItem;
import unnamed.ThemeColors;
import unnamed.Logger2;
import unnamed.MusicUtils;
import unnamed.SettingsManager;
import unnamed.RadioUtils2;
import unnamed.MessageFormatter;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Drawables handed from the launching screen so the player can show artwork and a backdrop
     * before its own load finishes.
     */
    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }
    }

    private static PlayerLaunchSeed pendingLaunchSeed;
    private boolean launchSeedVisible;
    private int contentInsetStart;
    private int contentInsetEnd;
    private String appliedArtworkSourceKey;
    private String inFlightArtworkSourceKey;
    private int playerArtworkChromeColor = 0;
    private boolean nowPlayingFallbackVisible;

    private int fallbackArtworkRenderToken;

    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();
    private Surface nowPlayingVideoSurface;
    private int nowPlayingVideoSurfaceBindAttempts = 0;

    private boolean isVideoFullscreen = false;

    /**
     * Bound to the main looper, so everything posted here runs on the UI thread, including surface
     * rebind retries.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    TextView currentTime;
    View playerContentRoot;
    View playerBottomSurface;
    ImageView nowPlayingArtwork;
    private int nowPlayingArtworkLoadToken;
    ImageView nowPlayingBackdropImage;
    ImageView nowPlayingFallbackBackground;
    View nowPlayingGlowLayer;
    FrameLayout nowPlayingVideoHost;
    SurfaceView nowPlayingVideoView;
    TextView totalTime;
    TextView track;
    TextView album;
    TextView artist;
    Toolbar toolbar;
    ImageView playerToolbarMoreAction;

    private View playerUpNextPeek;
    private TextView playerUpNextPeekTitle;
    private TextView playerUpNextPeekPosition;
    private ImageView playerUpNextPeekArrow;

    private View rootView;

    int currentColor = Color.BLACK;
    private Runnable toolbarA11yRunnable;

    private FrameLayout videoFullscreenOverlay;
    private FrameLayout videoFullscreenSurfaceHost;
    private SurfaceView videoFullscreenSurfaceView;

    private int overlayInsetBottom;

    private int queuePeekInsetBottom;

    private int baseContentPaddingStart;
    private int baseContentPaddingTop;
    private int baseContentPaddingEnd;

    private void applyQueueInset(int bottomInset) {
        if (playerContentRoot == null) {
            return;
        }
        // There are two layouts. Without the inline queue peek, bottom padding clears the queue
        // inset plus a guard. With the peek, only the overlay inset is kept and bottomInset is
        // ignored.
        if (!isInlineQueuePeekEnabled()) {
            int guard = 0;
            if (playerBottomSurface != null
                    && playerBottomSurface.getLayoutParams() instanceof ConstraintLayoutParams surfaceLp) {
                // An 8dp gap is added only while a queue inset exists, for example 22px at density
                // 2.75.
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
            // For example, an inset of 120, a guard of 16 and an overlay inset of 48 give 184px of
            // bottom padding. The guard is 0 when the inset is 0 or the dimension cannot be read.
            int scrollClearance = bottomInset + guard + overlayInsetBottom;
            int startPadding = baseContentPaddingStart + contentInsetStart;
            int topPadding = baseContentPaddingTop;
            int endPadding = baseContentPaddingEnd + contentInsetEnd;
            int targetBottomPadding = scrollClearance;
            // Padding is written only when a value differs, which avoids a relayout on every
            // unchanged inset pass.
            if (playerContentRoot.getPaddingStart() != startPadding
                    || playerContentRoot.getPaddingTop() != topPadding
                    || playerContentRoot.getPaddingEnd() != endPadding
                    || playerContentRoot.getPaddingBottom() != targetBottomPadding) {
                playerContentRoot.setPaddingRelative(startPadding, topPadding, endPadding, targetBottomPadding);
            }
            // Throttled to at most one entry per 10 seconds under the PEEK_PUSH key, since insets
            // are reapplied often.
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
                && playerBottomSurface.getLayoutParams() instanceof ConstraintLayoutParams surfaceLp) {
            int targetBottomMargin = overlayInsetBottom;
            if (surfaceLp.bottomMargin != targetBottomMargin) {
                surfaceLp.bottomMargin = targetBottomMargin;
                playerBottomSurface.setLayoutParams(surfaceLp);
            }
        }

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

    private void applyQueuePeekInsetFixed() {
        // Resets the peek to a zero inset, so padding and the track card width fall back to the
        // overlay inset alone.
        queuePeekInsetBottom = 0;
        applyQueueInset(0);
        applyQueueAwareTrackCardWidth(0);
    }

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
            // The drawable is mutated before tinting so the tint does not spread to other users of
            // the same drawable.
            Drawable arrow = playerUpNextPeekArrow.getDrawable().mutate();
            arrow.setTint(primary);
            playerUpNextPeekArrow.setImageDrawable(arrow);
        }
    }

    private void applyThemeTextColors(int primaryColor, int secondaryColor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // currentColor keeps the last primary text color applied here.
        currentColor = primaryColor;
        if (currentTime != null) currentTime.setTextColor(primaryColor);
        if (totalTime != null) totalTime.setTextColor(primaryColor);
        if (track != null) track.setTextColor(primaryColor);
        if (album != null) album.setTextColor(secondaryColor);
        if (artist != null) artist.setTextColor(secondaryColor);
        // Fallback artwork uses its own text colors, so they are reapplied on top of the theme
        // colors.
        if (nowPlayingFallbackVisible) {
            applyFallbackArtworkTextColors();
        }
        tintToolbarContent(primaryColor, secondaryColor);
        applyControlTints(primaryColor, secondaryColor, PlaybackUiHelper.buildThemePalette(context).accentColor);
    }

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
                // A compat menu item carries its own description and tooltip setters. The platform
                // MenuItem equivalents exist only from API 26 (O), so older devices get neither.
                if (editTags instanceof CompatMenuItem) {
                    ((CompatMenuItem) editTags).setContentDescription_2(label);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioManagers.setContentDescription(editTags, label);
                }
                if (editTags instanceof CompatMenuItem) {
                    ((CompatMenuItem) editTags).setTooltipText_2(label);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioManagers.setTooltipText(editTags, label);
                }
            }
        }
        if (playerToolbarMoreAction != null) {
            playerToolbarMoreAction.setContentDescription(
                    context.getString(R.string.a11y_more_player_options));
            MusicUtils.setTooltipText(playerToolbarMoreAction,
                    context.getString(R.string.a11y_more_player_options));
        }
        // When the overflow view is not available yet, a task is posted to the main handler. Any
        // still-pending one is removed first, so at most one is queued.
        if (playerToolbarMoreAction == null) {
            if (toolbarA11yRunnable != null) {
                uiHandler.removeCallbacks(toolbarA11yRunnable);
            }
            toolbarA11yRunnable = new PlayPauseLoadingClearTask(this, 7);
            uiHandler.post(toolbarA11yRunnable);
        }
    }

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
        // The checked state is synced only when the item is shown. A hidden item keeps whatever
        // state it had.
        if (show) {
            syncAudioOnlyMenuState();
        }
    }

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
                    // The client may reject the surface. In that case the field is cleared rather
                    // than left pointing at an unbound surface.
                    nowPlayingVideoSurface = holder.getSurface();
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
                    // The video output is detached before the surface goes away, so the client
                    // never renders into a destroyed surface.
                    localVideoPlaybackClient.setVideoSurface(null);
                    nowPlayingVideoSurface = null;
                }
            });
            // The fullscreen SurfaceView is created once and reused. The host is emptied first so
            // it holds only this one child.
            videoFullscreenSurfaceHost.removeAllViews();
            videoFullscreenSurfaceHost.addView(videoFullscreenSurfaceView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
        SurfaceHolder holder = videoFullscreenSurfaceView.getHolder();
        // Until the holder is valid, binding is left to surfaceCreated above, which attaches once
        // the surface exists.
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            MessageFormatter.logPrefixed("PLAYER_VIDEO_SURFACE fullscreen holder not ready path=", source, TAG);
            return;
        }
        Surface surface = holder.getSurface();
        if (localVideoPlaybackClient.setVideoSurface(surface)) {
            nowPlayingVideoSurface = surface;
        }
    }

    /**
     * Static entry point so helper classes can forward overflow-menu clicks to the private
     * handler.
     */
    public static boolean dispatchPlayerOverflowMenuItemClick(PlayerFragment fragment, Menu menu, View anchor,
            MenuItem item) {
        return fragment.onPlayerOverflowMenuItemClick(menu, anchor, item);
    }

    private boolean bindNowPlayingVideoSurface(String path) {
        if (!isAdded()) {
            return false;
        }
        // SurfaceHolder and view access must happen on the main thread. An off-thread call
        // re-posts itself to the main looper and reports false for now, even though the later run
        // may succeed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppLog.w(TAG, "PLAYER_VIDEO_SURFACE post-to-main path=" + path);
            uiHandler.post(new PlayerFragmentRunnable(this, 0, path));
            return false;
        }
        if (nowPlayingVideoView == null) {
            return false;
        }
        SurfaceHolder holder = nowPlayingVideoView.getHolder();
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            try {
                Surface surface = holder.getSurface();
                // A surface the playback client refuses is not remembered, so
                // nowPlayingVideoSurface only ever holds a surface the client has accepted.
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
            nowPlayingVideoSurfaceBindAttempts++;
            uiHandler.postDelayed(new PlayerFragmentRunnable(this, 1, path),
                    nowPlayingVideoSurfaceBindAttempts * 200L);
        }
        return false;
    }

    private int[] buildNowPlayingBackdropStops(int primary, int secondary, int tertiary, int bottomColor) {
        // Three stops from top to bottom, each darkened. After depth enforcement the extra
        // darkening grows toward the bottom (0.03, 0.06, 0.16), and the indexing expects at least
        // three entries.
        int topStop = darkenBackdropColor(primary, 0.48f);
        int midStop = darkenBackdropColor(
                bn0.d(topStop, 0.58f, resolveNowPlayingMidPaletteColor(primary, secondary, tertiary)), 0.34f);
        int bottomStop = darkenBackdropColor(bn0.d(bottomColor, 0.78f, Color.BLACK), 0.3f);
        int[] stops = enforceNowPlayingBackdropStopDepth(adjustBackdropGradientStops(topStop, midStop, bottomStop));
        stops[0] = darkenBackdropColor(stops[0], 0.03f);
        stops[1] = darkenBackdropColor(stops[1], 0.06f);
        stops[2] = darkenBackdropColor(stops[2], 0.16f);
        return stops;
    }

    /**
     * Static entry point so helper classes can trigger a refresh of the seek time bubble.
     */
    public static void dispatchSeekTimeBubbleUpdate(PlayerFragment fragment) {
        fragment.refreshSeekTimeBubble();
    }

    private void clearNowPlayingArtwork() {
        clearNowPlayingArtworkViews();
        if (rootView != null) {
            rootView.setContentDescription(null);
        }
    }

    private void clearNowPlayingArtworkViews() {
        // Bumping the token lets an artwork load started before this clear be recognised as stale
        // when it completes. Both source keys are dropped so the next request is not skipped as a
        // duplicate.
        nowPlayingArtworkLoadToken++;
        playerArtworkChromeColor = 0;
        launchSeedVisible = false;
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        clearNowPlayingFallbackPresentation();
        if (nowPlayingArtwork != null) {
            com.bumptech.glide.Glide.with(nowPlayingArtwork).clear(nowPlayingArtwork);
            nowPlayingArtwork.setImageDrawable(null);
            // The artwork stays VISIBLE but fully transparent, so a later load can fade it in
            // without a visibility change.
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

    private void clearNowPlayingFallbackPresentation() {
        // Same token pattern as the artwork load, applied to fallback renders that may still be
        // pending.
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
        // Once the fallback is hidden, text returns to the standard surface colors, but only while
        // attached to a context.
        if (isAdded() && getContext() != null) {
            applyThemeTextColors(PlaybackUiHelper.getSurfaceTextColor(getContext()),
                    PlaybackUiHelper.getSecondaryOnSurface(getContext()));
        }
    }

    public static void clearPendingLaunchSeed() {
        pendingLaunchSeed = null;
    }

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
            // Copies are tried in order: the helper duplicate, then a bitmap copy when there is no
            // constant state, then mutate(). The last step returns the same instance rather than
            // an independent copy. Recycled bitmaps are not copied.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    Bitmap bitmapCopy = RadioUtils2.duplicateBitmap(bitmap);
                    if (bitmapCopy != null) {
                        return new BitmapDrawable(MusicPlayerApplication.getInstance().getResources(), bitmapCopy);
                    }
                }
            }
            return drawable.mutate();
        }
        return constantState.newDrawable().mutate();
    }

    private void collapsePlayerSheet() {
        // While video is fullscreen, a collapse request only leaves fullscreen and keeps the sheet
        // open.
        if (isVideoFullscreen) {
            exitVideoFullscreen();
            return;
        }
        // The promo rotates even when rootView is null and the pop below is skipped.
        if (getNavigationController() instanceof MainController) {
            ((MainController) getNavigationController()).rotateCurrentPromoForNavigationEvent();
        }
        if (rootView == null) {
            return;
        }
        getNavigationController().popViewController();
    }

    /**
     * The seed is static and one-shot. Reading it clears it, so at most one fragment instance
     * consumes a given seed.
     */
    private static PlayerLaunchSeed consumePendingLaunchSeed() {
        PlayerLaunchSeed seed = pendingLaunchSeed;
        pendingLaunchSeed = null;
        return seed;
    }
}
