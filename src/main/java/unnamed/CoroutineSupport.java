package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.room.InvalidationTracker;
import androidx.room.Transactor;
import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;

/**
 * Suspending calls of kotlinx.coroutines and Room taken with an explicit continuation, for the
 * hand-written state machines that cannot call a suspend function directly.
 */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** Runs block in context and returns its result, or COROUTINE_SUSPENDED. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Waits timeMillis (none when it is zero or less); returns Unit or COROUTINE_SUSPENDED. */
    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** Hands value to collector; returns Unit or COROUTINE_SUSPENDED. */
    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    /** Whether transactor is inside a transaction; returns a Boolean or COROUTINE_SUSPENDED. */
    public static Object inTransaction(Transactor transactor, Continuation continuation) {
        return transactor.inTransaction(continuation);
    }

    /** Runs block in a transaction of the given type; returns its result or COROUTINE_SUSPENDED. */
    public static Object withTransaction(Transactor transactor, Transactor.SQLiteTransactionType type, Function2 block,
                                         Continuation continuation) {
        return transactor.withTransaction(type, block, continuation);
    }

    /** Brings the tracker's triggers up to date before a write; returns Unit or COROUTINE_SUSPENDED. */
    public static Object syncTracker(InvalidationTracker tracker, Continuation continuation) {
        return tracker.sync$room_runtime_release(continuation);
    }

    /** The raw connection under a Room pooled connection (RawConnectionAccessor, which Kotlin code may not name). */
    public static SQLiteConnection rawConnection(Object connection) {
        return ((RawConnectionAccessor) connection).getRawConnection();
    }

    /** Sends value into channel; returns Unit or COROUTINE_SUSPENDED. */
    public static Object send(SendChannel channel, Object value, Continuation continuation) {
        return channel.send(value, continuation);
    }

    /** The thread context elements of context, kept for the undispatched calls in it. */
    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    /** Runs block(value) in newContext without dispatching; returns its result or COROUTINE_SUSPENDED. */
    public static Object withContextUndispatched(CoroutineContext newContext, Object value, Object countOrElement,
                                                 Function2 block, Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, continuation);
    }
}
