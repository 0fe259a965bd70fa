package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FilteredFlow(
    private val delegate: FlowCollector<Any?>,
    private val filter: PrefetchPager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // While paused, each value is held back until the paused flow yields a matching value.
        if ((filter.pausedState as MutableStateFlow<Boolean>).value) {
            Delays.awaitTick()
            (filter.pausedState as MutableStateFlow<Boolean>).collectFirstOrNullMapped(InvertFlagLambda(2, null))
        }
        delegate.emit(value)
    }
}
