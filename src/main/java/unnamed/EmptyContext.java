/*
 * Coroutine context with no elements: fold returns the initial value unchanged, get finds nothing,
 * plus returns the other context as is, and minusKey returns this context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyContext implements CoroutineContext, Serializable {

    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return obj;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // getClass() here only forces a NullPointerException for a null key; the same holds in
        // plus and minusKey.
        key.getClass();
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        key.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0; equals is not overridden, so equality is by identity.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
