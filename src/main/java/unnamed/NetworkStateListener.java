package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Keeps the device's current network type (the codes DispatchRunnable6 derives from connectivity
 * broadcasts) and the weakly held parties that follow it.
 */
public final class NetworkStateListener {
    public final CopyOnWriteArrayList<ExecutorWeakRef> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    /** Records the new type and forgets the parties that are gone. */
    public final void onNetworkTypeChanged(int type) {
        synchronized (this) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (ExecutorWeakRef listener : listeners) {
            if (listener.callbackRef.get() == null) {
                listeners.remove(listener);
            }
        }
    }

    /** As the state of a JobScope: its lock, the running block's job and priority, the runner. */
    public final Mutex mutex = MutexKt.Mutex(false);
    public Job runningJob;
    public int runningPriority;
    public JobScope runner;

    /** Suspends until job may run (see JobScope.tryStart); returns whether it may. */
    public final Object tryStart(int priority, Job job, Continuation<? super Boolean> continuation) {
        return JobScope.tryStart(this, priority, job, continuation);
    }

    /** Forgets job once its block ended, unless a newer job replaced it. */
    public final Object finish(Job job, Continuation<? super Unit> continuation) {
        return collect(job, continuation);
    }

    /** finish's body; OwnerContinuation resumes it with null once the lock is held. */
    public final Object collect(Job job, Continuation continuation) {
        OwnerContinuation frame;
        if (continuation instanceof OwnerContinuation
                && (((OwnerContinuation) continuation).resumeLabel & Integer.MIN_VALUE) != 0) {
            frame = (OwnerContinuation) continuation;
            frame.resumeLabel -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerContinuation(this, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Mutex lock;
        ResultKt.throwOnFailure(frame.result);
        if (frame.resumeLabel == 0) {
            lock = mutex;
            frame.source = this;
            frame.sink = job;
            frame.state = lock;
            frame.resumeLabel = 1;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        } else {
            lock = frame.state;
            job = frame.sink;
        }
        try {
            if (job == runningJob) {
                runningJob = null;
            }
        } finally {
            lock.unlock(null);
        }
        return Unit.INSTANCE;
    }
}
