package unnamed

import kotlin.coroutines.Continuation

/**
 * Counts the loaded entries accepted by [filter].
 */
class ListFilterer(
    firstSource: f00?,
    secondSource: f00?,
    thirdSource: f00?,
    firstStore: i00?,
    secondStore: i00?,
    thirdStore: i00?,
    firstMapper: v00?,
    secondMapper: v00?,
    fourthStore: i00?,
    fifthStore: i00?,
    sixthStore: i00?,
    seventhStore: i00?,
    fourthSource: f00?,
    fifthSource: f00?,
    sixthSource: f00?,
    seventhSource: f00?,
    eighthSource: f00?,
    ninthSource: f00?,
    tenthSource: f00?,
    writer: w00?,
    firstSelector: s00?,
    firstObserver: o00?,
    secondObserver: o00?,
    handler: h00?,
    filter: n00?,
    secondSelector: s00?,
) {
    @JvmField val filter: n00? = filter

    /**
     * Reuses the caller's f50 frame only when the high bit of q is set, clearing that bit;
     * otherwise it allocates a new frame.
     */
    fun countMatching(query: vu4?, continuation: Continuation<Any?>?): Unit {
        var frame: f50? = null
        if (continuation is f50) {
            val state = continuation.q
            if ((state and Int.MIN_VALUE) != 0) {
                continuation.q = state - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = f50(this, continuation)
        }
        val outcome = frame.i
        val state = frame.q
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
        val items = (outcome as k21).d
        if (!items.isEmpty()) {
            val size = items.size
            var matches = 0
            var index = 0
            while (index < size) {
                val item = items[index]
                index++
                val entry = item as aa0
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
