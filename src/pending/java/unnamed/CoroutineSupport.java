package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspending calls of kotlinx.coroutines taken with an explicit continuation, for the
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
}
