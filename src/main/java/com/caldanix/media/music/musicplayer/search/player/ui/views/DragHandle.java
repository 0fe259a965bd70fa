/*
 * A drag handle whose tint is the theme accent while activated and the secondary on-surface colour
 * otherwise. The tint is recomputed on every call to setActivated.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PlaybackUiHelper;

public class DragHandle extends SemanticTintedImageView {
    public DragHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int resolveTintColor() {
        // The activated state set through setActivated decides the tint.
        if (isActivated()) {
            return PlaybackUiHelper.buildThemePalette(getContext()).accent;
        }
        return PlaybackUiHelper.getSecondaryOnSurface(getContext());
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // In the layout editor no tint is computed, so the view keeps its default colours there.
        if (!isInEditMode()) {
            invalidateColors(resolveTintColor());
        }
    }
}
