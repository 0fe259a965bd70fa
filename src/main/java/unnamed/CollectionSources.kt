package unnamed

import kotlinx.coroutines.Job

/**
 * The subscribers of session events, by name. Sessions are collected only while one of them is
 * active; none registers in this app.
 */
internal object CollectionSources {
    /** A subscriber: it takes events while its status job is active. */
    class Source(val status: Job)

    fun load(): Map<String, Source> = emptyMap()
}
