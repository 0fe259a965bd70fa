package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Where a producer hands its values: dispatch may suspend until the value is taken, accept
 * offers it without waiting.
 */
public interface ChannelSink {
    /** Hands value on; returns Unit or COROUTINE_SUSPENDED. */
    Object dispatch(Continuation continuation, Object value);

    /** Offers value without suspending. */
    Object accept(Object value);
}
