package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The playback side of the browse screen: play songs, load or drop queue pages, and read the
 * cached playback page and state (a kotlin.Pair). Each call returns its result or
 * COROUTINE_SUSPENDED.
 */
public interface LocalMusicCommands {
    Object play(PlayCommand command, Continuation<Object> continuation);

    Object loadPages(Object pages, Continuation<Object> continuation);

    Object evictPages(Object pages, Continuation<Object> continuation);

    kotlin.Pair<Object, Object> loadPlaybackCache(PlaybackCacheRequest request);
}
