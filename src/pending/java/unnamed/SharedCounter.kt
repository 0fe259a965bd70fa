package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

class SharedCounter(name: String) : ValueVisitor {
    val lock = CursorUtils.newLock()
    val value = CompletableResult(7)
    override val descriptor: Flow<Any?> = ChannelSpec(5, NotificationDispatchWorkerFactory(2, null, 1))

    // The lock is released afterwards only when isHeld() returned true.
    override suspend fun visitBlock(block: suspend (Boolean) -> Any?): Any? {
        val held = lock.isHeld()
        try {
            return block(held)
        } finally {
            if (held) lock.unlock(null)
        }
    }

    override suspend fun visitCall(block: suspend () -> Any?): Any? {
        // The lock is acquired before try, so finally only releases a lock this call holds.
        lock.lock()
        try { return block() } finally { lock.unlock(null) }
    }

    /**
     * This is not guarded by lock, and the AtomicInteger makes the increment atomic. From 0 it
     * returns 1.
     */
    override fun visitArray(request: IncrementRequest): Any =
        Integer((value.value as AtomicInteger).incrementAndGet())

    override suspend fun visitLiteral(): Any =
        (value.value as AtomicInteger).get()
}
