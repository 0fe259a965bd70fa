/*
 * Colors a status-bar spacer from the current theme and keeps it updated. On attach it applies the
 * color once and registers a listener with ThemeManager. On detach it removes that listener, so
 * theme events stop repainting the view. The color is transparent when the theme config reports an
 * image background; otherwise it is the surface color made opaque.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DispatchRunnable4;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import unnamed.ThemeRefreshListener;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeManager;

/**
 * Status-bar spacer view that adapts to theme changes.
 */
public class ThemedStatusBarView extends StatusBarView {

    /**
     * Held in a field so the instance removed on detach is the same one registered on attach.
     */
    private final ThemeRefreshListener themeRefreshListener = event -> refreshStatusBarColor(this);

    public ThemedStatusBarView(Context context) {
        super(context);
    }

    public static void refreshStatusBarColor(ThemedStatusBarView themedStatusBarView) {
        themedStatusBarView.applyResolvedStatusBarColor();
    }

    private void applyResolvedStatusBarColor() {
        int color;
        if (StationPlaybackUtils.getThemeConfig(getContext()).hasImageBackground()) {
            // Zero is a fully transparent color, so no solid fill is drawn over an image
            // background.
            color = 0;
        } else {
            color = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.getSurfaceColor(getContext()), getContext());
        }
        setBackgroundColor(color);
    }

    public static void onThemeChanged(ThemedStatusBarView themedStatusBarView, PlaybackEvent playbackEvent) {
        themedStatusBarView.scheduleStatusBarRefresh(playbackEvent);
    }

    private void scheduleStatusBarRefresh(PlaybackEvent playbackEvent) {
        // Posting defers the work to the view's UI message queue instead of running it inside the
        // caller.
        post(new DispatchRunnable4(14, this));
    }

    /**
     * Applies the current status-bar color and starts following theme changes.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in layout previews, so no theme lookup or listener registration happens there.
        if (isInEditMode()) return;

        // --- First pass ---
        applyResolvedStatusBarColor();

        // --- Re-apply on theme changes ---
        ThemeManager.addListener(themeRefreshListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the addListener call in onAttachedToWindow.
        ThemeManager.removeListener(themeRefreshListener);
        super.onDetachedFromWindow();
    }

    public ThemedStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
