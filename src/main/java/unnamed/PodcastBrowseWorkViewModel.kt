package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The podcast browse screen's work (CoroutineRunner): it looks up the language options of a source
 * and country on [ioContext] and hands the screen its events through [onEvent].
 */
interface PodcastBrowseWorkViewModel {
    val ioContext: CoroutineContext
    val onEvent: (PodcastBrowseEvent) -> Unit

    fun languageOptions(sourceMode: SourceChoice, country: String, language: String): List<Any?>
}
