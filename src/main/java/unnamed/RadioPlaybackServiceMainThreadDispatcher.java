package unnamed;

import android.os.Looper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Runs work of the radio service on its main-thread scope. Launched work is tracked until it
 * completes, so the service can cancel what is still waiting when it is torn down.
 */
public final class RadioPlaybackServiceMainThreadDispatcher {
    public final CoroutineScope scope;
    public final ArrayList<Job> pendingTasks = new ArrayList<>();

    public RadioPlaybackServiceMainThreadDispatcher(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Launches the runnable on the main scope; it runs at once when already on the main thread. */
    public final void dispatch(Runnable runnable) {
        Job job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        });
        synchronized (this.pendingTasks) {
            if (!job.isCompleted()) {
                this.pendingTasks.add(job);
            }
        }
        job.invokeOnCompletion(cause -> {
            synchronized (this.pendingTasks) {
                this.pendingTasks.remove(job);
            }
            return Unit.INSTANCE;
        });
    }

    public final void dispatchOnMainThread(Runnable runnable) {
        dispatch(runnable);
    }

    /** With now set, the runnable runs inline when the caller is on the main thread. */
    public final void runOnMain(boolean now, Runnable runnable) {
        if (now && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        dispatch(runnable);
    }
}
