package unnamed;

/**
 * The values of PendingTask that CallbackAdapter and LocalBinder read.
 */
public class PendingTask {
    public com.google.android.gms.tasks.TaskCompletionSource completion;
    public android.content.Intent intent;
}
