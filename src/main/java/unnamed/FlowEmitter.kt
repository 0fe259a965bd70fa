/*
 * Routes each emitted value to one of eight handlers, chosen once by caseIndex, and treats arg1
 * and arg2 as whatever types that handler needs. Cases 2, 5 and 6 build a new value and re-emit it
 * into arg1 as a downstream collector. The other cases pass the value to a callback or run work in
 * another context. If caseIndex is paired with the wrong args, or the value has the wrong type,
 * emit fails with ClassCastException.
 */
package unnamed

import android.util.Log
import androidx.work.impl.model.WorkSpec
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FlowEmitter(
    private val arg1: Any,
    private val arg2: Any,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                (arg1 as SwitchingFunction).invoke(value as LoadStateSnapshot, (arg2 as RadioPagingAdapter).getItemCount())
            }
            // Case 1 ignores the emitted value; each emission only re-runs the function on the
            // adapter.
            1 -> {
                (arg1 as Function1<Any?, Any?>).invoke(
                    arg2 as RadioPagingAdapter,
                )
            }
            2 -> {
                val state = arg2 as BrowseRequest
                // Case 2 combines the latest page with the request's source, sort order and refresh
                // flag, and takes the submitted key from the request's source.
                val fc = BrowseSourcePagingData(
                    state.key,
                    state.sortOrder,
                    state.refresh,
                    value as ImageLoaderConfig,
                    state.key.sourceKey,
                )
                (arg1 as FlowCollector<Any?>).emit(fc)
            }
            3 -> {
                (arg1 as FlowEmitter2).deliver(arg2 as EmitTarget, value as EmitPayload)
            }
            4 -> {
                val event = value as SuspendLookup
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    Objects.toString(event)
                }
                val holder = arg1 as DataHolder
                // emit suspends until the wrapper block finishes in the holder's dispatch context,
                // so the next upstream value waits until then.
                withContext(
                    holder.dispatchContext,
                    CoroutineWrapper(
                        event,
                        holder,
                        arg2 as ImageLoaderConfig,
                        null,
                        22,
                    ),
                )
            }
            5 -> {
                val itemTransform = arg2 as Function2<Any?, Any?, Any?>
                val value2 = (value as SuspendLookup).lookupFirst(itemTransform)
                (arg1 as FlowCollector<Any?>).emit(value2)
            }
            // Case 6 filters the page with a block built from the search request before forwarding
            // it. Every index not matched above, including negative ones, falls to the WorkSpec
            // callback.
            6 -> {
                val mapped = PagingTransforms.filter(
                    value as ImageLoaderConfig,
                    SuspendBlocks(
                        arg2 as RadioSearchRequest,
                        null,
                        12
                    )
                )
                (arg1 as FlowCollector<Any?>).emit(mapped)
            }
            else -> {
                (arg1 as ResultCallback5).onResult(arg2 as WorkSpec, value as ResultPayload)
            }
        }
    }
}
