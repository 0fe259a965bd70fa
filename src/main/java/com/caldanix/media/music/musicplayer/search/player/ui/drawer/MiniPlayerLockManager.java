package com.caldanix.media.music.musicplayer.search.player.ui.drawer;

/**
 * Decides whether the library shell may show its mini player. No screen of the app takes the
 * mini player away, so it may always be shown.
 */
public final class MiniPlayerLockManager {
    private static final MiniPlayerLockManager INSTANCE = new MiniPlayerLockManager();

    private MiniPlayerLockManager() {
    }

    public static MiniPlayerLockManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowMiniPlayer() {
        return true;
    }
}
