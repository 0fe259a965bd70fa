package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Work that runs again each time a lifecycle reaches STARTED (FlowCollectCoroutine2 kind 0).
 */
public interface LifecycleStartedWork {
    /** Runs the work; returns Unit or COROUTINE_SUSPENDED. */
    Object run(Continuation continuation);
}
