/*
 * Provides two coroutine bodies chosen by constructor. Kind 0 is one of several workers, each
 * collecting flows[index] into a shared channel; a shared counter tracks live workers, and the
 * last one to finish closes the channel. Kind 1 runs a block only if the runner's
 * NetworkStateListener accepts the current job, and releases it afterwards.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.SendChannel

/**
 * Kind 0 collects one of several flows and closes the collector once the last one finishes;
 * kind 1 runs a block only if the runner's state admits the current job.
 */
class ConcurrentCollectCoroutine private constructor(
    private val kind: Int,
    private val flows: Array<out Flow<*>>?,
    private val runner: JobScope?,
    private val index: Int,
    private val counter: AtomicInteger?,
    private val collector: SendChannel<Any?>?,
    private val block: (suspend () -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    constructor(flows: Array<out Flow<*>>, index: Int, counter: AtomicInteger, collector: SendChannel<Any?>) :
        this(0, flows, null, index, counter, collector, null)

    constructor(runner: JobScope, index: Int, block: suspend () -> Unit) :
        this(1, null, runner, index, null, null, block)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> collectSource()
            else -> runWithJob(scope)
        }
    }

    private suspend fun collectSource() {
        val counter = counter!!
        val collector = collector!!
        try {
            flows!![index].collect(SuspendEmitter(index, 0, collector))
        } finally {
            // The counter must start at the number of flows. With 3 flows, the third worker to
            // end, normally or by failure, brings it to 0 and closes the channel so that its
            // reader can finish.
            if (counter.decrementAndGet() == 0) {
                collector.close(null)
            }
        }
    }

    private suspend fun runWithJob(scope: CoroutineScope) {
        val listener = runner!!.state as NetworkStateListener
        val currentJob = checkNotNull(scope.coroutineContext[Job]) {
            "Internal error. coroutineScope should've created a job."
        }

        // If the job is rejected, the block is skipped and finish is not called.
        if (!listener.tryStart(index, currentJob)) {
            return
        }

        try {
            block!!()
        } finally {
            // Running finish in finally frees the listener even when the block throws or is
            // cancelled.
            listener.finish(currentJob)
        }
    }
}
