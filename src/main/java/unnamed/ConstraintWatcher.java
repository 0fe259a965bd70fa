package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * Work-runtime copy: watches the constraints of a running spec for ConstraintTrackingWorker. When
 * a constraint stops holding, the worker is marked for retry and its delegate is stopped.
 */
public final class ConstraintWatcher {

    /** Starts the watch on the dispatcher; cancelling the returned job ends it. */
    public static JobImpl listen(FilterHolder holder, WorkSpec spec, CoroutineContext context, ConstraintTrackingWorker worker) {
        Job watch = WorkConstraintsTrackerKt.listen(holder.tracker(), spec, (CoroutineDispatcher) context, (changed, state) -> {
            if (!(state instanceof ConstraintsState.ConstraintsNotMet)) {
                return;
            }
            ListenableWorker delegate;
            synchronized (worker.p) {
                worker.q = true;
                delegate = worker.s;
            }
            if (delegate != null) {
                delegate.stop(((ConstraintsState.ConstraintsNotMet) state).getReason());
            }
        });
        JobImpl job = new JobImpl(null);
        job.invokeOnCompletion(cause -> {
            watch.cancel(null);
            return kotlin.Unit.INSTANCE;
        });
        return job;
    }
}
