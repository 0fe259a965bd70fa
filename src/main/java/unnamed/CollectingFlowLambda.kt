/*
 * Maps each PageGeneration value to one ImageLoaderConfig emitted to the collector. Items come
 * straight from the data source or, when a transform is set, from a flow that runs it within the
 * generation's scope. Either way they pass through an OperatorFlow built with an ErrorBlock and
 * are paired with the holder's state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectingFlowLambda(
    private val source: SettingsSnapshotHolder,
    private val transform: Function2<Any?, Any?, Any?>?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Any value that is not a PageGeneration fails here with ClassCastException.
        val result = value as PageGeneration
        val dataSource = result.fDt
        val scope = result.fValue
        val transform = this.transform
        val items: Flow<Any?>
        if (transform == null) {
            items = dataSource.items
        } else {
            val selector = ValueSelector(27)
            val block = TransformBlock(transform, dataSource, selector, null, 3)
            items = FlowBuilders.create(ScopedCollectBlock(scope, block, null, 8))
        }
        val errorBlock = ErrorBlock(2, null, 3)
        val handled = OperatorFlow(items, errorBlock, 2)
        val stream = ImageLoaderConfig(
            handled,
            StateLink(source, source.state),
            SourceRef(16, result.fDt),
            PagingScope.INSTANCE
        )
        collector.emit(stream)
    }
}
