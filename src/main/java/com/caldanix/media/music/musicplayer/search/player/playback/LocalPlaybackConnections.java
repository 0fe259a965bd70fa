/*
 * Keeps one process-wide LocalPlaybackConnection behind a synchronized Kotlin lazy, so concurrent
 * first callers of getActive share one created value. createDefaultConnection does not touch that
 * value; it builds a new Media3LocalPlaybackConnection on each call.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ValueSupplier3;

public final class LocalPlaybackConnections {
    public static final LocalPlaybackConnections INSTANCE = new LocalPlaybackConnections();

    private static final Lazy activeLazy;

    private LocalPlaybackConnections() {}

    static {
        activeLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ValueSupplier3(12));
    }

    /**
     * The cast throws ClassCastException if the lazy supplier yields a value of another type.
     */
    public static final LocalPlaybackConnection getActive() {
        return (LocalPlaybackConnection) activeLazy.getValue();
    }

    public static void getActive$annotations() {
    }

    public static final Media3LocalPlaybackConnection createDefaultConnection() {
        return createActiveConnection();
    }

    private static final Media3LocalPlaybackConnection createActiveConnection() {
        return new Media3LocalPlaybackConnection();
    }
}
