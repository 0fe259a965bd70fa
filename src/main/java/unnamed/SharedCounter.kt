/*
 * Implements DataStore's InterProcessCoordinator inside one process. lock and tryLock run a block
 * while holding the shared lock. The version methods read or bump the AtomicInteger held in value.
 * updateNotifications is an empty flow, so collectors never receive update signals.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.datastore.core.InterProcessCoordinator

class SharedCounter(name: String) : InterProcessCoordinator {
    val lock = CursorUtils.createMutex()
    val value = CompletableResult(7)
    override val updateNotifications: Flow<Unit> = emptyFlow()

    // The lock is released afterwards only when tryLock() returned true.
    override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
        val held = lock.tryLock()
        try {
            return block(held)
        } finally {
            if (held) lock.unlock(null)
        }
    }

    /**
     * Suspends until the lock is free, and the finally releases it even when block throws.
     */
    override suspend fun <T> lock(block: suspend () -> T): T {
        lock.lock()
        try { return block() } finally { lock.unlock(null) }
    }

    override suspend fun incrementAndGetVersion(): Int =
        (value.value as AtomicInteger).incrementAndGet()

    override suspend fun getVersion(): Int =
        (value.value as AtomicInteger).get()
}
