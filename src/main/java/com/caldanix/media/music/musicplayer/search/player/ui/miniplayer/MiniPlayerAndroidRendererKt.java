/*
 * Maps the loading flag to View.INVISIBLE, or to View.VISIBLE when not loading.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

public final class MiniPlayerAndroidRendererKt {
    public static final int miniPlayerPrimaryControlVisibility(boolean z) {
        return z ? 4 : 0;
    }
}
