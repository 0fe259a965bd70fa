/*
 * Contract for binding to local playback: bind returns a handle that callers later pass to unbind.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;

public interface LocalPlaybackConnection {
    LocalPlaybackConnectionHandle bind(Context context, LocalPlaybackConnectionListener listener);

    void unbind(LocalPlaybackConnectionHandle handle);

    boolean isConnected();
}
