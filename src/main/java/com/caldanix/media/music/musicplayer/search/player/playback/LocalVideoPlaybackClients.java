/*
 * Holds one process-wide LocalVideoPlaybackClient, built by the supplier on the first getActive
 * call under synchronized lazy initialization, so concurrent first calls share the same instance.
 * createActiveClient returns a new Media3LocalVideoPlaybackClient on every call.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ValueSupplier3;

public final class LocalVideoPlaybackClients {
    public static final LocalVideoPlaybackClients INSTANCE = new LocalVideoPlaybackClients();
    private static final Lazy active;

    private LocalVideoPlaybackClients() {
    }

    public static void getActive$annotations() {
    }

    public static Media3LocalVideoPlaybackClient createActiveClient() {
        return new Media3LocalVideoPlaybackClient();
    }

    public static final LocalVideoPlaybackClient getActive() {
        return (LocalVideoPlaybackClient) active.getValue();
    }

    static {
        ValueSupplier3 valueSupplier3 = new ValueSupplier3(14);
        active = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, valueSupplier3);
    }
}
