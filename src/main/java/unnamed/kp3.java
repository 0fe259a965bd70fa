package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Work that runs again each time a lifecycle reaches STARTED (FlowCollectCoroutine2 kind 0).
 */
public interface kp3 {
    /** Runs the work; returns Unit or COROUTINE_SUSPENDED. */
    Object a(Continuation continuation);
}
