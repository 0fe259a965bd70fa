/*
 * Continuation adding result, request and cancel callbacks with local state; onRequest returns
 * SentinelValue.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

public interface ResultHandler extends Continuation {
    void onResult(Object localState, Function3 inPort);
    SentinelValue onRequest(Object localState, Function3 inPort);
    void onCancel(Object localState);
}
