/*
 * Keeps at most one binding to the local playback connection for a radio fragment and tracks
 * whether that connection is up. The listener made in the constructor sets connected and
 * everConnected as the connection comes and goes. bind() stores the returned handle, and unbind()
 * releases it and clears every flag. pauseIfBound() pauses the active local client only while a
 * handle is held and the connection is up. The poll task releases a handle whose connection came
 * up once and then dropped, so the next bind() starts anew.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnection;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionHandle;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionListener;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnections;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioLocalMusicServiceStatusLabels;

public final class RadioLocalMusicServiceBindingCoordinator {
    private final LocalPlaybackConnection playbackConnection;
    private final LocalPlaybackConnectionListener connectionListener;
    /**
     * Set by bind() and cleared by unbind(); while it is non-null, bind() returns without binding
     * again.
     */
    private LocalPlaybackConnectionHandle connectionHandle;
    private boolean connected;
    /**
     * Stays true from the first connect until unbind(), so the poll task can tell a lost
     * connection from one not yet established.
     */
    private boolean everConnected;

    public RadioLocalMusicServiceBindingCoordinator() {
        playbackConnection = LocalPlaybackConnections.getActive();
        connectionListener = new LocalPlaybackConnectionListener() {
            public void onLocalPlaybackConnected() {
                connected = true;
                everConnected = true;
            }

            public void onLocalPlaybackDisconnected() {
                connected = false;
            }
        };
    }

    public synchronized void bind(final RadioFragment fragment) {
        if (connectionHandle != null) {
            return;
        }
        Context context = fragment.getContext();
        // A fragment without a context is skipped; the handle stays null, so a later call can
        // still bind.
        if (context == null) {
            return;
        }
        connectionHandle = playbackConnection.bind(context, connectionListener);
    }

    public void pauseIfBound() {
        if (connectionHandle == null || !connected) {
            return;
        }
        LocalPlaybackClients.getActive().pause();
    }

    /**
     * All state fields are always reset, even when no handle was held, so a later bind() starts from a
     * clean state.
     */
    public synchronized void unbind() {
        LocalPlaybackConnectionHandle handle = connectionHandle;
        if (handle != null) {
            playbackConnection.unbind(handle);
        }
        connectionHandle = null;
        connected = false;
        everConnected = false;
    }

    /** The binding and connection state in words, as of this call. */
    public RadioLocalMusicServiceStatusLabels getStatusLabels() {
        return new RadioLocalMusicServiceStatusLabels(connectionHandle != null ? "bound" : "unbound",
                connected ? "connected" : "disconnected");
    }

    /**
     * Drops a held handle whose connection has gone away, so that the next bind() builds it anew.
     */
    public Runnable getPollTask() {
        return () -> {
            // Example: bound, connected once, then disconnected gives true, true, true and
            // unbinds; a handle still waiting for its first connect is kept.
            if (connectionHandle != null && everConnected && !connected) {
                unbind();
            }
        };
    }
}
