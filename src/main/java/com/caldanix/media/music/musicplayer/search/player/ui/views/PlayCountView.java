/*
 * Shows an integer as text on a rounded background drawable that can be tinted to any color. The
 * drawable is loaded once in the two-argument constructor, which every other constructor reaches.
 * applyColors tints it, installs it as the background and chooses black or white text by the
 * color's luminance. Each time the view attaches to a window, it applies the theme palette's
 * accent color.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ColorUtils;
import unnamed.DefaultArgsMarker;
import unnamed.PlaybackUiHelper;
import unnamed.PlaybackUtils;

public final class PlayCountView extends AppCompatTextView {
    private Drawable backgroundDrawable;

    public PlayCountView(Context context) {
        // Passing mask 2 makes the defaults constructor drop the attribute set, so this equals the
        // two-argument constructor called with null.
        this(context, null, 2, null);
    }

    public PlayCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Drawable drawable = context.getDrawable(R.drawable.bg_rounded);
        this.backgroundDrawable = drawable;
    }

    /**
     * If the drawable is null, the method reports through PlaybackUtils.throwUninitialized and
     * then throws, so it never returns without tinting. Luminance above 0.5 picks opaque black
     * text (-16777216) and anything else picks white (-1), so light tints get dark text.
     */
    public final void applyColors(int n) {
        Drawable currentDrawable = this.backgroundDrawable;
        if (currentDrawable == null) {
            PlaybackUtils.throwUninitialized("backgroundDrawable");
            throw null;
        }
        currentDrawable.setTint(n);
        Drawable tintedDrawable = this.backgroundDrawable;
        if (tintedDrawable != null) {
            setBackground(tintedDrawable);
            setTextColor(ColorUtils.getLuminance(n) > 0.5 ? -16777216 : -1);
        } else {
            PlaybackUtils.throwUninitialized("backgroundDrawable");
            throw null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Context context = getContext();
        // The accent color is read again on every attach, so a palette change shows up the next
        // time the view is attached.
        applyColors(PlaybackUiHelper.buildThemePalette(context).accentColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public final void setCount(int n) {
        // For example, 12 becomes the text "12"; negative values keep their minus sign.
        setText(String.valueOf(n));
    }

    // Default-arguments constructor: bit 2 of the mask marks the attribute set as omitted.
    public PlayCountView(Context context, AttributeSet attributeSet, int defaultsMask, DefaultArgsMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }
}
