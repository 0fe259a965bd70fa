/*
 * Each key event reaches LocalPlaybackVolumeKeyHandler first and goes on to normal dispatch only
 * when that handler returns false.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import android.view.KeyEvent;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackVolumeKeyHandler;

public abstract class BaseCastActivity extends BaseActivity {
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return LocalPlaybackVolumeKeyHandler.handle(event) || super.dispatchKeyEvent(event);
    }
}
