package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Variant 0 forwards a value only when it differs from the last one forwarded.
 * Variant 1 forwards every value and stores a failure of the downstream before rethrowing it.
 */
class DistinctUntilChangedCollector private constructor(
    private val variant: Int,
    private val upstream: FlowCollector<Any?>,
    private val distinctState: DataHolder2<Any?>,
) : FlowCollector<Any?> {

    constructor(
        source: DistinctUntilChangedFlow,
        distinctState: DataHolder2<Any?>,
        upstream: FlowCollector<Any?>,
    ) : this(0, upstream, distinctState)

    constructor(upstream: FlowCollector<Any?>, distinctState: DataHolder2<Any?>) : this(1, upstream, distinctState)

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val old = distinctState.value
                // While the state holds NULL_MARKER, the value passes whatever it equals.
                if (old === PlayerUtils.NULL_MARKER || old != value) {
                    // The state is updated before the downstream call, so a value whose emit fails
                    // still counts as forwarded.
                    distinctState.value = value
                    upstream.emit(value)
                }
            }
            else -> {
                try {
                    upstream.emit(value)
                } catch (e: Throwable) {
                    // The state holds the exception even though emit still fails with it.
                    distinctState.value = e
                    throw e
                }
            }
        }
    }
}
