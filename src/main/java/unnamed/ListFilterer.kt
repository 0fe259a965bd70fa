package unnamed

import kotlin.coroutines.Continuation

/**
 * Counts the loaded entries accepted by [filter].
 */
class ListFilterer(
    firstSource: Function0<*>?,
    secondSource: Function0<*>?,
    thirdSource: Function0<*>?,
    firstStore: Function<*>?,
    secondStore: Function<*>?,
    thirdStore: Function<*>?,
    firstMapper: Function0<*>?,
    secondMapper: Function0<*>?,
    fourthStore: Function<*>?,
    fifthStore: Function<*>?,
    sixthStore: Function<*>?,
    seventhStore: Function<*>?,
    fourthSource: Function0<*>?,
    fifthSource: Function0<*>?,
    sixthSource: Function0<*>?,
    seventhSource: Function0<*>?,
    eighthSource: Function0<*>?,
    ninthSource: Function0<*>?,
    tenthSource: Function0<*>?,
    writer: Function<*>?,
    firstSelector: Function1<*, *>?,
    firstObserver: Function<*>?,
    secondObserver: Function<*>?,
    handler: Function<*>?,
    filter: Function2<Any?, Any?, Any?>?,
    secondSelector: Function1<*, *>?,
) {
    @JvmField val filter: Function2<Any?, Any?, Any?>? = filter

    /**
     * Reuses the caller's CountMatchingContinuation frame only when the high bit of its label is set,
     * clearing that bit; otherwise it allocates a new frame.
     */
    fun countMatching(query: BrowseEntry?, continuation: Continuation<Any?>?): Unit {
        var frame: CountMatchingContinuation? = null
        if (continuation is CountMatchingContinuation) {
            val state = continuation.label
            if ((state and Int.MIN_VALUE) != 0) {
                continuation.label = state - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = CountMatchingContinuation(this, continuation)
        }
        val outcome = frame.result
        val state = frame.label
        // State 0 throws NullPointerException once zv0.t returns; only state 1 reaches the
        // counting loop.
        if (state == 0) {
            MediaUtils3.rethrowFailure(outcome)
            throw NullPointerException()
        }
        if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        MediaUtils3.rethrowFailure(outcome)
        val items = (outcome as DebugCacheSnapshot).items
        if (!items.isEmpty()) {
            val size = items.size
            var matches = 0
            var index = 0
            while (index < size) {
                val item = items[index]
                index++
                val entry = item as BrowseItem
                // A null filter throws on the first item. ++matches < 0 is true only after matches
                // passes Int.MAX_VALUE, which calls throw ArithmeticException("Count overflow has happened.").
                if ((filter!!.invoke(entry, null) as Boolean) && ++matches < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                    throw NullPointerException()
                }
            }
        }
        // Every path ends by throwing.
        throw NullPointerException()
    }
}
