package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a job on startEvent and cancels it on stopEvent. The continuation resumes at
 * ON_DESTROY.
 */
public final class LifecycleJobObserver implements LifecycleObserverHandle {
    public final LifecycleEvent startEvent;
    public final ConnectionRef jobHolder;
    public final CoroutineScope scope;
    public final LifecycleEvent stopEvent;
    public final ResumeContinuation continuation;
    public final LifecycleMutex repository;
    public final Function2 dispatcher;

    public LifecycleJobObserver(LifecycleEvent lifecycleEvent, ConnectionRef connectionRef, CoroutineScope coroutineScope3, LifecycleEvent lifecycleEvent2, ResumeContinuation resumeContinuation, LifecycleMutex mutex, Function2 suspendFunction2) {
        this.startEvent = lifecycleEvent;
        this.jobHolder = connectionRef;
        this.scope = coroutineScope3;
        this.stopEvent = lifecycleEvent2;
        this.continuation = resumeContinuation;
        this.repository = mutex;
        this.dispatcher = suspendFunction2;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleEvent event = this.startEvent;
        ConnectionRef connectionRef = this.jobHolder;
        if (lifecycleEvent == event) {
            CoroutineBlock block = new CoroutineBlock(this.repository, this.dispatcher, null, 10);
            CoroutineScope coroutineScope = this.scope;
            // A start overwrites the stored job without cancelling one still held.
            connectionRef.value = AppLogger.launchJob(coroutineScope, null, null, block, 3);
            return;
        }

        if (lifecycleEvent == this.stopEvent) {
            ActiveJob activeJob = (ActiveJob) connectionRef.value;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            connectionRef.value = null;
        }

        // This runs after the stop check, so a stopEvent of ON_DESTROY cancels the job before the
        // continuation resumes.
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
