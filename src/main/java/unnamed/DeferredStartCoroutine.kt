/*
 * Runs a block against a Room Transactor as a hand-written suspend state machine, optionally
 * wrapping it in a transaction and refreshing the database's invalidation tracker afterwards. Each
 * suspending call first records the next label and the values to restore in state and startMode,
 * then returns COROUTINE_SUSPENDED; invokeSuspend is re-entered with the resumed value and
 * continues from that label. On the check path the order is: check the transaction state, sync the
 * tracker if that check is false, run the block in withTransaction, check again, and refresh the
 * tracker if that second check is false. When lazy is false the block runs at once on the raw
 * connection, and when immediate is true both checks and the refresh are skipped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.room.RoomDatabase
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType

/**
 * The arity of 2 given to SuspendLambda matches the Transactor and continuation that invoke
 * receives; lazy and immediate pick which of the three paths invokeSuspend takes.
 */
class DeferredStartCoroutine(
    completion: Continuation<Any?>?,
    val block: (Any?) -> Any?,
    val owner: RoomDatabase,
    val lazy: Boolean,
    val immediate: Boolean,
) : SuspendLambda(2, completion), Function2<Transactor, Continuation<Any?>, Any?> {

    var label = 0
    /**
     * Holds the Transactor while the transaction steps are suspended, then holds the block's
     * result while the final check is suspended at label 4.
     */
    var state: Any? = null
    /**
     * The transaction type to restore after resuming at label 1 or 2; it is cleared once
     * withTransaction has received it.
     */
    var startMode: SQLiteTransactionType? = null

    /**
     * Each start gets a fresh instance, so the label and saved state of one run never carry into
     * another; the scope passed in becomes the Transactor that label 0 reads.
     */
    override fun create(state: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = DeferredStartCoroutine(
            completion as Continuation<Any?>,
            block, owner, lazy, immediate,
        )
        copy.state = state
        return copy
    }

    override fun invoke(scope: Transactor, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DeferredStartCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result: Any? = outcome.getOrThrow()
        var outcome: Any? = result
        lateinit var suspendMutex: Transactor
        var mode: SQLiteTransactionType? = null
        var blockResult: Any? = null
        // where to continue: 1 = check the transaction state, 2 = run the block,
        // 3 = the block has finished, 4 = the final state check has finished
        var step: Int
        when (label) {
            0 -> {
                MediaUtils3.rethrowFailure(result)
                suspendMutex = state as Transactor
                if (!lazy) {
                    return block.invoke(CoroutineSupport.rawConnection(suspendMutex))
                }
                // Chosen before any suspension, so the check path and the immediate path hand the
                // same mode to withTransaction; for example, immediate = true gives DEFERRED and
                // jumps straight to step 2.
                mode = if (immediate) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
                if (immediate) {
                    step = 2
                } else {
                    state = suspendMutex
                    startMode = mode
                    label = 1
                    outcome = CoroutineSupport.inTransaction(suspendMutex, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    step = 1
                }
            }
            1 -> {
                mode = startMode
                suspendMutex = state as Transactor
                MediaUtils3.rethrowFailure(result)
                step = 1
            }
            2 -> {
                mode = startMode
                suspendMutex = state as Transactor
                MediaUtils3.rethrowFailure(result)
                step = 2
            }
            3 -> {
                suspendMutex = state as Transactor
                MediaUtils3.rethrowFailure(result)
                step = 3
            }
            4 -> {
                blockResult = state
                MediaUtils3.rethrowFailure(result)
                step = 4
            }
            else -> {
                CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only the check path gets here; a false result syncs the invalidation tracker before the
        // block runs, while true goes straight to the transaction.
        if (step == 1 && !(outcome as Boolean)) {
            val tracker = owner.invalidationTracker
            state = suspendMutex
            startMode = mode
            label = 2
            if (CoroutineSupport.syncTracker(tracker, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        if (step == 1 || step == 2) {
            // Wraps the plain block so that it receives the TransactionScope as its argument.
            val child: suspend TransactionScope<Any?>.() -> Any? = { block.invoke(this) }
            state = suspendMutex
            startMode = null
            label = 3
            @Suppress("UNCHECKED_CAST")
            outcome = CoroutineSupport.withTransaction(suspendMutex, mode, child as Function2<Any?, Any?, Any?>, this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            step = 3
        }
        if (step == 3) {
            // The immediate path ends here with the block's result and never checks again or
            // refreshes.
            if (immediate) return outcome
            state = outcome
            label = 4
            val finalCheck = CoroutineSupport.inTransaction(suspendMutex, this)
            if (finalCheck === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            blockResult = outcome
            outcome = finalCheck
        }
        // Reached with the Boolean from the second check, either directly or after resuming at
        // label 4; false starts an asynchronous tracker refresh, and the block's result is
        // returned in both cases.
        if (!(outcome as Boolean)) {
            owner.invalidationTracker.refreshAsync()
        }
        return blockResult
    }
}
