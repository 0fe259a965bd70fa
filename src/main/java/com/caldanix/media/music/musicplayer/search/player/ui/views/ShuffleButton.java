/*
 * Holds a shuffle mode and two colours, and repaints the button whenever either changes. Any mode
 * other than OFF counts as on: it is tinted with the accent colour at full alpha and marked
 * activated. OFF uses the secondary colour at alpha 140.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The shuffle toggle: drawn in the accent colour while shuffle is on.
 */
public class ShuffleButton extends AppCompatImageButton {
    private LocalPlaybackShuffleMode shuffleMode = LocalPlaybackShuffleMode.OFF;
    /**
     * Both colours are 0 until invalidateColors is first called, so a mode set before then tints
     * with 0.
     */
    private int onColor;
    private int offColor;

    public ShuffleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_shuffle_24dp);
    }

    public void setShuffleMode(LocalPlaybackShuffleMode mode) {
        shuffleMode = mode;
        refresh();
    }

    public void invalidateColors(int accentColor, int secondaryColor) {
        onColor = accentColor;
        offColor = secondaryColor;
        refresh();
    }

    /**
     * Called from both setters, so the order of the two setters does not matter; the last call
     * always reflects both current values.
     */
    private void refresh() {
        boolean on = shuffleMode != LocalPlaybackShuffleMode.OFF;
        setColorFilter(on ? onColor : offColor);
        setImageAlpha(on ? 255 : 140);
        setActivated(on);
    }
}
