package unnamed

/**
 * The playback side of the browse screen: play songs, load or drop queue pages, and read the
 * cached playback page and state (a kotlin.Pair).
 */
interface LocalMusicCommands {
    suspend fun play(command: PlayCommand): Any?

    suspend fun loadPages(pages: Any?): Any?

    suspend fun evictPages(pages: Any?): Any?

    fun loadPlaybackCache(request: PlaybackCacheRequest): kotlin.Pair<Any?, Any?>
}
