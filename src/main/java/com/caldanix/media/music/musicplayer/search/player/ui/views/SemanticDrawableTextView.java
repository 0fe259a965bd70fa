/*
 * Keeps a text view's text and its compound drawables in one theme-driven color. On attach it
 * applies the surface text color from PlaybackUiHelper and registers a listener with ThemeManager.
 * Each theme event posts a runnable to the view's queue instead of recoloring inside the callback,
 * and detach removes the listener. A view tagged with the ignore tag skips registration and only
 * tints its drawables to match its current text color.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DispatchRunnable4;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import unnamed.ThemeRefreshListener;
import unnamed.ThemeManager;

public class SemanticDrawableTextView extends AppCompatTextView {

    /**
     * Tag value that opts a view out of theme coloring; onAttachedToWindow compares the tag
     * against this same text.
     */
    private static final String PRESERVE_EXPLICIT_COLOR_TAG = ":semantic_color_ignore";
    /**
     * Held in a field so onDetachedFromWindow removes the very instance that was added; a fresh
     * lambda at removal time would not match the registered one.
     */
    private final ThemeRefreshListener themeRefreshListener = event -> onThemeChanged(this, event);

    public SemanticDrawableTextView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    public SemanticDrawableTextView(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);
    }

    public SemanticDrawableTextView(Context context) {

        super(context);
    }

    private void applySemanticColor() {

        invalidateColors(PlaybackUiHelper.getSurfaceTextColor(getContext()));
    }

    public static void refreshSemanticColor(SemanticDrawableTextView semanticDrawableTextView) {

        semanticDrawableTextView.applySemanticColor();
    }

    public static void onThemeChanged(SemanticDrawableTextView semanticDrawableTextView, PlaybackEvent playbackEvent) {

        semanticDrawableTextView.handleThemeChange(playbackEvent);
    }

    /**
     * Text and all four compound drawables share one color. The array always has four slots, so
     * indexes 0 to 3 are in range. Start and end drawables are read and set again as such; a view
     * with neither keeps its left and right ones.
     */
    private void invalidateColors(int i) {

        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        // In the relative array index 0 is start and 2 is end, so a view with only top or bottom
        // drawables takes the left/right path, which holds the same top and bottom at indexes 1
        // and 3.
        boolean relative = compoundDrawablesRelative[0] != null || compoundDrawablesRelative[2] != null;
        if (!relative) {
            compoundDrawablesRelative = getCompoundDrawables();
        }
        setTextColor(i);
        for (Drawable drawable : compoundDrawablesRelative) {
            if (drawable != null) {
                // mutate() gives the drawable its own state so the tint does not spread to other
                // views that share the same drawable resource.
                drawable.mutate().setTint(i);
            }
        }
        if (relative) {
            // The drawables are set back through the same relative call they were read with, so
            // start and end keep their meaning in right-to-left layouts.
            setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            return;
        }
        setCompoundDrawables(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]);
    }

    private void handleThemeChange(PlaybackEvent playbackEvent) {

        post(new DispatchRunnable4(4, this));
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Tagged views keep the text color already set on them; that color is only pushed onto the
        // drawables, and no listener is added, so theme changes do not reach them.
        if (":semantic_color_ignore".equals(getTag())) {
            invalidateColors(getCurrentTextColor());
        } else {
            applySemanticColor();
            ThemeManager.addListener(themeRefreshListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {

        ThemeManager.removeListener(themeRefreshListener);
        super.onDetachedFromWindow();
    }
}
