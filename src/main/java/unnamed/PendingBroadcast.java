package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A broadcast waiting to be handled, and the task completed once it has been.
 */
public final class PendingBroadcast {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public PendingBroadcast(Intent intent) {
        this.intent = intent;
    }
}
