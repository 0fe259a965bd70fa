/*
 * Holds the Handler shared by the visualizer controllers and a supplier that reports whether the
 * host is ready; both are fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.os.Handler;

import java.util.function.BooleanSupplier;

public final class RadioVisualizerHostContext {
    private final Handler handler;
    private final BooleanSupplier hostReady;

    public RadioVisualizerHostContext(Handler handler, BooleanSupplier hostReady) {
        this.handler = handler;
        this.hostReady = hostReady;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final BooleanSupplier getHostReady() {
        return hostReady;
    }
}
