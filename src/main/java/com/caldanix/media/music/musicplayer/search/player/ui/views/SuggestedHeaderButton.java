/*
 * Draws a text button whose rounded background takes the theme's accent color. Each constructor
 * creates and installs one GradientDrawable. Its fill and the text color are set only when the
 * view attaches to a window, not at construction, so a theme change reaches the button only on its
 * next attach.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.PlaybackUiHelper;

/**
 * Button for section-header actions.
 *
 * It draws a slightly rounded background tinted with the theme's accent
 * color and uses a text color that stays readable on top of it.
 */
public final class SuggestedHeaderButton extends AppCompatTextView {

    /**
     * Kept as a field so the attach step can recolor the same background instance without
     * replacing it.
     */
    private GradientDrawable backgroundDrawable;

    public SuggestedHeaderButton(@NonNull Context context) {
        // The shorter constructors pass null attributes and a zero default style attribute to the
        // full constructor, so init runs exactly once.
        this(context, null, 0);
    }

    public SuggestedHeaderButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedHeaderButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundDrawable = new GradientDrawable();
        // Converts 2dp to pixels; for example, a density of 3 gives a 6px corner radius.
        backgroundDrawable.setCornerRadius(2f * getResources().getDisplayMetrics().density);
        setBackground(backgroundDrawable);
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Colors are resolved here rather than in init.
        applySemanticColors();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // =========================================================================
    // Semantic color application
    // =========================================================================

    private void applySemanticColors() {
        // In layout previews, isInEditMode is true and the accent color resource is used instead
        // of the runtime theme palette.
        int tintColor = isInEditMode() ? getResources().getColor(R.color.colorAccent)
                : PlaybackUiHelper.buildThemePalette(getContext()).accentColor;

        // Paint background with the button's own tinted color
        backgroundDrawable.setColor(tintColor);

        // The text color comes from a separate helper rather than being derived from tintColor.
        setTextColor(PlaybackUiHelper.getReadableTextColor(getContext()));
    }
}
