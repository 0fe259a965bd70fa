package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Callbacks for a result, a request that returns a SentinelValue, and cancellation.
 */
public interface ResultHandler extends Continuation {
    void onResult(Object localState, TripleFunction inPort);
    SentinelValue onRequest(Object localState, TripleFunction inPort);
    void onCancel(Object localState);
}
