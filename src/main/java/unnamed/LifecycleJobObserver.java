/*
 * Runs a coroutine only between two lifecycle events. The start event launches a block built from
 * the mutex and suspend function in the given scope and stores its Job in the shared holder. The
 * stop event cancels and clears that Job, and ON_DESTROY resumes the waiting continuation with
 * Unit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

public final class LifecycleJobObserver implements LifecycleEventObserver {
    public final Lifecycle.Event startEvent;
    public final DataHolder2 jobHolder;
    public final CoroutineScope scope;
    public final Lifecycle.Event stopEvent;
    public final CancellableContinuation continuation;
    public final Mutex repository;
    public final Function2 dispatcher;

    public LifecycleJobObserver(Lifecycle.Event lifecycleEvent, DataHolder2 connectionRef, CoroutineScope coroutineScope3, Lifecycle.Event lifecycleEvent2, CancellableContinuation resumeContinuation, Mutex mutex, Function2 suspendFunction2) {
        this.startEvent = lifecycleEvent;
        this.jobHolder = connectionRef;
        this.scope = coroutineScope3;
        this.stopEvent = lifecycleEvent2;
        this.continuation = resumeContinuation;
        this.repository = mutex;
        this.dispatcher = suspendFunction2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        Lifecycle.Event event = this.startEvent;
        DataHolder2 connectionRef = this.jobHolder;
        if (lifecycleEvent == event) {
            CoroutineBlock block = new CoroutineBlock(this.repository, this.dispatcher, null, 10);
            CoroutineScope coroutineScope = this.scope;
            // The new Job replaces whatever the holder held; only the stop event cancels it.
            connectionRef.value = CoroutineLauncher.launch(coroutineScope, null, null, block, 3);
            return;
        }

        // Not an else branch: if the stop event is ON_DESTROY, the job is cancelled and the
        // continuation resumed in the same call.
        if (lifecycleEvent == this.stopEvent) {
            // Null when nothing was launched or after an earlier stop has cleared it.
            Job activeJob = (Job) connectionRef.value;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            connectionRef.value = null;
        }

        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
