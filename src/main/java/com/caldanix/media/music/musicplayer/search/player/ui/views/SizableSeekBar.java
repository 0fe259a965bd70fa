package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The player's seek bar, tinted by the player's theme.
 */
public class SizableSeekBar extends AppCompatSeekBar {

    public SizableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
