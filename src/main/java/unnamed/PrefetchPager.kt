package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The paging core of RadioPagingAdapter: presents the pages of the paging data submitted to it in
 * [holder] on [mainContext], tells [updateCallback] (the adapter) how its list changed, and hands
 * the load states to the adapter's listeners, held back while the adapter reads an item
 * ([pausedState]). [workerContext] is where work off the main thread may run.
 */
class PrefetchPager(
    @JvmField val updateCallback: ListUpdateCallback,
    @JvmField val mainContext: CoroutineContext,
    @JvmField val workerContext: CoroutineContext,
) {
    @JvmField val holder = DataHolder(mainContext, SnapshotList(emptyList<Any?>(), 0, 0))

    /** Ids of the submitted paging data: only the latest submission is collected. */
    @JvmField val requestCounter = AtomicInteger()

    /** A snapshot presented instead of the holder's pages while set (none is set here). */
    @JvmField val snapshotRef = AtomicReference<SnapshotList?>()

    /** True while the adapter reads an item; load states wait until it is false again. */
    @JvmField val pausedState = MutableStateFlow(false)

    /** The position the adapter read last. */
    @JvmField var pendingPosition = 0

    /** [pagingListener] once it is subscribed to the holder's load states. */
    @JvmField val subscribedRef = AtomicReference<Any?>()

    /** The adapter's load-state listeners. */
    @JvmField val listeners = CopyOnWriteArrayList<Any?>()

    /** Hands each load state of the holder to [listeners]. */
    @JvmField val pagingListener = PagingListener(0, this)

    /** The load states for the UI, on the main context, none while an item is read. */
    @JvmField val channelFlow: Flow<Any?> = flow {
        (holder.stateHolder.second as MutableStateFlow<Any?>).filterNotNull().buffer(Channel.UNLIMITED)
            .collect(FilteredFlow(this, this@PrefetchPager))
    }.flowOn(mainContext)

    /** Emits each time the presented pages changed. */
    @JvmField val loadStateHolder: Flow<Any?> = holder.pagesUpdated

    init {
        holder.updateCallback = updateCallback
    }
}
