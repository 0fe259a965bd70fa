package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The upstream's values, each run through step, which emits what goes on (kind 1). */
class TransformedFlow(
    private val upstream: Flow<Any?>,
    private val step: suspend (FlowCollector<Any?>, Any?) -> Unit,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> step(collector, value) }
    }
}
