package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The EventSink contract that FlowDispatcher and LibraryActionCoroutine call: only those members.
 */
public interface EventSink {
    /** Sends value on; returns Unit, or COROUTINE_SUSPENDED until it is taken. */
    Object send(Continuation continuation, Object value);
}
