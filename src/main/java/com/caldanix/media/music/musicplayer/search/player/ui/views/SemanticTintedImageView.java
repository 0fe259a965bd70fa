/*
 * Tints an image view's drawable with the surface text color and tints it again on theme changes.
 * setImageDrawable is overridden to mutate and keep each drawable it receives, so invalidateColors
 * can tint that copy and set it back. Outside edit mode, attach applies the color and registers
 * with ThemeManager; theme events post a runnable and detach unregisters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DispatchRunnable4;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import unnamed.ThemeRefreshListener;
import unnamed.ThemeManager;

public class SemanticTintedImageView extends AppCompatImageView {

    private final ThemeRefreshListener themeRefreshListener = event -> onThemeChanged(this, event);
    /**
     * Last drawable passed to setImageDrawable, already mutated; while it is null invalidateColors
     * does nothing.
     */
    private Drawable drawable;

    public SemanticTintedImageView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    public SemanticTintedImageView(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);
    }

    public SemanticTintedImageView(Context context) {

        super(context);
    }

    public static void onThemeChanged(SemanticTintedImageView semanticTintedImageView, PlaybackEvent playbackEvent) {

        semanticTintedImageView.handleThemeChange(playbackEvent);
    }

    private void applyResolvedTint() {

        invalidateColors(resolveTintColor());
    }

    public static void refreshTint(SemanticTintedImageView semanticTintedImageView) {

        semanticTintedImageView.applyResolvedTint();
    }

    private void handleThemeChange(PlaybackEvent playbackEvent) {

        post(new DispatchRunnable4(5, this));
    }

    public void invalidateColors(int i) {

        if (drawable != null) {
            drawable.setTint(i);
            // Setting it again goes through the override below, which stores the same drawable
            // back in the field.
            setImageDrawable(drawable);
        }
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        // In the layout editor no tint is applied and no listener is added.
        if (!isInEditMode()) {
            applyResolvedTint();
            ThemeManager.addListener(themeRefreshListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {

        ThemeManager.removeListener(themeRefreshListener);
        super.onDetachedFromWindow();
    }

    public int resolveTintColor() {

        return PlaybackUiHelper.getSurfaceTextColor(getContext());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {

        // Mutating first keeps tint changes on this view from reaching other users of the same
        // drawable resource.
        drawable = drawable == null ? null : drawable.mutate();
        this.drawable = drawable;
        super.setImageDrawable(drawable);
    }
}
