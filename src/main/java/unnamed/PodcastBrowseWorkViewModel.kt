package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

/**
 * The podcast browse screen's work: it looks up the language options of a source and country on
 * [ioContext] and hands the screen its events through [onEvent].
 */
abstract class PodcastBrowseWorkViewModel : ViewModel() {
    abstract val ioContext: CoroutineContext
    abstract val onEvent: (PodcastBrowseEvent) -> Unit

    abstract fun languageOptions(sourceMode: SourceChoice, country: String, language: String): List<Any?>
}
