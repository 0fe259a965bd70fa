/*
 * Passes key-down events to Media3LocalPlaybackControllerStore.handleVolumeKey and reports whether
 * it handled them; any other action returns false, so a press and release count once.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.view.KeyEvent;

public final class LocalPlaybackVolumeKeyHandler {
    public static final LocalPlaybackVolumeKeyHandler INSTANCE = new LocalPlaybackVolumeKeyHandler();

    private LocalPlaybackVolumeKeyHandler() {
    }

    public static final boolean handle(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        return Media3LocalPlaybackControllerStore.INSTANCE.handleVolumeKey(event.getKeyCode());
    }
}
