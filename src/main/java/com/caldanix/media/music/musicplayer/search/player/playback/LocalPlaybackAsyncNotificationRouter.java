/*
 * Hands out callbacks that forward a value to postUpdate only if no newer callback has been
 * issued, release has not been called, and shouldPost returns true. For example, after two
 * nextCallback calls the first callback sees generation 2 against its own 1 and drops its value.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import androidx.annotation.NonNull;

import unnamed.ZeroArgAction;
import kotlin.jvm.functions.Function1;

/**
 * Routes async notification updates, dropping callbacks that have gone stale.
 */
public final class LocalPlaybackAsyncNotificationRouter<T> {
    @NonNull
    private final Function1 postUpdate;
    private long generation;
    private boolean released;

    public LocalPlaybackAsyncNotificationRouter(@NonNull Function1<T, kotlin.Unit> postUpdate) {
        this.postUpdate = postUpdate;
    }

    @NonNull
    public Function1<T, kotlin.Unit> nextCallback(@NonNull final ZeroArgAction shouldPost) {
        final long callbackGeneration = ++generation;
        return new Function1<T, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(final T value) {
                // shouldPost is evaluated when the callback fires, not when it is issued.
                if (!released && callbackGeneration == generation && (Boolean) shouldPost.invoke()) {
                    postUpdate.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    public void release() {
        released = true;
        // All callbacks staged before release become stale and will be dropped.
        generation++;
    }
}
