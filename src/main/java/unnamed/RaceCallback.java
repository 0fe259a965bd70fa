package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The continuation both tasks of PlayerUtils.raceTasks run through: the first success or failure
 * settles the shared result; when both end without either, the shared token is cancelled.
 */
public final class RaceCallback implements Continuation {
    public final TaskCompletionSource result;
    public final AtomicBoolean otherTaskEnded;
    public final CancellationTokenSource cancellation;
    public final int kind;

    public RaceCallback(TaskCompletionSource result, AtomicBoolean otherTaskEnded, CancellationTokenSource cancellation, int kind) {
        this.result = result;
        this.otherTaskEnded = otherTaskEnded;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            this.result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            this.result.trySetException(task.getException());
        } else if (this.otherTaskEnded.getAndSet(true)) {
            this.cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
