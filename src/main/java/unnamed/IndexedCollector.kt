/*
 * Wraps a downstream collector and a shared IntHolder counter in one of two modes, set by the
 * constructor used. Mode 1 tags each value with the current counter index, then increments it.
 * Mode 0 expects IndexedValues and forwards only those whose index exceeds the counter, storing
 * that index.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexedCollector private constructor(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val counter: IntHolder
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, counter: IntHolder) : this(1, downstream, counter)

    constructor(counter: IntHolder, downstream: FlowCollector<Any?>) : this(0, downstream, counter)

    // Forwards the value only when its index is past the last one seen
    suspend fun emitIfNewer(value: IndexedValue<*>) {
        if (value.index > counter.value) {
            downstream.emit(value.value)
            counter.value = value.index
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> emitIfNewer(value as IndexedValue<*>)
            else -> {
                val index = counter.value
                counter.value = index + 1
                // The counter is incremented before this check. So once it wraps past
                // Int.MAX_VALUE, the negative index throws instead of being emitted.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }
        }
    }
}
