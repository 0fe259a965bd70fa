/*
 * Links a Play services location Task to a TaskCompletionSource in two ways. As a continuation, it
 * copies the outcome of the finished task into the source and returns the source's task, which
 * callers can chain on. As a failure listener, it puts the exception into the source. Both paths
 * act the same whatever the kind value is.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation, OnFailureListener {
    public final int kind;
    public final TaskCompletionSource source;

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        TaskCompletionSource taskCompletionSource = this.source;
        switch (i) {
            case 1:
                taskCompletionSource.setException(exc);
                return;
            default:
                taskCompletionSource.setException(exc);
                return;
        }
    }

    public LocationTaskContinuation(int i, TaskCompletionSource taskCompletionSource) {
        this.kind = i;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        // On success the result is cast to Location and offered with trySetResult, which leaves an
        // already-completed source unchanged. A failed task whose exception is null leaves the
        // source untouched, and its returned task stays pending.
        boolean isSuccessful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = this.source;
        if (isSuccessful) {
            taskCompletionSource.trySetResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                taskCompletionSource.setException(exception);
            }
        }
        return taskCompletionSource.getTask();
    }
}
