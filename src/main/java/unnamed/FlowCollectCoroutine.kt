package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Small flow transforms; [caseId] selects which one [run] executes.
 */
class FlowCollectCoroutine(val caseId: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(first: Any?, second: Any?): Any? = when (caseId) {
        // Case 0 cancels the first snapshot's job and returns the second. Every other caseId emits
        // from the array.
        0 -> cancelPrevious(previous = first as ActiveSnapshot, next = second as ActiveSnapshot)
        else -> emitFirstSet(collector = first as FlowCollector<StatusValue>, values = second as Array<StatusValue>)
    }
}

// Cancels the previous snapshot's job and continues with the next one.
private fun cancelPrevious(previous: ActiveSnapshot, next: ActiveSnapshot): ActiveSnapshot {
    (previous.owner.job as kotlinx.coroutines.Job).cancel(null)
    return next
}

// Emits the first value that differs from the default, or the default if all match it.
private suspend fun emitFirstSet(collector: FlowCollector<StatusValue>, values: Array<StatusValue>) {
    val none = StatusDefaults.none
    // Matching uses equals. For example, [none, a, b] emits a, and an empty array emits none.
    val value = values.firstOrNull { it != none }
    collector.emit(value ?: none)
}
