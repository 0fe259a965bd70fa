/*
 * Implements LocalPlaybackConnection by forwarding each call to the
 * Media3LocalPlaybackControllerStore singleton, so every instance shares one connection state and
 * a handle from bind goes back to the same store in unbind.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;

public final class Media3LocalPlaybackConnection implements LocalPlaybackConnection {
    @Override
    public boolean isConnected() {
        return Media3LocalPlaybackControllerStore.INSTANCE.isConnected();
    }

    @Override
    public void unbind(LocalPlaybackConnectionHandle handle) {
        Media3LocalPlaybackControllerStore.INSTANCE.unbind(handle);
    }

    @Override
    public LocalPlaybackConnectionHandle bind(Context context, LocalPlaybackConnectionListener listener) {
        return Media3LocalPlaybackControllerStore.INSTANCE.bind(context, listener);
    }
}
