package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs one block at a time: a block of the same or a higher priority cancels the one running and
 * waits for it to end; a block of lower priority than the running one is skipped.
 */
class JobScope {
    /** Keeps the running block's job and priority. */
    val state = NetworkStateListener()

    init {
        state.runner = this
    }

    suspend fun runExclusive(priority: Int, block: suspend () -> Unit) {
        try {
            coroutineScope(ConcurrentCollectCoroutine(this, priority, block))
        } catch (e: Replaced) {
            // A block that this runner replaced ends quietly; other cancellations go on.
            if (e.runner !== this) throw e
        }
    }

    /** How a replaced block is cancelled. */
    class Replaced(val runner: JobScope?) : CancellationException("Cancelled isolated runner")

    companion object {
        /**
         * Admits job when nothing runs, the running job was cancelled or has no higher priority;
         * the job it replaces is cancelled and awaited first.
         */
        @JvmStatic
        suspend fun tryStart(holder: NetworkStateListener, priority: Int, job: Job): Boolean =
            holder.mutex.withLock {
                val running = holder.runningJob
                if (running == null || running.isCancelled || holder.runningPriority <= priority) {
                    running?.cancel(Replaced(holder.runner))
                    running?.join()
                    holder.runningJob = job
                    holder.runningPriority = priority
                    true
                } else {
                    false
                }
            }
    }
}
