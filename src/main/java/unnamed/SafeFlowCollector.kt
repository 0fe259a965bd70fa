/*
 * Runs block against a ResultContinuation wrapping delegate and the current context, and releases
 * it even if block throws. After a normal finish it repeats for a SafeFlowCollector delegate; emit
 * forwards unchanged.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class SafeFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val block: suspend (FlowCollector<Any?>) -> Unit
) : FlowCollector<Any?> {

    suspend fun collectChecked() {
        val collector = ResultContinuation(delegate, coroutineContext)
        try {
            block.invoke(collector)
        } finally {
            collector.releaseIntercepted()
        }
        (delegate as? SafeFlowCollector)?.collectChecked()
    }

    override suspend fun emit(value: Any?) {
        return delegate.emit(value)
    }
}
