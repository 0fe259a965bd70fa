/*
 * An overflow icon button that holds its own mutated copy of the overflow drawable, so tinting it
 * leaves other users of that drawable unchanged. It applies the colour from
 * PlaybackUiHelper.getSurfaceTextColor each time it is attached; in the layout editor the tint is
 * skipped.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.PlaybackUiHelper;

public class OverflowButton extends NonScrollImageButton {

    public Drawable drawable;

    public OverflowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawable = context.getDrawable(R.drawable.ic_overflow_20dp).mutate();
        setImageDrawable(drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            setImageDrawable(this.drawable);
            return;
        }
        if (this.drawable != null) {
            this.drawable.setTint(PlaybackUiHelper.getSurfaceTextColor(getContext()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
