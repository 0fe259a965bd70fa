/*
 * Holds the current repeat mode and two colours; refresh re-derives icon, tint, alpha and
 * activated state from them whenever either setter runs.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The repeat toggle: off, all or one, drawn in the accent colour while repeating.
 */
public class RepeatButton extends AppCompatImageButton {
    private LocalPlaybackRepeatMode repeatMode = LocalPlaybackRepeatMode.OFF;
    /**
     * Both colours are 0 until invalidateColors runs, so a mode set before then is tinted with 0.
     */
    private int onColor;
    private int offColor;

    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_repeat_24dp);
    }

    public void setRepeatMode(LocalPlaybackRepeatMode mode) {
        repeatMode = mode;
        refresh();
    }

    public void invalidateColors(int accentColor, int secondaryColor) {
        onColor = accentColor;
        offColor = secondaryColor;
        refresh();
    }

    private void refresh() {
        boolean on = repeatMode != LocalPlaybackRepeatMode.OFF;
        // Only ONE has its own icon; ALL and OFF share the plain repeat icon and differ by tint
        // and alpha.
        setImageResource(repeatMode == LocalPlaybackRepeatMode.ONE ? R.drawable.ic_repeat_one_24dp : R.drawable.ic_repeat_24dp);
        setColorFilter(on ? onColor : offColor);
        // 140 of 255 is about 55% opacity while off.
        setImageAlpha(on ? 255 : 140);
        // Activated mirrors the on state, so state-based drawables can follow it.
        setActivated(on);
    }
}
