/*
 * Implements several flow operators as one FlowCollector whose behaviour is chosen by kind:
 * mapping paging data, a running reduce, a running fold, drop-while, and emitting in another
 * context. Each secondary constructor fixes kind and packs its arguments into source, lambda and
 * downstream, whose meaning differs per kind. emit then reads them back with casts.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class FlowOperatorCollector private constructor(
    val kind: Int,
    val source: Any?,
    val lambda: Any?,
    val downstream: Any?,
) : FlowCollector<Any?> {

    /**
     * For kind 4, downstream holds the target context, source holds its thread-context elements,
     * and lambda holds a block that forwards to the real collector; emit passes all three to
     * withContextUndispatched.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext)
        : this(4, CoroutineSupport.threadContextElements(context), forwardingEmit(downstream), context)

    constructor(flag: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Any?)
        : this(3, flag, predicate, downstream)

    /**
     * The caller picks the kind: 1 for a running reduce or 2 for a running fold. The accumulator
     * persists across emits, so one instance serves one collection.
     */
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>, kind: Int)
        : this(kind, accumulator, operation, downstream)

    constructor(downstream: FlowCollector<Any?>, mapper: PagingMapper, keyField: String)
        : this(0, mapper, keyField, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // transforms the paging data of each value before forwarding it
                val data = value as BrowseSourcePagingData
                val mapper = source as PagingMapper
                val key = lambda as String
                // Only pagingData is replaced, by passing it through PagingTransforms.map with a
                // TransformPages built from the mapper and key.
                val copied = BrowseSourcePagingData.`copy$default`(data, PagingTransforms.map(data.pagingData, TransformPages(mapper, key, null, 1)), null, 16)
                (downstream as FlowCollector<Any?>).emit(copied)
            }
            1 -> {
                // running reduce: the first value starts the accumulator
                val accumulator = source as Ref.ObjectRef<Any?>
                val previous = accumulator.element
                // PlayerUtils.NULL_MARKER marks an empty accumulator, so the first value is taken
                // as is; reducing 1, 2, 3 with addition emits 1, 3, 6.
                accumulator.element = if (previous !== PlayerUtils.NULL_MARKER) {
                    (lambda as suspend (Any?, Any?) -> Any?).invoke(previous, value)
                } else {
                    value
                }
                (downstream as FlowCollector<Any?>).emit(accumulator.element)
            }
            2 -> {
                // running fold
                val accumulator = source as Ref.ObjectRef<Any?>
                // Unlike kind 1, the starting element is always combined; starting from 10 and
                // adding, the values 1 and 2 emit 11 and 13.
                accumulator.element = (lambda as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                (downstream as FlowCollector<Any?>).emit(accumulator.element)
            }
            3 -> {
                // drops values while the predicate holds, then forwards everything
                val flag = source as Ref.BooleanRef
                // Once set, the flag stays set and later values skip the predicate; dropping while
                // a value is below 3 over 1, 2, 5, 1 forwards 5 and 1.
                if (flag.element) {
                    (downstream as FlowCollector<Any?>).emit(value)
                    return
                }
                if ((lambda as suspend (Any?) -> Any?).invoke(value) as Boolean) return
                flag.element = true
                (downstream as FlowCollector<Any?>).emit(value)
            }
            else -> {
                // forwards the value inside the given context
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    @Suppress("UNCHECKED_CAST")
                    CoroutineSupport.withContextUndispatched(downstream as CoroutineContext, value, source, lambda as Function2<Any?, Any?, Any?>, continuation)
                }
            }
        }
    }
}

/** The block an undispatched collector runs for each value: hand it to downstream. */
private fun forwardingEmit(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
