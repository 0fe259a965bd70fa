/*
 * Keeps one process-wide LocalPlaybackClient behind a synchronized Kotlin lazy, so threads racing
 * on the first getActive call share a single created value and later calls return that same
 * object. createDefaultClient is different: it returns a new Media3LocalPlaybackClient on every
 * call.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ValueSupplier3;

public final class LocalPlaybackClients {
    public static final LocalPlaybackClients INSTANCE = new LocalPlaybackClients();

    private static final Lazy activeLazy;

    private LocalPlaybackClients() {}

    static {
        activeLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ValueSupplier3(11));
    }

    public static final LocalPlaybackClient getActive() {
        return (LocalPlaybackClient) activeLazy.getValue();
    }

    public static void getActive$annotations() {
    }

    public static final Media3LocalPlaybackClient createDefaultClient() {
        return createActiveClient();
    }

    private static final Media3LocalPlaybackClient createActiveClient() {
        return new Media3LocalPlaybackClient();
    }
}
