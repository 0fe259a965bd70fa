/*
 * Opaque token wrapping a long id, returned by bind and passed back to unbind.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

public final class LocalPlaybackConnectionHandle {
    private final long id;

    public LocalPlaybackConnectionHandle(long id) {
        this.id = id;
    }

    public final long getId$app() {
        return this.id;
    }
}
