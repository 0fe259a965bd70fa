package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads a podcast browse source for the source controller. Built with a source key, it loads the
 * source's rows from the internet and hands the load result to the screen; built without one, it
 * only seeds the source's cache.
 */
class SourceCoroutine : suspend (CoroutineScope) -> Unit {
    private val runner: CoroutineRunner
    private val source: BrowseEntry
    private val key: String?

    constructor(source: BrowseEntry, runner: CoroutineRunner, completion: Any?) {
        this.runner = runner
        this.source = source
        this.key = null
    }

    constructor(runner: CoroutineRunner, key: String, source: BrowseEntry, completion: Any?) {
        this.runner = runner
        this.source = source
        this.key = key
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val key = key
        if (key == null) {
            // A seed that fails (the network is down) leaves the cache as it was.
            runCatching { runner.dispatcher.ensureSeeded(source) }
            return
        }
        val result = runner.fetchPodcastRows(source)
        // The internet load's result goes to the screen (its source result handler).
        runner.resultSink.invoke(PodcastBrowseEvent(result))
    }
}
