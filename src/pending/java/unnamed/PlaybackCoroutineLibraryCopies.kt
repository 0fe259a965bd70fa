package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Case 2 of PlaybackCoroutine: a decompiled copy of the paging library's page event collection
 * (PageFetcherSnapshot's pageEventFlow). It reads that internal class's members, and nothing in
 * the program builds it, so it stays out of the build.
 */
class PlaybackCoroutineLibraryCopies(val extra: BrowseResultMapper) {
    suspend fun collectPageEvents(scope: CollectorScope) {
    val mapper = extra as BrowseResultMapper
    val fetchState = mapper.fetchState
    // compareAndSet lets only the first collection proceed. A second collection of the same mapper
    // throws IllegalStateException.
    check(mapper.collected.compareAndSet(false, true)) {
        "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
    }
    scope.launch { mapper.dispatch(scope) }
    // With a rendezvous channel, each send suspends until collectFrom receives it, so dispatch
    // cannot run ahead of the collector.
    val channel = Channel<Any?>(Channel.RENDEZVOUS)
    scope.launch { mapper.dispatch(channel) }
    scope.launch { mapper.collectFrom(channel) }

    val receiver = mapper.receiver
    if (receiver != null) {
        // A cached snapshot is used as is. Otherwise one is taken under the fetch-state lock, so
        // it cannot interleave with updates made under that lock.
        val snapshot = mapper.cachedSnapshot ?: fetchState.lock.withLock { fetchState.state.snapshot(null) }
        receiver.queue.post(DispatchingFunction(receiver, snapshot, 3))
    }
    mapper.prepare()
    // Read under the same lock. A refresh already in the failed state is not relaunched here.
    val refreshStatus = fetchState.lock.withLock { fetchState.state.loadStates.get(PagingRefresh.REFRESH) }
    if (refreshStatus !is FailedLoad) {
        mapper.launchRefresh(scope)
    }
}
}
