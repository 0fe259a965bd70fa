/*
 * Passes each value to the wrapped collector unchanged, but first holds it while the pager's
 * paused state is true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.first

class FilteredFlow(
    private val delegate: FlowCollector<Any?>,
    private val filter: PrefetchPager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((filter.pausedState as MutableStateFlow<Boolean>).value) {
            // Yields once, then suspends until the paused flow emits a value the given predicate
            // accepts.
            yield()
            (filter.pausedState as MutableStateFlow<Boolean>).first(InvertFlagLambda(2, null) as suspend (Boolean) -> Boolean)
        }
        delegate.emit(value)
    }
}
