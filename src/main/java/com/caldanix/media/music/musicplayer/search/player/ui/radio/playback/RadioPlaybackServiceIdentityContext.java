/*
 * Carries one playback controller's fixed identity: a tag used for logging, and the handler given
 * to its buffering feedback and foreground refresh. It also holds the player state listener
 * installed on the service at connect; on release the service's listener is set to null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import unnamed.PlayerStateListener;

public final class RadioPlaybackServiceIdentityContext {
    @NotNull
    private final String tag;

    @NotNull
    private final Handler handler;

    @NotNull
    private final PlayerStateListener playerStateListener;

    public RadioPlaybackServiceIdentityContext(@NotNull String tag, @NotNull Handler handler, @NotNull PlayerStateListener playerStateListener) {
        this.tag = tag;
        this.handler = handler;
        this.playerStateListener = playerStateListener;
    }

    @NotNull
    public Handler getHandler() {
        return this.handler;
    }

    @NotNull
    public PlayerStateListener getPlayerStateListener() {
        return this.playerStateListener;
    }

    @NotNull
    public String getTag() {
        return this.tag;
    }
}
