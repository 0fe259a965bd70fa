/*
 * Holds one value in a MutableStateFlow, starting from a default marker or an IntArray. New
 * DataStoreState values are merged in according to the kind of state currently held.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateHolder {
    private val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow<Any>(InitialStateValue.DEFAULT)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    /**
     * The cast throws if the flow still holds the IntArray from the size constructor.
     */
    fun getState(): DataStoreState = state.value as DataStoreState
    suspend fun collectFlow(collector: FlowCollector<Any>): Nothing = state.collect(collector)
    fun updateState(newValue: DataStoreState) {
        // update reruns this lambda if the value changed concurrently. A PendingState is kept as
        // is, and any unlisted value, such as the IntArray, throws.
        state.update { current ->
            when (current) {
                is ErrorState -> newValue
                InitialStateValue.DEFAULT -> newValue
                is PendingState -> current
                // Only a newer version replaces the data state
                is ReadyState -> if (newValue.version > current.version) newValue else current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
