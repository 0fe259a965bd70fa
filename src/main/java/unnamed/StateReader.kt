package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The values a state flow holds, each as it is set (kind 12: the podcast search query). */
class StateReader(private val state: Any?, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (state as Flow<Any?>).collect(collector)
    }
}
